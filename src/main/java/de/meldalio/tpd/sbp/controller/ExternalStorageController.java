/*
 * Handles the app's public external-storage folder "SprachBoxPro" and looks up content metadata
 * through the injected ContentResolver. saveVoicemailFile resolves a voicemail's display name,
 * creates the folder and copies its data file there under that name. hasFilesForId and
 * clearStorageDirectory inspect or wipe the same folder. Each method that touches the folder
 * checks first that external storage is mounted.
 */
package de.meldalio.tpd.sbp.controller;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import de.meldalio.tpd.sbp.model.Voicemail;
import de.meldalio.tpd.sbp.util.DbUtils;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.WildcardFileFilter;

public final class ExternalStorageController
{

	@Inject
	ContentResolver contentResolver;

	ExternalStorageController() {}

	private boolean isStorageMounted()
	{
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	private File getStorageDirectory()
	{
		return Environment.getExternalStoragePublicDirectory("SprachBoxPro");
	}

	/**
	 * Reads DISPLAY_NAME from the first row. A null cursor or an empty result throws
	 * IllegalStateException, and the cursor is closed in finally either way.
	 */
	public String getFileName(Uri uri)
	{
		Cursor cursor = null;
		String[] projection = {OpenableColumns.DISPLAY_NAME};
		try
		{
			cursor = contentResolver.query(uri, projection, null, null, null);
			if (cursor != null && cursor.moveToFirst())
			{ return cursor.getString(0); }
			else
			{ throw new IllegalStateException("getFileName " + uri); }
		}
		finally
		{
			DbUtils.closeQuietly(cursor);
		}
	}

	public void clearStorageDirectory() throws IOException
	{
		if (!isStorageMounted()) return;

		// Removes the whole folder with everything in it; if storage is not mounted, this method
		// does nothing.
		FileUtils.deleteDirectory(getStorageDirectory());
	}

	boolean hasFilesForId(long id)
	{
		// Without mounted external storage the files are reported as present.
		if (!isStorageMounted()) return true;

		File dir = getStorageDirectory();
		if (!dir.exists()) return false;

		// The pattern is the id followed by a dash. For id 42 it matches "42-a.amr", but not
		// "420-a.amr", whose next character after "42" is "0".
		String[] names = dir.list(new WildcardFileFilter(id + "-*"));
		// list returns null on an I/O error, which is reported as no files.
		return names != null && names.length > 0;
	}

	boolean saveVoicemailFile(Voicemail voicemail, String dataPath) throws IOException
	{
		if (voicemail == null || TextUtils.isEmpty(dataPath))
		{ throw new IllegalArgumentException("Voicemail or data path not specified"); }

		// The name is looked up before the mount check, so a URI that cannot be resolved throws
		// IllegalStateException even with no storage present.
		String fileName = getFileName(voicemail.getUri());

		if (!isStorageMounted()) return false;

		File dir = getStorageDirectory();
		// forceMkdir creates missing parent folders and throws IOException if the folder cannot be
		// made.
		FileUtils.forceMkdir(dir);
		if (!dir.exists() || TextUtils.isEmpty(fileName)) return false;

		File file = new File(dataPath);
		// The copy goes from dataPath to the folder under the resolved display name, and
		// commons-io overwrites an existing file of that name.
		FileUtils.copyFile(file, new File(dir, fileName));
		return true;
	}

	/**
	 * Works like getFileName, but reads the MIME_TYPE column and throws IllegalStateException with
	 * "getMimeType" in its message.
	 */
	public String getMimeType(Uri uri)
	{
		Cursor cursor = null;
		String[] projection = {MediaStore.Files.FileColumns.MIME_TYPE};
		try
		{
			cursor = contentResolver.query(uri, projection, null, null, null);
			if (cursor != null && cursor.moveToFirst())
			{ return cursor.getString(0); }
			else
			{ throw new IllegalStateException("getMimeType " + uri); }
		}
		finally
		{
			DbUtils.closeQuietly(cursor);
		}
	}

}
