/*
 * Stand-in for the com.android.email mail library (not served): only the members the app calls.
 * A mailbox on the server; ImapStore gives the working one.
 */
package com.android.email.mail;

public abstract class Folder
{
    public enum OpenMode
    {
        READ_WRITE
    }

    /** Told about messages as they are retrieved. */
    public interface MessageRetrievalListener
    {
    }

    /** Opens the folder unless it is open; the second argument is unused. */
    public abstract void open(OpenMode mode, Object callbacks) throws MessagingException;

    /** Closes the folder if it is open, removing \Deleted messages first if expunge is set. */
    public abstract void close(boolean expunge) throws MessagingException;

    public abstract String getName();

    /** All messages not flagged \Deleted, each carrying its UID. */
    public abstract Message[] getMessages(MessageRetrievalListener listener) throws MessagingException;

    /** Loads the items of the profile into the messages. */
    public abstract void fetch(Message[] messages, FetchProfile fp, MessageRetrievalListener listener)
            throws MessagingException;

    /** Sets (value true) or clears the flags on the messages with the UIDs of the given messages. */
    public abstract void setFlags(Message[] messages, Flag[] flags, boolean value) throws MessagingException;

    /** Uploads the messages; each one gets the UID the server gave it. */
    public abstract void appendMessages(Message[] messages) throws MessagingException;

    public abstract void expunge() throws MessagingException;
}
