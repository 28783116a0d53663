/*
 * Wraps the JDK's standard Base64 codec so callers get padded output as bytes or as an ASCII
 * string, and malformed input on decode surfaces as a checked IOException rather than an unchecked
 * exception.
 */
package de.meldalio.as.security;

import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Base64 (standard alphabet, padded, no line breaks) for stored secrets.
 */
public final class Base64 {

    private static final Charset ASCII = Charset.forName("US-ASCII");

    private Base64() {
    }

    public static byte[] encode(byte[] data) {
        return java.util.Base64.getEncoder().encode(data);
    }

    public static String encodeToString(byte[] data) {
        return new String(encode(data), ASCII);
    }

    public static byte[] decode(byte[] data) throws IOException {
        try {
            return java.util.Base64.getDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            // The cause is kept, so the exact malformation stays visible in the stack trace.
            throw new IOException("Malformed Base64 data", e);
        }
    }

    public static byte[] decode(String data) throws IOException {
        return decode(data.getBytes(ASCII));
    }
}
