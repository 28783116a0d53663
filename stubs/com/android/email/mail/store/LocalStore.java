/*
 * Stand-in for the com.android.email mail library (not served): only the members the app calls.
 */
package com.android.email.mail.store;

import android.content.Context;
import android.net.Uri;

import com.android.email.mail.Body;
import com.android.email.mail.MessagingException;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class LocalStore
{
    /** A body read from a local file or content URI (written base64 when its part says so). */
    public static class LocalAttachmentBody implements Body
    {
        private final Uri mUri;
        private final Context mContext;

        public LocalAttachmentBody(Uri uri, Context context)
        {
            mUri = uri;
            mContext = context;
        }

        @Override
        public InputStream getInputStream() throws MessagingException
        {
            try
            {
                return mContext.getContentResolver().openInputStream(mUri);
            }
            catch (FileNotFoundException e)
            {
                // A missing file throws here, while the library returns an empty stream.
                throw new MessagingException("Attachment not found: " + mUri, e);
            }
        }
    }
}
