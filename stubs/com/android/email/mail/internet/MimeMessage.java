/*
 * Stand-in for the com.android.email mail library (not served): only the members the app calls.
 * A MIME message backed by a Jakarta Mail message: one built to send, or one on the server.
 */
package com.android.email.mail.internet;

import com.android.email.mail.Address;
import com.android.email.mail.Body;
import com.android.email.mail.Flag;
import com.android.email.mail.Message;
import com.android.email.mail.MessagingException;
import com.android.email.mail.store.ImapStore;

import jakarta.activation.DataHandler;
import jakarta.mail.Session;

import java.util.Date;
import java.util.Properties;

public class MimeMessage extends Message
{
    protected final jakarta.mail.internet.MimeMessage mMessage;
    protected Body mBody;

    public MimeMessage()
    {
        this(new jakarta.mail.internet.MimeMessage(Session.getInstance(new Properties())));
    }

    protected MimeMessage(jakarta.mail.internet.MimeMessage message)
    {
        mMessage = message;
    }

    /** The Jakarta Mail message this one stands on. */
    public jakarta.mail.internet.MimeMessage getMimeMessage()
    {
        return mMessage;
    }

    public void addHeader(String name, String value) throws MessagingException
    {
        try
        {
            mMessage.addHeader(name, value);
        }
        catch (jakarta.mail.MessagingException e)
        {
            throw new MessagingException(e.getMessage(), e);
        }
    }

    public void setHeader(String name, String value) throws MessagingException
    {
        try
        {
            mMessage.setHeader(name, value);
        }
        catch (jakarta.mail.MessagingException e)
        {
            throw new MessagingException(e.getMessage(), e);
        }
    }

    public void setSentDate(Date date) throws MessagingException
    {
        try
        {
            mMessage.setSentDate(date);
        }
        catch (jakarta.mail.MessagingException e)
        {
            throw new MessagingException(e.getMessage(), e);
        }
    }

    public void setBody(Body body) throws MessagingException
    {
        mBody = body;
        try
        {
            if (body instanceof MimeMultipart)
                mMessage.setContent(((MimeMultipart) body).getMimeMultipart());
            else
                mMessage.setDataHandler(new DataHandler(new BodyDataSource(body, "application/octet-stream")));
        }
        catch (jakarta.mail.MessagingException e)
        {
            throw new MessagingException(e.getMessage(), e);
        }
    }

    @Override
    public String[] getHeader(String name) throws MessagingException
    {
        try
        {
            return mMessage.getHeader(name);
        }
        catch (jakarta.mail.MessagingException e)
        {
            throw ImapStore.toMessagingException(e);
        }
    }

    @Override
    public String getSubject() throws MessagingException
    {
        try
        {
            return mMessage.getSubject();
        }
        catch (jakarta.mail.MessagingException e)
        {
            throw ImapStore.toMessagingException(e);
        }
    }

    @Override
    public Date getSentDate()
    {
        try
        {
            Date date = mMessage.getSentDate();
            // A message with no Date header gives its received date here, and a failure gives
            // null, where the library's MimeMessage gives null for a missing Date header rather
            // than falling back.
            return date != null ? date : mMessage.getReceivedDate();
        }
        catch (jakarta.mail.MessagingException e)
        {
            return null;
        }
    }

    @Override
    public Address[] getFrom() throws MessagingException
    {
        try
        {
            return toAddresses(mMessage.getFrom());
        }
        catch (jakarta.mail.MessagingException e)
        {
            throw ImapStore.toMessagingException(e);
        }
    }

    @Override
    public Address[] getRecipients(RecipientType type) throws MessagingException
    {
        try
        {
            // The type argument is ignored and the To recipients come back for every type, unlike
            // the library's MimeMessage, which returns the Cc or Bcc list when asked for it.
            return toAddresses(mMessage.getRecipients(jakarta.mail.Message.RecipientType.TO));
        }
        catch (jakarta.mail.MessagingException e)
        {
            throw ImapStore.toMessagingException(e);
        }
    }

    @Override
    public Body getBody()
    {
        return mBody;
    }

    @Override
    public String getMessageId() throws MessagingException
    {
        try
        {
            return mMessage.getMessageID();
        }
        catch (jakarta.mail.MessagingException e)
        {
            throw ImapStore.toMessagingException(e);
        }
    }

    @Override
    public Flag[] getFlags()
    {
        try
        {
            return ImapStore.toFlags(mMessage.getFlags());
        }
        catch (jakarta.mail.MessagingException e)
        {
            return new Flag[0];
        }
    }

    private static Address[] toAddresses(jakarta.mail.Address[] addresses)
    {
        if (addresses == null)
            return null;
        Address[] result = new Address[addresses.length];
        for (int i = 0; i < addresses.length; i++)
        {
            jakarta.mail.Address address = addresses[i];
            result[i] = new Address(address instanceof jakarta.mail.internet.InternetAddress
                    ? ((jakarta.mail.internet.InternetAddress) address).getAddress() : address.toString());
        }
        return result;
    }
}
