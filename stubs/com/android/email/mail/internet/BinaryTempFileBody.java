/*
 * Stand-in for the com.android.email mail library (not served): only the members the app calls.
 * A single-part body buffered in a temporary file; the file goes when its stream is closed.
 */
package com.android.email.mail.internet;

import com.android.email.mail.Body;
import com.android.email.mail.MessagingException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BinaryTempFileBody implements Body
{
    private static File sTempDirectory;

    private final File mFile;

    public static void setTempDirectory(File tempDirectory)
    {
        sTempDirectory = tempDirectory;
    }

    /** Copies the (decoded) content into a new temporary file. */
    public BinaryTempFileBody(InputStream in) throws MessagingException
    {
        try
        {
            mFile = File.createTempFile("body", null, sTempDirectory);
            try (OutputStream out = new FileOutputStream(mFile))
            {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1)
                    out.write(buffer, 0, count);
            }
            finally
            {
                in.close();
            }
        }
        catch (IOException e)
        {
            throw new MessagingException(MessagingException.IOERROR, "Unable to buffer body", e);
        }
    }

    @Override
    public InputStream getInputStream() throws MessagingException
    {
        try
        {
            return new FileInputStream(mFile)
            {
                @Override
                public void close() throws IOException
                {
                    super.close();
                    mFile.delete();
                }
            };
        }
        catch (IOException e)
        {
            throw new MessagingException(MessagingException.IOERROR, "Body file is gone", e);
        }
    }
}
