/*
 * Stand-in for the com.android.email mail library (not served): only the members the app calls.
 * Message flags; toString() is the constant name, so valueOf reads it back.
 */
package com.android.email.mail;

public enum Flag
{
    SEEN,
    DELETED,
    /** Marks the active greeting: the IMAP keyword $CNS-Greeting-On of the OMTP visual voicemail interface. */
    X_GREETING_ON
}
