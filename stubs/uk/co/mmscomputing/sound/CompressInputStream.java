/*
 * Stand-in for uk.co.mmscomputing.sound (not served by a registry), written for this project's
 * callers: reads 16-bit little-endian signed PCM and delivers G.711 bytes (A-law when useALaw,
 * else mu-law), one byte per sample.
 */
package uk.co.mmscomputing.sound;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CompressInputStream extends FilterInputStream {

    private final boolean useALaw;

    public CompressInputStream(InputStream in, boolean useALaw) {
        super(in);
        this.useALaw = useALaw;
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
    public int read(byte[] b, int off, int len) throws IOException {
        int count = 0;
        while (count < len) {
            int c = read();
            if (c < 0) {
                break;
            }
            b[off + count++] = (byte) c;
        }
        return count == 0 && len > 0 ? -1 : count;
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = 0;
        while (skipped < n && read() >= 0) {
            skipped++;
        }
        return skipped;
    }

    @Override
    public int available() throws IOException {
        return in.available() / 2;
    }

    @Override
    public boolean markSupported() {
        return false;
    }
}
