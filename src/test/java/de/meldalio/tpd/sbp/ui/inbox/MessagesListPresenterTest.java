/*
 * Tests which menu actions the inbox offers for one message and for a selection of messages. It
 * uses the MessagesMenuHelper that the app's dependency graph injects into a presenter. Each
 * result is turned into a string of digits in the order of ACTIONS, so one assertion covers every
 * action at once. A stub contacts provider and a file exported to external storage decide the
 * contact actions and the unsave action.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import static org.junit.Assert.assertEquals;

import android.util.SparseBooleanArray;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.controller.MessagesMenuHelper;
import de.meldalio.tpd.sbp.model.MessageType;
import de.meldalio.tpd.sbp.model.Voicemail;
import de.meldalio.tpd.sbp.model.VoicemailsBatch;
import de.meldalio.tpd.sbp.testing.Contacts;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The menu states the inbox's selection mode and context menu show, from the helper the graph hands the presenter. */
@RunWith(RobolectricTestRunner.class)
public class MessagesListPresenterTest {
    /**
     * The order here sets the digit order of states(); changing it changes every expected string.
     */
    private static final int[] ACTIONS = {R.id.vvm_action_mark_unread, R.id.vvm_action_delete, R.id.vvm_action_save,
            R.id.vvm_action_unsave_all, R.id.vvm_action_ringtone, R.id.vvm_action_contact_open,
            R.id.vvm_action_contact_add, R.id.vvm_action_transfer_to_message};
    private MessagesMenuHelper menuHelper;

    @Before public void injectThePresenter() {
        // A stub contacts provider lets the helper tell a known sender (contact open) from an
        // unknown one (contact add).
        Robolectric.setupContentProvider(Contacts.class, android.provider.ContactsContract.AUTHORITY);
        MessagesListPresenter presenter = new MessagesListPresenter();
        // Inject through the app component so the test uses the helper the graph builds, not one
        // created by hand.
        SbpInjector.from(RuntimeEnvironment.getApplication()).appComponent().inject(presenter);
        menuHelper = presenter.menuHelper;
        // With storage reported as mounted, the helper can look for exported files.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    }

    /** A file exported for message 6 to the public storage directory. */
    private static void exportSix() throws Exception {
        File dir = android.os.Environment.getExternalStoragePublicDirectory("SprachBoxPro");
        dir.mkdirs();
        // An empty file is enough: only the file's name marks message 6 as exported.
        new File(dir, "6-voicemail.amr").createNewFile();
    }

    /**
     * Every message is built unread, so mark unread is expected off in all cases.
     */
    private static Voicemail message(long id, MessageType type, String sender, String folder) {
        return Voicemail.builder().setId(id).setDateReceived(1000).setDuration(5).setType(type).setRead(false)
                .setSenderNumber(sender).setFolderName(folder).build();
    }

    /** The states of all actions in ACTIONS' order, 1 for a set true state, 0 for false or absent. */
    private static String states(SparseBooleanArray s) {
        StringBuilder b = new StringBuilder();
        // get() returns false for an action absent from the array, so absent and false both give
        // '0'.
        for (int action : ACTIONS) b.append(s.get(action) ? '1' : '0');
        return b.toString();
    }

    @Test public void singleMessageStatesFollowItsKindFolderAndContact() throws Exception {
        exportSix();
        // unread, delete, save, unsave, ringtone, contact open, contact add, transfer
        assertEquals("01101101", states(menuHelper.getActionStates(
                message(1, MessageType.VOICEMAIL, "+4917111111", "Inbox"))));
        // The fax is already saved, so unsave takes the place of save, and its sender gives
        // contact add instead of contact open.
        assertEquals("01011011", states(menuHelper.getActionStates(
                message(2, MessageType.FAX, "+4917122222", "Saved"))));
        // saved, but exported to the storage: it can't be unsaved
        assertEquals("01001101", states(menuHelper.getActionStates(
                message(6, MessageType.VOICEMAIL, "+4917111111", "Saved"))));
        // A video with no sender allows only delete and save.
        assertEquals("01100000", states(menuHelper.getActionStates(message(3, MessageType.VIDEO, null, "Inbox"))));
        // a saved video is no voicemail: it can't be unsaved
        assertEquals("01000000", states(menuHelper.getActionStates(message(4, MessageType.VIDEO, null, "Saved"))));
    }

    @Test public void batchStatesOfferWhatAnySelectedMessageAllows() throws Exception {
        exportSix();
        // The batch combines its messages: save comes from message 1 and unsave from message 2,
        // which together give 01110000.
        assertEquals("01110000", states(menuHelper.getBatchActionStates(new VoicemailsBatch(Arrays.asList(
                message(1, MessageType.VOICEMAIL, "+4917111111", "Inbox"), message(2, MessageType.FAX, "+4917122222", "Saved"))))));
        // Message 6 cannot be unsaved, but the fax can, so unsave is still offered.
        assertEquals("01010000", states(menuHelper.getBatchActionStates(new VoicemailsBatch(Arrays.asList(
                message(6, MessageType.VOICEMAIL, "+4917111111", "Saved"), message(2, MessageType.FAX, "+4917122222", "Saved"))))));
        // An empty selection turns every action off.
        assertEquals("00000000", states(menuHelper.getBatchActionStates(
                new VoicemailsBatch(Collections.<Voicemail>emptyList()))));
    }
}
