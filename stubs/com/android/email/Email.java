/*
 * Stand-in for the com.android.email mail library (not served): only the members the app calls.
 * Holds the directory where fetched message bodies are buffered.
 */
package com.android.email;

import android.content.Context;

import com.android.email.mail.internet.BinaryTempFileBody;

public class Email
{
    /**
     * Buffers message bodies downloaded from now on in the cache directory of the context.
     */
    public static void setTempDirectory(Context context)
    {
        BinaryTempFileBody.setTempDirectory(context.getCacheDir());
    }
}
