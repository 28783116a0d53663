/*
 * Stand-in for uk.co.mmscomputing.sound (not served by a registry), written for this project's
 * callers: reads 16-bit little-endian signed PCM and delivers G.711 bytes (A-law when useALaw,
 * else mu-law), one byte per sample.
 */
package uk.co.mmscomputing.sound;

import java.io.IOException;
import java.io.InputStream;

public class CompressInputStream extends G711InputStream {

    public CompressInputStream(InputStream in, boolean useALaw) {
        super(in, useALaw);
    }

    @Override
    public int read() throws IOException {
        int lo = in.read();
        if (lo < 0) {
            return -1;
        }
        int hi = in.read();
        if (hi < 0) {
            return -1;
        }
        short sample = (short) ((hi << 8) | (lo & 0xFF));
        return (useALaw ? G711.linearToALaw(sample) : G711.linearToULaw(sample)) & 0xFF;
    }

    @Override
    public int available() throws IOException {
        return in.available() / 2;
    }
}
