/*
 * Stand-in for the com.android.email mail library (not served): only the members the app calls.
 * One MIME part, backed by a Jakarta Mail part.
 */
package com.android.email.mail.internet;

import com.android.email.mail.Body;
import com.android.email.mail.MessagingException;
import com.android.email.mail.Part;

import jakarta.activation.DataHandler;

public class MimeBodyPart implements Part
{
    private final jakarta.mail.internet.MimeBodyPart mPart;
    private Body mBody;

    /** A part to send: its content is read from the body when the message is written. */
    public MimeBodyPart(Body body, String mimeType) throws MessagingException
    {
        mPart = new jakarta.mail.internet.MimeBodyPart();
        mBody = body;
        try
        {
            mPart.setDataHandler(new DataHandler(new BodyDataSource(body, mimeType)));
            mPart.setHeader("Content-Type", mimeType);
        }
        catch (jakarta.mail.MessagingException e)
        {
            throw new MessagingException(e.getMessage(), e);
        }
    }

    /** A part of a received message. */
    MimeBodyPart(jakarta.mail.internet.MimeBodyPart part)
    {
        mPart = part;
    }

    jakarta.mail.internet.MimeBodyPart getMimeBodyPart()
    {
        return mPart;
    }

    public void setHeader(String name, String value) throws MessagingException
    {
        try
        {
            mPart.setHeader(name, value);
        }
        catch (jakarta.mail.MessagingException e)
        {
            throw new MessagingException(e.getMessage(), e);
        }
    }

    @Override
    public String getContentType() throws MessagingException
    {
        try
        {
            return mPart.getContentType();
        }
        catch (jakarta.mail.MessagingException e)
        {
            throw new MessagingException(e.getMessage(), e);
        }
    }

    /** For a received part: its decoded content, buffered in a temporary file. */
    @Override
    public Body getBody() throws MessagingException
    {
        if (mBody == null)
        {
            try
            {
                mBody = new BinaryTempFileBody(mPart.getInputStream());
            }
            catch (jakarta.mail.MessagingException | java.io.IOException e)
            {
                throw new MessagingException(e.getMessage(), e);
            }
        }
        return mBody;
    }
}
