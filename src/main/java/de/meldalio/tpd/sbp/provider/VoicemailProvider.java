/*
 * Content provider over the local voicemail table that also queues server commands through
 * PendingCommandStore. URIs are matched as all messages, a numeric single row, distinct rows, and
 * local-only variants of all and single. Deletes through non-local URIs first read the affected
 * rows and queue per-folder flag commands, and so do flag-changing updates; only then is the
 * database changed. Inserts give each row a data file path and may queue an APPEND_MESSAGE
 * command. Deletes also remove each row's data file and fax images. onCreate must run first, since
 * every operation uses the database helper and command store it sets up.
 */
package de.meldalio.tpd.sbp.provider;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.android.email.mail.Flag;

import de.meldalio.tpd.sbp.store.ImapFlags;
import de.meldalio.tpd.sbp.store.PendingCommand;
import de.meldalio.tpd.sbp.store.PendingCommand.Action;
import de.meldalio.tpd.sbp.store.PendingCommandStore;
import de.meldalio.tpd.sbp.util.TiffConvert;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;

import timber.log.Timber;

public class VoicemailProvider extends ContentProvider {
	/**
	 * The MIME type for items in this provider.
	 */
	private static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.telekom.voicemail";
	/**
	 * The MIME type for this provider's directories.
	 */
	private static final String CONTENT_TYPE_DIRECTORY = "vnd.android.cursor.dir/vnd.telekom.voicemail";
	/**
	 * The base URI, matching all messages.
	 */
	public static final Uri BASE_URI = Uri
			.parse("content://de.meldalio.tpd.sbp.voicemailprovider");
	/**
	 * Matches all messages, queried as distinct rows.
	 */
	public static final Uri DISTINCT_URI = Uri.withAppendedPath(BASE_URI,
			"distinct");
	/**
	 * Deletes through this URI only act locally and queue no server commands.
	 */
	public static final Uri LOCAL_URI = Uri.withAppendedPath(BASE_URI, "local");

	/**
	 * Match codes returned by uriMatcher. Delete queues server commands for ALL_MESSAGES and
	 * SINGLE_MESSAGE, but not for the two LOCAL codes.
	 */
	private static final int ALL_MESSAGES = 1;
	private static final int SINGLE_MESSAGE = 2;
	private static final int DISTINCT_MESSAGES = 3;
	private static final int ALL_LOCAL_MESSAGES = 4;
	private static final int SINGLE_LOCAL_MESSAGE = 5;

	private static UriMatcher uriMatcher = new UriMatcher(
			UriMatcher.NO_MATCH);
	static {
		// A null path matches the bare authority, and "#" matches one numeric segment, so
		// "local/#" catches a URI such as .../local/42 but not .../local/abc.
		uriMatcher.addURI("de.meldalio.tpd.sbp.voicemailprovider", null,
				ALL_MESSAGES);
		uriMatcher.addURI("de.meldalio.tpd.sbp.voicemailprovider", "distinct",
				DISTINCT_MESSAGES);
		uriMatcher.addURI("de.meldalio.tpd.sbp.voicemailprovider", "#",
				SINGLE_MESSAGE);
		uriMatcher.addURI("de.meldalio.tpd.sbp.voicemailprovider", "local",
				ALL_LOCAL_MESSAGES);
		uriMatcher.addURI("de.meldalio.tpd.sbp.voicemailprovider", "local/#",
				SINGLE_LOCAL_MESSAGE);
	}

	/**
	 * Built in onCreate with schema version 8; every read and write goes through it.
	 */
	private VoicemailProvider$DatabaseHelper databaseHelper;
	/**
	 * Shared queue for server commands, obtained from the application in onCreate.
	 */
	private PendingCommandStore pendingCommandStore;

	/**
	 * Prefixes the caller's selection with the row id from the last path segment. For example,
	 * .../local/42 with "is_read=0" gives "_id=42 AND (is_read=0)", and with no selection just
	 * "_id=42".
	 */
	private String buildIdSelection(Uri uri, String originalSelection) {
		String id = uri.getLastPathSegment();
		Timber.v("User wants to delete a specific message (ID: " + id + ")");
		String selection = "_id=" + id;
		if (!TextUtils.isEmpty(originalSelection)) {
			selection += " AND (" + originalSelection + ")";
		}

		return selection;
	}

