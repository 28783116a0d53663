/*
 * Output stream that throws away every byte and only counts how many were written, exposed through
 * getCount.
 */
package com.android.email.mail.transport;

import java.io.OutputStream;

public class CountingOutputStream extends OutputStream {
    private long mCount;

    public long getCount() {
        return mCount;
    }

    /**
     * Only the single-byte write is overridden, so the inherited array writes reach this method
     * once per byte and are counted too.
     */
    @Override
    public void write(int oneByte) {
        mCount++;
    }

}
