/*
 * Stand-in for the com.android.email mail library (not served): only the members the app calls.
 * A mail message, addressed on the server by its UID.
 */
package com.android.email.mail;

import java.util.Date;

public abstract class Message
{
    public enum RecipientType
    {
        TO
    }

    protected String mUid;
    protected Folder mFolder;

    public String getUid()
    {
        return mUid;
    }

    public void setUid(String uid)
    {
        mUid = uid;
    }

    public Folder getFolder()
    {
        return mFolder;
    }

    /** All values of the header, or null when the message has none. */
    public abstract String[] getHeader(String name) throws MessagingException;

    public abstract String getSubject() throws MessagingException;

    /** The Date header, else the date the server received the message; null when neither is known. */
    public abstract Date getSentDate();

    public abstract Address[] getFrom() throws MessagingException;

    public abstract Address[] getRecipients(RecipientType type) throws MessagingException;

    /** The content loaded by a BODY fetch (or set for sending), else null. */
    public abstract Body getBody() throws MessagingException;

    public abstract String getMessageId() throws MessagingException;

    public abstract Flag[] getFlags();
}
