/*
 * Copies a voicemail attachment from a content Uri into a named file in the application's files
 * directory, and can wipe that directory again. The application and content resolver fields are
 * injected after construction and must be set before either method runs.
 */
package de.meldalio.tpd.sbp.controller.share;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import timber.log.Timber;

public final class TemporaryAttachmentStorageController {

    Application application;

    ContentResolver contentResolver;

    TemporaryAttachmentStorageController() {
    }

    /**
     * Deletes the whole files directory with everything in it, not only the copies made by
     * copyAttachment; throws IOException when deletion fails.
     */
    public void clearAttachments() throws IOException {
        FileUtils.deleteDirectory(application.getFilesDir());
    }

    @SuppressLint("WorldReadableFiles")
    boolean copyAttachment(Uri attachmentUri, String fileName, boolean overwrite) {
        Timber.v("Copying attachment of voicemail " + attachmentUri + " to " + fileName);

        FileInputStream is = null;
        FileOutputStream os = null;

        try {
            // Opens the Uri read-only; FileNotFoundException when the Uri cannot be opened is
            // caught below.
            ParcelFileDescriptor voice = contentResolver.openFileDescriptor(attachmentUri, "r");

            is = new FileInputStream(voice.getFileDescriptor());

            // the flag makes the copy readable by other apps, otherwise it stays private
            os = application.openFileOutput(fileName, overwrite ? Context.MODE_WORLD_READABLE : Context.MODE_PRIVATE);

            IOUtils.copy(is, os);

            return true;
        } catch (FileNotFoundException e) {
            Timber.v(e, "Could not open file stream for URI: " + attachmentUri);
            return false;
        } catch (IOException e) {
            Timber.v(e, "Failed to write to file stream for URI: " + attachmentUri);
            return false;
        } finally {
            // closeQuietly ignores null, so this also works when opening failed before both
            // streams existed.
            IOUtils.closeQuietly(is);
            IOUtils.closeQuietly(os);
        }
    }
}