	private String getSelection(String selection) {
		return selection;
	}

	/**
	 * Reads folder and uid of every row matching the selection and groups the positive uids into
	 * one array per folder. It then queues flag commands for each folder. A null argument leaves
	 * that flag untouched. Greetings rows are skipped unless is_active_greeting is given. Callers
	 * run this before writing, so the selection still matches the rows.
	 */
	private void updateFlags(Integer is_read, Integer is_deleted,
			Integer is_active_greeting, String selection, String[] selectionArgs) {
		SQLiteDatabase db = this.databaseHelper.getReadableDatabase();

		String[] columns = new String[] { "folder", "uid" };
		// The grouping loop below starts a new array whenever the folder changes. A folder
		// appearing in two separate runs would overwrite its first map entry, so each folder must
		// form one contiguous run.
		String orderBy = "CASE folder WHEN 'Saved' THEN 'Inbox' ELSE folder END ASC";
		Cursor cursor = db.query("voicemail", columns,
				selection, selectionArgs, null, null, orderBy);

		HashMap<String, int[]> mapping = new HashMap<String, int[]>();

		// Each per-folder buffer is sized to the total row count, so it can never overflow; it is
		// trimmed to uidIndex when its run ends.
		int count = cursor.getCount();
		String currentFolder = null;
		int[] uidHolder = null;
		int uidIndex = 0;
		while (cursor.moveToNext()) {
			String folder = cursor.getString(0);

			// "Saved" is handled as "Inbox"
			if ("Saved".equals(folder)) {
				// Sorting already treats "Saved" as "Inbox", so both stay in one contiguous run.
				folder = "Inbox";
			}

			// Greeting rows get flag commands only when the greeting flag itself is being changed.
			if (is_active_greeting == null && "Greetings".equals(folder)) {
				continue;
			}

			// Example: sorted rows (Inbox,3), (Saved,5), (Trash,7) produce Inbox→[3,5] and
			// Trash→[7].
			if (!TextUtils.equals(folder, currentFolder)) {
				// A run with no positive uid is never put in the map, so no command with an empty
				// uid list is queued.
				if (uidHolder != null && uidIndex != 0) {
					// we have to finish the current List
					int[] listTemp = new int[uidIndex];
					System.arraycopy(uidHolder, 0, listTemp, 0, uidIndex);
					mapping.put(currentFolder, listTemp);
				}
				currentFolder = folder;
				uidIndex = 0;
				uidHolder = new int[count];
			}

			int uid = cursor.getInt(1);
			// Uids of 0 or less are left out of the command.
			if (uid > 0) {
				uidHolder[uidIndex] = uid;
				uidIndex++;
			}
		}
		cursor.close();

		// The loop only flushes a run when the folder changes, so the final run is stored here.
		if (uidHolder != null && uidIndex != 0) {
			// we have to finish the last List
			int[] temp = new int[uidIndex];
			System.arraycopy(uidHolder, 0, temp, 0, uidIndex);
			mapping.put(currentFolder, temp);
		}

		for (Map.Entry<String, int[]> entry : mapping.entrySet()) {
			queueFlagCommands(entry.getKey(), entry.getValue(),
					is_read, is_deleted, is_active_greeting);
		}
	}

	/**
	 * Maps each non-null argument to SEEN, DELETED or the greeting flag, adding it when nonzero
	 * and removing it when zero. It then queues at most one ADD_FLAGS and one REMOVE_FLAGS command
	 * for the folder's uids, with flags joined by commas. For example, is_read=1 and is_deleted=0
	 * queue ADD_FLAGS with SEEN and REMOVE_FLAGS with DELETED.
	 */
	private void queueFlagCommands(String folder, int[] uids, Integer is_read,
			Integer is_deleted, Integer is_active_greeting) {
		ArrayList<Flag> addedFlags = new ArrayList<Flag>(3);
		ArrayList<Flag> removedFlags = new ArrayList<Flag>(3);

		if (is_read != null) {
			if (is_read != 0) {
				addedFlags.add(Flag.SEEN);
			} else {
				removedFlags.add(Flag.SEEN);
			}
		}

		if (is_deleted != null) {
			if (is_deleted != 0) {
				addedFlags.add(Flag.DELETED);
			} else {
				removedFlags.add(Flag.DELETED);
			}
		}

		if (is_active_greeting != null) {
			if (is_active_greeting != 0) {
				addedFlags.add(ImapFlags.greetingFlag);
			} else {
				removedFlags.add(ImapFlags.greetingFlag);
			}
		}

		if (addedFlags.size() > 0) {
			PendingCommand command = new PendingCommand(
					PendingCommand.Action.ADD_FLAGS, folder,
					uids,
					TextUtils.join(",", addedFlags));
			pendingCommandStore.insertCommand(command);
		}

		if (removedFlags.size() > 0) {
			PendingCommand command = new PendingCommand(
					PendingCommand.Action.REMOVE_FLAGS, folder,
					uids,
					TextUtils.join(",", removedFlags));
			pendingCommandStore.insertCommand(command);
		}
	}

