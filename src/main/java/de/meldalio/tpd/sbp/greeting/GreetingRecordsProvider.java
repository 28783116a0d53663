/*
 * Exposes one file, recorded_greeting.wav in the app's private files directory, for reading
 * through the bare authority URI. Only getType and openFile work; query, insert, update and delete
 * throw UnsupportedOperationException.
 */
package de.meldalio.tpd.sbp.greeting;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;

public class GreetingRecordsProvider extends ContentProvider {

	public static final Uri contentUri = Uri.parse("content://de.meldalio.tpd.sbp.greetingprovider");
	private static final int RECORDED_GREETING_ID = 1;
	private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

	static {
		// A null path registers the authority with no path segments, which is the only URI getType
		// accepts.
		uriMatcher.addURI("de.meldalio.tpd.sbp.greetingprovider", null, RECORDED_GREETING_ID);
	}

	@Override
	public int delete(Uri uri, String s, String[] strings) {
		throw new UnsupportedOperationException("Not implemented!");
	}

	@Override
	public String getType(Uri uri) {
		switch (uriMatcher.match(uri)) {
			case RECORDED_GREETING_ID: return "vnd.android.cursor.item/vnd.telekom.recordedgreeting";
			default:
				throw new IllegalArgumentException("Unsupported URI: " + uri);
		}
	}

	@Override
	public Uri insert(Uri uri, ContentValues contentValues) {
		throw new UnsupportedOperationException("Not implemented!");
	}

	@Override
	public boolean onCreate() {
		// Nothing needs setting up, so creation always reports success.
		return true;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		// Neither the URI nor the requested mode is consulted: the same file is always opened
		// read-only. ParcelFileDescriptor.open throws FileNotFoundException when that file does
		// not exist.
		return ParcelFileDescriptor.open(getContext().getFileStreamPath("recorded_greeting.wav"), ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public Cursor query(Uri uri, String[] strings, String s, String[] strings2, String s2) {
		throw new UnsupportedOperationException("Not implemented!");
	}

	@Override
	public int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
		throw new UnsupportedOperationException("Not implemented!");
	}

}
