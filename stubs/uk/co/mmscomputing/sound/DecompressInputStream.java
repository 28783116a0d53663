/*
 * Stand-in for uk.co.mmscomputing.sound (not served by a registry), written for this project's
 * callers: reads G.711 bytes (A-law when useALaw, else mu-law) and delivers 16-bit little-endian
 * signed PCM, two bytes per sample.
 */
package uk.co.mmscomputing.sound;

import java.io.IOException;
import java.io.InputStream;

public class DecompressInputStream extends G711InputStream {

    private int pendingHighByte = -1;

    public DecompressInputStream(InputStream in, boolean useALaw) {
        super(in, useALaw);
    }

    @Override
    public int read() throws IOException {
        if (pendingHighByte >= 0) {
            int b = pendingHighByte;
            pendingHighByte = -1;
            return b;
        }
        int c = in.read();
        if (c < 0) {
            return -1;
        }
        short sample = useALaw ? G711.aLawToLinear((byte) c) : G711.uLawToLinear((byte) c);
        pendingHighByte = (sample >> 8) & 0xFF;
        return sample & 0xFF;
    }

    @Override
    public int available() throws IOException {
        return in.available() * 2 + (pendingHighByte >= 0 ? 1 : 0);
    }
}
