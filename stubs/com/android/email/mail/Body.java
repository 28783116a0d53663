/*
 * Stand-in for the com.android.email mail library (not served): only the members the app calls.
 * The content of a message or of one of its parts.
 */
package com.android.email.mail;

import java.io.InputStream;

public interface Body
{
    InputStream getInputStream() throws MessagingException;
}
