/*
 * Stand-in for the com.android.email mail library (not served): only the members the app calls.
 * The server refused the login.
 */
package com.android.email.mail;

public class AuthenticationFailedException extends MessagingException
{
    public AuthenticationFailedException(String message, Throwable throwable)
    {
        super(message, throwable);
    }
}
