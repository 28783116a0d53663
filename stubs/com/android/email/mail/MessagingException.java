/*
 * Stand-in for the com.android.email mail library (not served): only the members the app calls.
 * A failure of the mail layer with a type code; 1 means a network (I/O) failure.
 */
package com.android.email.mail;

public class MessagingException extends Exception
{
    /** The connection to the server failed or broke. */
    public static final int IOERROR = 1;

    protected int mExceptionType;

    public MessagingException(String message)
    {
        super(message);
    }

    public MessagingException(String message, Throwable throwable)
    {
        super(message, throwable);
    }

    public MessagingException(int exceptionType, String message, Throwable throwable)
    {
        super(message, throwable);
        mExceptionType = exceptionType;
    }

    public int getExceptionType()
    {
        return mExceptionType;
    }
}
