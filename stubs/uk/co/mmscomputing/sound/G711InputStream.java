/*
 * Stand-in for uk.co.mmscomputing.sound (not served by a registry), written for this project's
 * callers: the common part of the two G.711 converting streams, which deliver their bytes one at a
 * time from read().
 */
package uk.co.mmscomputing.sound;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

abstract class G711InputStream extends FilterInputStream {

    final boolean useALaw;

    G711InputStream(InputStream in, boolean useALaw) {
        super(in);
        this.useALaw = useALaw;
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
    public boolean markSupported() {
        return false;
    }
}
