/*
 * Filter stream that writes CRLF wherever the written data has a bare LF, remembering the last
 * byte across calls. For example, "a\n" goes out as "a\r\n", while "\r\n" passes through
 * unchanged.
 */
package com.android.email.mail.transport;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Converts bare LF line endings to CRLF while writing.
 **/
public class EOLConvertingOutputStream extends FilterOutputStream {
    int mLastChar;

    public EOLConvertingOutputStream(OutputStream out) {
        super(out);
    }

    @Override
    public void flush() throws IOException {
        // A trailing CR is completed with an LF before flushing, so a flushed chunk never ends mid
        // line ending.
        if (mLastChar == 0x0D) {
            super.write('\n');
            mLastChar = '\n';
        }
        super.flush();
    }

    @Override
    public void write(int oneByte) throws IOException {
        if (oneByte == '\n' && mLastChar != 0x0D) {
            super.write('\r');
        }
        super.write(oneByte);
        mLastChar = oneByte;
    }
}
