package de.meldalio.tpd.sbp.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import de.meldalio.tpd.sbp.store.PendingCommand;
import de.meldalio.tpd.sbp.store.PendingCommandStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The provider's side effects: the IMAP commands that local changes queue, per folder and flag. */
@RunWith(RobolectricTestRunner.class)
public class VoicemailProviderTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();
    private final PendingCommandStore commands = PendingCommandStore.getInstance(app);

    private Uri insert(String folder, int uid) {
        ContentValues values = new ContentValues();
        values.put("folder", folder);
        values.put("uid", uid);
        values.put("sync_state", 0);
        return resolver.insert(VoicemailProvider.BASE_URI, values);
    }

    private void update(Uri uri, String column, int value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        resolver.update(uri, values, null, null);
    }

    /** Queued commands as "ACTION folder uids arguments", then cleared. */
    private List<String> takeCommands() {
        List<String> result = new ArrayList<>();
        for (Object o : commands.getAllCommands()) {
            PendingCommand command = (PendingCommand) o;
            result.add(command.getAction() + " " + command.getFolder() + " " + Arrays.toString(command.getUids())
                    + " " + command.getArguments());
        }
        commands.deleteAllCommands();
        return result;
    }

    @Test public void localChangesQueueFlagCommandsForTheServerFolder() {
        Uri saved = insert("Saved", 7);
        Uri greeting = insert("Greetings", 3);
        insert("Greetings", 4);
        assertEquals(Arrays.asList(), takeCommands());

        update(saved, "is_read", 1);
        assertEquals(Arrays.asList("ADD_FLAGS Inbox [7] SEEN"), takeCommands());

        update(greeting, "is_read", 1);
        assertEquals(Arrays.asList(), takeCommands());

        ContentValues others = new ContentValues();
        others.put("is_active_greeting", 0);
        others.put("sync_state", 1);
        resolver.update(VoicemailProvider.BASE_URI, others, "folder = ? AND _id <> ?",
                new String[] {"Greetings", greeting.getLastPathSegment()});
        update(greeting, "is_active_greeting", 1);
        assertEquals(Arrays.asList("REMOVE_FLAGS Greetings [4] X_GREETING_ON", "ADD_FLAGS Greetings [3] X_GREETING_ON"),
                takeCommands());

        update(greeting, "sync_state", 2);
        assertEquals(Arrays.asList("APPEND_MESSAGE Greetings [] " + greeting.getLastPathSegment()), takeCommands());

        update(saved, "sync_state", 0);
        assertEquals(Arrays.asList(), takeCommands());

        ContentValues upload = new ContentValues();
        upload.put("folder", "Greetings");
        upload.put("sync_state", 2);
        Uri added = resolver.insert(VoicemailProvider.BASE_URI, upload);
        assertEquals(Arrays.asList("APPEND_MESSAGE Greetings [] " + added.getLastPathSegment()), takeCommands());

        // Saved and Inbox rows go to one server folder, though another folder sorts between them.
        insert("Inbox", 8);
        insert("Other", 9);
        ContentValues unread = new ContentValues();
        unread.put("is_read", 0);
        resolver.update(VoicemailProvider.BASE_URI, unread, "folder <> ?", new String[] {"Greetings"});
        List<String> queued = takeCommands();
        Collections.sort(queued);
        assertEquals(Arrays.asList("REMOVE_FLAGS Inbox [7, 8] SEEN", "REMOVE_FLAGS Other [9] SEEN"), queued);
    }

    @Test public void deleteQueuesTheDeletedFlagAndRemovesTheFileUnlessLocal() throws Exception {
        Uri message = insert("Inbox", 5);
        Uri local = insert("Inbox", 6);
        File data;
        try (Cursor cursor = resolver.query(message, new String[] {"_data"}, null, null, null)) {
            cursor.moveToFirst();
            data = new File(cursor.getString(0));
        }
        assertTrue(data.createNewFile());

        resolver.delete(message, null, null);
        resolver.delete(Uri.withAppendedPath(VoicemailProvider.LOCAL_URI, local.getLastPathSegment()), null, null);

        assertEquals(Arrays.asList("ADD_FLAGS Inbox [5] DELETED"), takeCommands());
        assertFalse(data.exists());
        try (Cursor cursor = resolver.query(VoicemailProvider.BASE_URI, null, null, null, null)) {
            assertEquals(0, cursor.getCount());
        }
    }
}