	/**
	 * Queues one APPEND_MESSAGE command per matching row, carrying its folder and local _id as a
	 * string, with no uid array. update calls this before writing, while the selection still
	 * matches.
	 */
	private void queueAppendCommands(String selection, String[] selectionArgs) {
		SQLiteDatabase db = this.databaseHelper.getReadableDatabase();

		String[] columns = new String[] { "folder", "_id" };
		Cursor cursor = db.query("voicemail", columns,
				selection, selectionArgs, null, null, null);

		while (cursor.moveToNext()) {
			String folder = cursor.getString(0);
			String uid = Integer.toString(cursor.getInt(1));
			PendingCommand command = new PendingCommand(
					PendingCommand.Action.APPEND_MESSAGE, folder, null, uid);
			pendingCommandStore.insertCommand(command);
		}
		cursor.close();
	}

	/**
	 * For each deleted row, lists its fax image files by local id through TiffConvert and deletes
	 * each one; a null or empty list is skipped.
	 */
	private void deleteAttachments(List<VoicemailProvider$VoicemailToDelete> toDelete) {
		for (VoicemailProvider$VoicemailToDelete voicemail : toDelete) {
			String[] faxImages = TiffConvert.listFaxImageFiles(getContext(),
					voicemail.id);
			if (null != faxImages && faxImages.length > 0) {
				for (String file : faxImages) {
					deleteFile(file);
				}
			}
		}
	}

	/**
	 * Collects the _data path and _id of every matching row. This must happen before the rows are
	 * deleted, because afterwards their paths can no longer be read.
	 */
	private List<VoicemailProvider$VoicemailToDelete> findVoicemailsToDelete(String selection,
			String[] selectionArgs) {
		SQLiteDatabase db = this.databaseHelper.getReadableDatabase();

		String[] columns = new String[] { "_data", "_id" };
		Cursor cursor = db.query("voicemail", columns,
				selection, selectionArgs, null, null, null);
		List<VoicemailProvider$VoicemailToDelete> toDelete = new ArrayList<VoicemailProvider$VoicemailToDelete>();
		cursor.moveToPosition(-1);
		while (cursor.moveToNext()) {
			VoicemailProvider$VoicemailToDelete element = new VoicemailProvider$VoicemailToDelete(this);
			String localUri = cursor.getString(0);
			element.id = cursor.getLong(1);
			element.path = localUri;
			toDelete.add(element);
		}
		cursor.close();

		return toDelete;
	}

	/**
	 * Null or empty paths are ignored; deleteQuietly swallows failures, such as a file that is
	 * already gone.
	 */
	private void deleteFile(String deletePath) {
		if (!TextUtils.isEmpty(deletePath)) {
			File file = new File(deletePath);
			FileUtils.deleteQuietly(file);
		}
	}

	private void deleteFiles(List<VoicemailProvider$VoicemailToDelete> toDelete) {
		for (VoicemailProvider$VoicemailToDelete d : toDelete) {
			deleteFile(d.path);
		}
	}

