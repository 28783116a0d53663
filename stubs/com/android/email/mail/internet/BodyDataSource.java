/*
 * Stand-in for the com.android.email mail library (not served): internal helper.
 * Lets Jakarta Mail read a Body when it writes a message part (it applies the transfer encoding).
 */
package com.android.email.mail.internet;

import com.android.email.mail.Body;
import com.android.email.mail.MessagingException;

import jakarta.activation.DataSource;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class BodyDataSource implements DataSource
{
    private final Body mBody;
    private final String mContentType;

    BodyDataSource(Body body, String contentType)
    {
        mBody = body;
        mContentType = contentType;
    }

    @Override
    public InputStream getInputStream() throws IOException
    {
        try
        {
            return mBody.getInputStream();
        }
        catch (MessagingException e)
        {
            throw new IOException(e);
        }
    }

    @Override
    public OutputStream getOutputStream() throws IOException
    {
        throw new IOException("read-only body");
    }

    @Override
    public String getContentType()
    {
        return mContentType;
    }

    @Override
    public String getName()
    {
        return null;
    }
}
