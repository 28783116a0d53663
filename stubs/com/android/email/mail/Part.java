/*
 * Stand-in for the com.android.email mail library (not served): only the members the app calls.
 * One part of a multipart body.
 */
package com.android.email.mail;

public interface Part
{
    String getContentType() throws MessagingException;

    Body getBody() throws MessagingException;
}