	/**
	 * Builds the selection from the URI, queues DELETED flags for the non-local URIs, and records
	 * the rows' files. It then deletes the rows, removes their files and notifies observers. An
	 * unmatched URI returns 0 without touching anything.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		Timber.v("Have been asked to delete VM with URI: " + uri);
		boolean isNet = false;
		switch (uriMatcher.match(uri)) {
		case ALL_MESSAGES:
			Timber.v("Match list sync");
			selection = getSelection(selection);
			isNet = true;
			break;
		case SINGLE_MESSAGE:
			selection = buildIdSelection(uri, selection);
			isNet = true;
			break;
		case ALL_LOCAL_MESSAGES:
			Timber.v("Match list local");
			selection = getSelection(selection);
			break;
		case SINGLE_LOCAL_MESSAGE:
			selection = buildIdSelection(uri, selection);
			break;
		default: {
			Timber.w("Unknown URI for deletion: " + uri);
			return 0;
		}
		}

		if (isNet) {
			// Must precede db.delete because updateFlags reads folder and uid from the rows that
			// are about to disappear.
			updateFlags(null, 1, null, selection, selectionArgs);
		}

		List<VoicemailProvider$VoicemailToDelete> toDelete = findVoicemailsToDelete(selection,
				selectionArgs);

		// Passing "1" as the where clause still deletes every row but makes SQLiteDatabase.delete
		// report how many were removed.
		if (TextUtils.isEmpty(selection)) {
			// deletes EVERY item in the table!
			selection = "1";
		}
		Timber.v("Deleting from %s where: %s args: %s pending command: %s",
				"voicemail", selection, Arrays.toString(selectionArgs),
				isNet);

		SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
		int count = db.delete("voicemail", selection, selectionArgs);
		// Files are removed only after the rows are gone, using the paths gathered before the
		// delete.
		deleteFiles(toDelete);
		deleteAttachments(toDelete);
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public String getType(Uri uri) {
		Timber.v("Get Type: " + uri);
		if (uri == null
				|| !"de.meldalio.tpd.sbp.voicemailprovider".equalsIgnoreCase(uri
						.getAuthority())) {
			throw new IllegalArgumentException("Unexpected URI type: " + uri);
		}

		switch (uri.getPathSegments().size()) {
		case 0: {
			return CONTENT_TYPE_DIRECTORY;
		}
		case 1: {
			return CONTENT_TYPE_ITEM;
		}
		default: {
			throw new IllegalArgumentException("Unexpected URI type: " + uri);
		}
		}
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		Uri result = null;
		switch (uriMatcher.match(uri)) {
		case ALL_MESSAGES: {

			ContentValues initValues;
			if (values == null) {
				initValues = new ContentValues();
			} else {
				// Works on a copy so the date and _data additions don't change the caller's
				// values.
				initValues = new ContentValues(values);
			}

			String wrongValue = null;
			if (!initValues.containsKey("folder")) {
				wrongValue = "Folder must be set.";
			}

			if (wrongValue != null) {
				Timber.w("Cannot insert message: " + wrongValue);
			} else {

				if (!initValues.containsKey("date")) {
					initValues.put("date",
							System.currentTimeMillis());
				}

				SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
				long rowId = db.insert("voicemail", null,
						initValues);
				if (rowId != -1) {
					Context context = getContext();
					result = ContentUris.withAppendedId(BASE_URI, rowId);
					// getDir creates the directory if needed. For example, row id 12 gets <vm_data
					// dir>/vm_12.amr.
					File file = context.getDir("vm_data", Context.MODE_PRIVATE);
					initValues.put("_data",
							file.getAbsolutePath() + "/vm_" + rowId + ".amr");

					// A second write is needed because the path embeds the row id, which exists
					// only after the insert. It rewrites all the inserted values together with
					// _data.
					db.update(
							"voicemail",
							initValues,
							"_id=" + rowId,
							null);

					context.getContentResolver().notifyChange(result, null);

					Integer sync = initValues
							.getAsInteger("sync_state");
					// sync_state 2 queues an upload of the new row, matching what update does for
					// the same value.
					if (sync != null
							&& sync.intValue() == 2) {
						int uid = 0;
						if (initValues
								.containsKey("uid")) {
							// The command carries the local row id rather than this uid.
							uid = initValues
									.getAsInteger("uid");
						}

						PendingCommand command = new PendingCommand(
								PendingCommand.Action.APPEND_MESSAGE,
								initValues
								.getAsString("folder"),
								null, Long.toString(rowId));
						pendingCommandStore.insertCommand(command);
					}
				} else {
					Timber.w("Voicemail insertion failed.");
				}
			}
			break;
		}
		default: {
			Timber.w("Unexpected URI for voicemail insertion: " + uri);
		}
		}
		return result;
	}

	@Override
	public boolean onCreate() {
		Context context = getContext();
		this.databaseHelper = new VoicemailProvider$DatabaseHelper(context, 8);
		pendingCommandStore = PendingCommandStore
				.getInstance((Application) context.getApplicationContext());
		return true;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		Timber.v("Open File: " + uri + ", mode: " + mode);
		if (uriMatcher.match(uri) != SINGLE_MESSAGE) {
			throw new IllegalArgumentException(
					"Can only return URI for single items.");
		}
		return openFileHelper(uri, mode);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		Timber.v("Query:\n Uri: %s\n Projection: %s\n Selection: %s\n Selection args: %s\n Sort: %s",
				uri, Arrays.toString(projection), selection, Arrays.toString(selectionArgs), sortOrder);

		Cursor cursor = null;
		SQLiteQueryBuilder qBuilder = new SQLiteQueryBuilder();
		qBuilder.setTables("voicemail");

		switch (uriMatcher.match(uri)) {
		case DISTINCT_MESSAGES:
			qBuilder.setDistinct(true);
			// fall through
		case ALL_MESSAGES: {
			if (selection == null) {
				// The Inbox/Saved filter applies only when selection is null; an empty string or
				// any other selection replaces it entirely.
				selection = "folder IN ('Inbox','Saved')";
			}
			break;
		}
		case SINGLE_MESSAGE: {
			// appendWhere is ANDed with the caller's selection by the query builder, so both
			// restrictions apply.
			qBuilder.appendWhere("_id=" + uri.getPathSegments().get(0));
			break;
		}
		default: {
			Timber.w("Unknown URI in query: " + uri);
			return cursor;
		}
		}

		if (TextUtils.isEmpty(sortOrder)) {
			sortOrder = "date DESC";
		}

		SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
		cursor = qBuilder.query(db, projection, selection, selectionArgs,
				null, null, sortOrder);
		// Registers the cursor for change notifications so the notifyChange calls in insert,
		// update and delete refresh it.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);

		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		switch (uriMatcher.match(uri)) {
		case SINGLE_MESSAGE: {
			// Example: .../42 with "is_read=0" becomes "_id=42 AND (is_read=0)".
			String idSelection = "_id=" + uri.getPathSegments().get(0);
			if (!TextUtils.isEmpty(selection)) {
				idSelection = idSelection + " AND (" + selection + ")";
			}
			selection = idSelection;
			break;
		}
		case ALL_MESSAGES:
			break;
		default: {
			Timber.w("Unknown URI for update: " + uri);
			return 0;
		}
		}

		ContentValues contentValues;
		if (values == null) {
			contentValues = new ContentValues();
		} else {
			contentValues = new ContentValues(values);
		}

		// Without sync_state, flag changes go to the server. sync_state 2 queues an append instead
		// and 0 queues nothing, since both set isNet false; any other value keeps flag commands.
		boolean isNet = true;
		if (contentValues
				.containsKey("sync_state")) {
			switch (contentValues
					.getAsInteger("sync_state")) {
			case 2:
				queueAppendCommands(selection, selectionArgs);
				// fall through
			case 0:
				isNet = false;
				break;
			default:
				isNet = true;
				break;
			}
		}

		// Runs before the write so the selection still matches the rows. For example, {is_read:1}
		// on .../42 queues ADD_FLAGS with SEEN for row 42's folder and uid.
		if (isNet
				&& (contentValues.containsKey("is_deleted")
						|| contentValues.containsKey("is_read") || contentValues
						.containsKey("is_active_greeting"))) {
			updateFlags(
					contentValues
							.getAsInteger("is_read"),
					contentValues
							.getAsInteger("is_deleted"),
					contentValues
							.getAsInteger("is_active_greeting"),
					selection,
					selectionArgs);
		}

		int count = 0;
		SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
		try {
			count = db.update("voicemail",
					contentValues,
					selection, selectionArgs);
			getContext().getContentResolver().notifyChange(uri, null);
		} catch (SQLException e) {
			Timber.w("Update failed due to SQL exception.", e);
		}

		return count;
	}
}
