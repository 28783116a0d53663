/*
 * Stand-in for the com.android.email mail library (not served): only the members the app calls.
 * The items of messages a fetch loads from the server.
 */
package com.android.email.mail;

import java.util.ArrayList;

public class FetchProfile extends ArrayList<FetchProfile.Item>
{
    public enum Item
    {
        /** The message flags. */
        FLAGS,
        /** The headers (Date, From, To, Subject, Message-Context, ...). */
        ENVELOPE,
        /** The MIME structure. */
        STRUCTURE,
        /** The whole message, parsed into the message body. */
        BODY
    }
}
