/*
 * Stand-in for the com.android.email mail library (not served): only the members the app calls.
 * A multipart body, backed by a Jakarta Mail multipart.
 */
package com.android.email.mail.internet;

import com.android.email.mail.Body;
import com.android.email.mail.MessagingException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MimeMultipart implements Body
{
    private final jakarta.mail.internet.MimeMultipart mMultipart;

    public MimeMultipart()
    {
        mMultipart = new jakarta.mail.internet.MimeMultipart();
    }

    /** The multipart of a received message. */
    public MimeMultipart(jakarta.mail.internet.MimeMultipart multipart)
    {
        mMultipart = multipart;
    }

    jakarta.mail.internet.MimeMultipart getMimeMultipart()
    {
        return mMultipart;
    }

    public int getCount() throws MessagingException
    {
        try
        {
            return mMultipart.getCount();
        }
        catch (jakarta.mail.MessagingException e)
        {
            throw new MessagingException(e.getMessage(), e);
        }
    }

    public MimeBodyPart getBodyPart(int index) throws MessagingException
    {
        try
        {
            // Each call wraps the same Jakarta part in a new object, where the library's multipart
            // returns the part object it holds, so two calls for one index give objects that are
            // not ==.
            return new MimeBodyPart((jakarta.mail.internet.MimeBodyPart) mMultipart.getBodyPart(index));
        }
        catch (jakarta.mail.MessagingException e)
        {
            throw new MessagingException(e.getMessage(), e);
        }
    }

    public void addBodyPart(MimeBodyPart part) throws MessagingException
    {
        try
        {
            mMultipart.addBodyPart(part.getMimeBodyPart());
        }
        catch (jakarta.mail.MessagingException e)
        {
            throw new MessagingException(e.getMessage(), e);
        }
    }

    /** The whole multipart as written in a message. */
    @Override
    public InputStream getInputStream() throws MessagingException
    {
        try
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            mMultipart.writeTo(out);
            return new ByteArrayInputStream(out.toByteArray());
        }
        catch (jakarta.mail.MessagingException | IOException e)
        {
            throw new MessagingException(e.getMessage(), e);
        }
    }
}
