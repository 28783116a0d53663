/*
 * Converts between voicemail content URIs and local row ids: the id is taken from the URI's last
 * path segment and appended to the provider's base URI.
 */
package de.meldalio.tpd.sbp.provider;

import android.content.ContentUris;
import android.net.Uri;

public abstract class MessageHelper {

	public static long getMessageId(final Uri messageUri) {
		return ContentUris.parseId(messageUri);
	}

	public static Uri getMessageUri(final long localMessageId) {
		return ContentUris.withAppendedId(VoicemailProvider.BASE_URI,
				localMessageId);
	}
}
