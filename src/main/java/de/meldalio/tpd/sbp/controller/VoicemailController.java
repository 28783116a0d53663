/*
 * Wraps ContentResolver queries, updates and deletes on the voicemail provider, along with
 * thumbnail rendering, greeting activation and file export. Most reads go through BASE_URI or a
 * per-message URI and turn cursors into Voicemail objects with VoicemailHelper, while the
 * stale-UID, by-UID and bulk deletes target LOCAL_URI. Greeting changes set is_active_greeting and
 * sync_state on rows and can start SyncVoicemailService for greetings. Every collaborator is a
 * field that VoicemailController_MembersInjector fills after the package-private constructor runs,
 * so an instance must be injected before use.
 */
package de.meldalio.tpd.sbp.controller;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import de.meldalio.tpd.sbp.controller.share.TemporaryAttachmentStorageController;
import de.meldalio.tpd.sbp.model.Voicemail;
import de.meldalio.tpd.sbp.model.VoicemailHelper;
import de.meldalio.tpd.sbp.provider.MessageHelper;
import de.meldalio.tpd.sbp.provider.VoicemailProvider;
import de.meldalio.tpd.sbp.store.PendingCommandStore;
import de.meldalio.tpd.sbp.sync.SyncType;
import de.meldalio.tpd.sbp.sync.SyncVoicemailService;
import de.meldalio.tpd.sbp.util.DbUtils;
import de.meldalio.tpd.sbp.util.TiffConvert;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * Decorates content resolver actions for URI
 * {@link de.meldalio.tpd.sbp.provider.VoicemailProvider#LOCAL_URI}.
 */
public class VoicemailController {
    ContentResolver contentResolver;

    ExternalStorageController externalStorageController;

    TemporaryAttachmentStorageController attachmentStorage;

    TiffConvert tiffConverter;

    PendingCommandStore pendingCommandStore;

    Application application;

    /**
     * Package-private; VoicemailController_Factory calls it and then injects every field.
     */
    VoicemailController() {
    }

    /**
     * Appends the row id to BASE_URI, so id 42 gives BASE_URI followed by /42.
     */
    public static Uri voicemailUri(long id) {
        return ContentUris.withAppendedId(VoicemailProvider.BASE_URI, id);
    }

    /**
     * Reads the _data column of the first row at fileUri and returns null when the query gives no
     * cursor or no rows. The finally block hands the cursor to DbUtils.closeQuietly on every path,
     * including the early returns.
     */
    public static String getFilePath(ContentResolver contentResolver, Uri fileUri) {
        Cursor cursor = null;
        String[] proj = {"_data"};
        try {
            cursor = contentResolver.query(fileUri, proj, null, null, null);
            if (cursor == null) {
                return null;
            }

            if (!cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(0);
        } finally {
            DbUtils.closeQuietly(cursor);
        }
    }

    /**
     * Builds a WHERE clause for unread voicemails in Inbox, or in Inbox and Saved when withSaved
     * is true, by joining DbUtils's folder clause and is-read clause with AND.
     */
    private String buildFolderSelection(boolean withSaved) {
        String[] folders;
        if (withSaved) {
            folders = new String[]{"Inbox", "Saved"};
        } else {
            folders = new String[]{"Inbox"};
        }

        return DbUtils.buildFolderSelection(folders) + " AND " + DbUtils.buildIsReadSelection(false);
    }

    /**
     * Picks a render size from the screen, with floor values. In portrait the size is at least 400
     * wide and 800 high; otherwise it is at least 800 wide and 400 high. A 360x640 portrait screen
     * yields 400x800, and a 1280x720 landscape screen keeps 1280x720. A square screen takes the
     * landscape branch.
     */
    public Bitmap loadThumbnailForScreen(long voicemailId, int page) {
        DisplayMetrics dm = application.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        int width;
        int height;
        if (screenHeight > screenWidth) {
            // view is portrait
            width = screenWidth < 400 ? 400 : screenWidth;
            height = screenHeight < 800 ? 800 : screenHeight;
        } else {
            width = screenWidth < 800 ? 800 : screenWidth;
            height = screenHeight < 400 ? 400 : screenHeight;
        }

        return loadThumbnail(voicemailId, page, width, height);
    }

    /**
     * Delegates to TiffConvert with the requested size; unlike loadThumbnailForScreen, no floor
     * values are applied here.
     */
    public Bitmap loadThumbnail(long voicemailId, int page, final int width, final int height) {
        return tiffConverter.loadPreviewBitmap(voicemailId, page, width, height);
    }

    /**
     * Queries one message URI with VoicemailHelper's projection and maps its first row; null means
     * either no cursor or no matching row.
     */
    public Voicemail getVoicemail(long voicemailId) {
        Cursor cursor = null;
        Uri uri = MessageHelper.getMessageUri(voicemailId);
        try {
            cursor = contentResolver.query(uri, VoicemailHelper.PROJECTION, null, null, null);
            if (cursor == null) {
                return null;
            }

            if (!cursor.moveToFirst()) {
                return null;
            }

            return VoicemailHelper.readVoicemail(cursor);
        } finally {
            DbUtils.closeQuietly(cursor);
        }
    }

    /**
     * Returns null only when the provider gives no cursor; otherwise it returns whatever
     * VoicemailHelper.readList builds from rows matching INBOX_SELECTION, so callers must handle
     * both null and a list.
     */
    public List<Voicemail> getAllVoicemails() {
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(VoicemailProvider.BASE_URI, VoicemailHelper.PROJECTION,
                VoicemailHelper.INBOX_SELECTION, null, null);
            if (cursor == null) {
                return null;
            }

            return VoicemailHelper.readList(cursor);
        } finally {
            DbUtils.closeQuietly(cursor);
        }
    }

    /**
     * Delete all voicemails of the given folder that do not exist in
     * uidsToSync (on the remote server).
     *
     * @param folder     to delete from
     * @param uidsToSync that will exist after sync, all others will be deleted
     * @return list of uids that were deleted
     */
    public List<String> deleteStaleUids(String folder, Collection<String> uidsToSync) {
        // getUids builds a new list on each call, so removing entries here affects nothing else.
        List<String> uids = getUids(folder);
        // For example, local uids [a, b, c] with uidsToSync [b] leave [a, c] to delete.
        uids.removeAll(uidsToSync);
        // Rows with no uid come back as null entries; they are dropped so they are neither deleted
        // nor reported.
        uids.removeAll(Collections.singletonList(null));

        Timber.d("Deleting voicemail UIDs that exist locally but not remotely: " + uids);

        // No delete is issued when nothing is stale; the empty list is still returned.
        if (!uids.isEmpty()) {
            // Each uid is escaped as an SQL literal before being joined into the IN list, because
            // the values are written into the clause rather than bound as arguments.
            List<String> quotedUids = new ArrayList<>();
            for (String uid : uids) {
                quotedUids.add(DatabaseUtils.sqlEscapeString(uid));
            }
            String deleteWhere = "folder=" + DatabaseUtils.sqlEscapeString(String.valueOf(folder))
                + " AND uid IN (" + TextUtils.join(",", quotedUids) + ")";
            contentResolver.delete(VoicemailProvider.LOCAL_URI, deleteWhere, null);
        }

        return uids;
    }

    /**
     * Get all stored IDs for given folders.
     *
     * @param folders one-to-many folders to request
     * @return list of UIDs stored in given folder of database
     */
    public List<String> getUids(String... folders) {
        final String[] MY_PROJECTION = {"uid"};
        List<String> quotedFolders = new ArrayList<>();
        for (String folder : folders) {
            quotedFolders.add(DatabaseUtils.sqlEscapeString(String.valueOf(folder)));
        }
        // Folder names are written in as escaped literals, so Inbox and Saved give folder IN
        // ('Inbox','Saved').
        String selection = "folder IN (" + TextUtils.join(",", quotedFolders) + ")";

        List<String> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Sorting by uid returns the list in a stable order.
            cursor = contentResolver.query(VoicemailProvider.BASE_URI, MY_PROJECTION, selection, null, "uid");
            // A missing cursor leaves the result empty instead of returning null, unlike the
            // single-row readers.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    result.add(cursor.getString(0));
                }
            }
        } finally {
            DbUtils.closeQuietly(cursor);
        }

        return result;
    }

    /**
     * Marks the greeting at uri active with sync_state 2 and, if asked, starts a greeting sync;
     * unlike activateGreeting, it does not deactivate the other greetings.
     */
    public void uploadGreeting(Context context, Uri uri, boolean scheduleSync) {
        ContentValues cv = new ContentValues();
        cv.put("is_active_greeting", 1);
        cv.put("sync_state", 2);

        contentResolver.update(uri, cv, null, null);

        if (scheduleSync) {
            SyncVoicemailService.start(context, SyncType.Greetings);
        }
    }

    public void deleteVoicemail(Uri uri) {
        contentResolver.delete(uri, null, null);
    }

    public void setRead(Uri uri, boolean isRead) {
        ContentValues updateValues = new ContentValues(1);
        updateValues.put("is_read", isRead ? 1 : 0);
        contentResolver.update(uri, updateValues, null, null);
    }

    /**
     * Deletes each voicemail through its own URI, one provider call per item; UndoController's
     * DeleteAction.commit passes its batch here.
     */
    public void deleteAll(Iterable<Voicemail> selection) {
        for (Voicemail voicemail : selection) {
            deleteVoicemail(voicemail.getUri());
        }
    }

    /**
     * Binds uid as a selection argument on LOCAL_URI, so every row with that uid is removed,
     * whatever its folder.
     */
    public void deleteByUid(String uid) {
        contentResolver.delete(VoicemailProvider.LOCAL_URI, "uid = ? ", new String[]{uid});
    }

    /**
     * Sets every row in the Greetings folder inactive with sync_state 1, then always starts a
     * greeting sync; the result is always true.
     */
    public boolean deactivateGreetings(Context context) {

        ContentValues cv = new ContentValues();
        cv.put("is_active_greeting", 0);
        cv.put("sync_state", 1);

        String where = "folder = ?";
        String[] args = new String[]{"Greetings"};

        contentResolver.update(VoicemailProvider.BASE_URI, cv, where, args);
        SyncVoicemailService.start(context, SyncType.Greetings);

        return true;
    }

    /**
     * Moves the voicemail to Saved when it is not already there, then copies its backing file,
     * found through getFilePath, to external storage. Returns false when no file path is found or
     * the copy throws IOException; the folder update stays in place either way.
     */
    boolean saveAndExport(Voicemail voicemail) {
        boolean success = false;

        if (!voicemail.isSaved()) {
            ContentValues cv = new ContentValues();
            cv.put("folder", "Saved");
            Uri voicemailUri = voicemail.getUri();
            contentResolver.update(voicemailUri, cv, null, null);
        }

        String sdcardPath = getFilePath(contentResolver, voicemail.getUri());

        if (!TextUtils.isEmpty(sdcardPath)) {
            try {
                success = externalStorageController.saveVoicemailFile(voicemail, sdcardPath);
            } catch (IOException e) {
                Timber.v(e, "Unable to export file to external storage");
            }
        }

        return success;
    }

    /**
     * Returns the date of the greeting with this uid, or 0 when there is no cursor or no such row,
     * so callers see 0 for a missing greeting.
     */
    public long getGreetingDate(String uid) {
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(VoicemailProvider.BASE_URI,
                new String[]{"date"},
                "folder = ? AND uid = ? ",
                new String[]{"Greetings", uid},
                null);
            if (cursor == null) {
                return 0;
            }

            if (!cursor.moveToFirst()) {
                return 0;
            }

            return cursor.getLong(0);
        } finally {
            DbUtils.closeQuietly(cursor);
        }
    }

    /**
     * Follows the same null-or-list contract as getAllVoicemails, but filters by
     * INBOX_NOT_READ_SELECTION and orders by date, newest first.
     */
    public List<Voicemail> getVoicemailsNewestFirst() {
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(VoicemailProvider.BASE_URI, VoicemailHelper.PROJECTION,
                VoicemailHelper.INBOX_NOT_READ_SELECTION, null, "date DESC");
            if (cursor == null) {
                return null;
            }

            return VoicemailHelper.readList(cursor);
        } finally {
            DbUtils.closeQuietly(cursor);
        }
    }

    public void activateGreeting(Context context, Uri uri, boolean scheduleSync) {

        // deactivate all previous greetings
        ContentValues cv = new ContentValues();
        cv.put("is_active_greeting", 0);
        cv.put("sync_state", 1);
        // The target row is excluded by matching _id against the URI's last path segment, so the
        // URI must end in the row id.
        String where = "folder = ? AND _id <> ?";
        String[] args = new String[]{"Greetings", uri.getLastPathSegment()};
        contentResolver.update(VoicemailProvider.BASE_URI, cv, where, args);

        // activate new greeting
        cv.clear();
        // cv was cleared, so this second update carries only these two columns.
        cv.put("is_active_greeting", 1);
        cv.put("sync_state", 1);
        contentResolver.update(uri, cv, null, null);

        if (scheduleSync) {
            SyncVoicemailService.start(context, SyncType.Greetings);
        }
    }

    public boolean hasExportedFile(long voicemailId) {
        return externalStorageController.hasFilesForId(voicemailId);
    }

    /**
     * Builds a loader over _id only, for unread voicemails in Inbox and Saved; it runs against the
     * application context rather than an activity.
     */
    public Loader createVoicemailLoader() {
        return new CursorLoader(application, VoicemailProvider.BASE_URI, new String[]{"_id"},
            buildFolderSelection(true), null, null);
    }

    /**
     * Removes all local rows, then pending commands, then exported files and attachments. An
     * IOException from clearStorageDirectory skips clearAttachments and is only logged.
     */
    public void deleteAllVoicemails() {
        contentResolver.delete(VoicemailProvider.LOCAL_URI, null, null);
        pendingCommandStore.deleteAllCommands();
        try {
            externalStorageController.clearStorageDirectory();
            attachmentStorage.clearAttachments();
        } catch (IOException e) {
            Timber.v(e, "Unable to delete exported files on external storage: ");
        }
    }

}
