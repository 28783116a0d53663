/*
 * Turns cursor rows into Voicemail objects and holds the column projection and the folder,
 * sync-state, read and recipient selection strings for message queries. readVoicemail reads
 * columns by position, so the cursor must be built with PROJECTION, whose first seven columns
 * match indices 0 to 6. Each selection is built once through DbUtils when the class loads.
 */
package de.meldalio.tpd.sbp.model;

import android.database.Cursor;

import de.meldalio.tpd.sbp.provider.MessageHelper;
import de.meldalio.tpd.sbp.util.DbUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class for {@link Voicemail} model objects.
 */
public final class VoicemailHelper extends MessageHelper
{
    /**
     * Returns an empty list for a null cursor. It moves to the first row before reading, so rows
     * before the cursor's current position are read too. On an empty cursor isAfterLast is already
     * true, so the loop never runs.
     */
    public static List readList(Cursor cursor) {
		ArrayList voicemails = new ArrayList();
		if (cursor != null) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				voicemails.add(readVoicemail(cursor));
				cursor.moveToNext();
			}
		}
		return voicemails;
	}

	/**
	 * A stored is_read of 0 gives false and any other value gives true. A null folder string makes
	 * the build fail with NullPointerException.
	 */
	public static Voicemail readVoicemail(Cursor cursor) {
		return Voicemail.builder()
		.setId(cursor.getLong(0))
		.setSenderNumber(cursor.getString(1))
		.setDateReceived(cursor.getLong(2))
		.setDuration(cursor.getInt(3))
		.setRead(cursor.getInt(4) != 0)
		.setFolderName(cursor.getString(5))
		.setType(MessageType.fromCode(cursor.getInt(6)))
		.build();
	}

	public static final String[] PROJECTION = {
			"_id",
			"sender",
			"date",
			"duration",
			"is_read",
			"folder",
			"type",
			"cached_contact_uri",
			"cached_contact_name",
			"recipient"
	};

    public static final String INBOX_SELECTION = DbUtils.buildFolderSelection(new String[]{"Inbox"});
    /**
     * Each variant ending in recipient = ? needs one selection argument holding the recipient.
     */
    public static final String INBOX_RECIPIENT_SELECTION = INBOX_SELECTION + " AND recipient = ?";

    public static final String INBOX_SAVED_SYNC_SELECTION = DbUtils.buildFolderSelection(new String[]{"Inbox", "Saved"}) + " AND " + DbUtils.buildSyncStateSelection(SynchronizationState.syncStates);
    public static final String INBOX_SAVED_SYNC_RECIPIENT_SELECTION = INBOX_SAVED_SYNC_SELECTION + " AND recipient = ?";

	public static final String INBOX_SYNC_SELECTION = DbUtils.buildFolderSelection(new String[]{"Inbox"}) + " AND " + DbUtils.buildSyncStateSelection(SynchronizationState.syncStates);
	public static final String INBOX_NOT_READ_SELECTION = DbUtils.buildFolderSelection(new String[]{"Inbox"}) + " AND " + DbUtils.buildIsReadSelection(false);
    public static final String INBOX_SYNC_RECIPIENT_SELECTION = INBOX_SYNC_SELECTION + " AND recipient = ?";

	public static final String SAVED_SELECTION = DbUtils.buildFolderSelection(new String[]{"Saved"});
    public static final String SAVED_RECIPIENT_SELECTION = SAVED_SELECTION + " AND recipient = ?";
}
