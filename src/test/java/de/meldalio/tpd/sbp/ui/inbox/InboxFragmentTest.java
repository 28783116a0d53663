/*
 * Robolectric tests of the inbox list on the main screen. Before each test the user logs in
 * through LoginActivity's controller; openInbox then inserts three voicemail rows into the app's
 * provider and builds MainActivity. settle alternates short real sleeps with looper idles, so
 * results from the loader thread and finished animations arrive before the asserts. The press and
 * swipe helpers send touch events, shownNames collects the caller names of rows whose foreground
 * is visible, and click finds entries in open dialogs by their text. The tests cover ordering and
 * the header count, the number filter, expanding a message, swipe and batch delete with undo or
 * commit, saving, and the share, call and SMS actions.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.app.MainActivity;
import de.meldalio.tpd.sbp.auth.sam3.LoginActivity;
import de.meldalio.tpd.sbp.provider.VoicemailProvider;
import de.meldalio.tpd.sbp.store.PendingCommandStore;
import de.meldalio.tpd.sbp.testing.Contacts;
import de.meldalio.tpd.sbp.testing.Host;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The inbox as the main screen shows it: logged in at the backend stand-in, rows from the app's provider. */
@RunWith(RobolectricTestRunner.class)
public class InboxFragmentTest {
    /**
     * Started once for the class; every test logs in against it.
     */
    private static Host host;
    private MainActivity main;
    /**
     * Kept so a test can drive the activity's lifecycle, as the pause-and-stop test does.
     */
    private org.robolectric.android.controller.ActivityController<MainActivity> screen;
    private RecyclerView list;

    @BeforeClass public static void startHost() throws Exception { host = Host.start(); }
    @AfterClass public static void stopHost() { host.stop(); }

    @Before public void loginAtTheBackend() throws Exception {
        // The contacts provider is registered before login and before the activity is built, so
        // the list can show a contact name for one sender.
        Robolectric.setupContentProvider(Contacts.class, android.provider.ContactsContract.AUTHORITY);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).create().get();
        // The controller is private, so it is read by reflection and loginObservable is called by
        // reflection too. toBlocking().single() waits until the login completes and fails the test
        // if it errors.
        java.lang.reflect.Field field = LoginActivity.class.getDeclaredField("loginController");
        field.setAccessible(true);
        Object controller = field.get(login);
        ((rx.Observable<?>) controller.getClass().getMethod("loginObservable", String.class, String.class, boolean.class)
                .invoke(controller, host.settings.user, host.settings.password, true)).toBlocking().single();
    }

    /**
     * Inserts a voicemail row with duration 5 and a display name built from the uid, so uid 11
     * gives 11-voicemail.amr. It then writes a short AMR header to the path the provider put in
     * _data and returns the new row id, parsed from the last segment of the inserted URI.
     */
    private static long insert(int uid, String sender, String recipient, long date, int type, String folder) throws Exception {
        ContentValues v = new ContentValues();
        v.put("uid", uid); v.put("sender", sender); v.put("recipient", recipient); v.put("date", date);
        v.put("type", type); v.put("folder", folder); v.put("duration", 5);
        v.put("_display_name", uid + "-voicemail.amr"); v.put("mime_type", "audio/amr");
        long id = Long.parseLong(RuntimeEnvironment.getApplication().getContentResolver()
                .insert(VoicemailProvider.BASE_URI, v).getLastPathSegment());
        FileUtils.writeStringToFile(new File(column(id, "_data")), "#!AMR\n");
        return id;
    }

    private static String column(long id, String column) {
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                Uri.withAppendedPath(VoicemailProvider.BASE_URI, String.valueOf(id)), new String[]{column}, null, null, null);
        // Returns null once the row is gone, which is how the delete tests detect a committed
        // delete; the cursor is closed either way.
        try { return c.moveToFirst() ? c.getString(0) : null; } finally { c.close(); }
    }

    private void openInbox() throws Exception {
        // Two rows go to Inbox and one to Saved, with dates 1000, 2000 and 3000. The tests address
        // the first two rows by provider ids 1 and 2.
        insert(11, "+4917111111", "+4930123456", 1000, 1, "Inbox");
        insert(12, "+4917122222", "+4930654321", 2000, 4, "Inbox");
        insert(13, "+4917133333", "+4930654321", 3000, 1, "Saved");
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        settle();
        list = (RecyclerView) main.findViewById(android.R.id.list);
    }

    /** The loader queries on a real thread; its result and the animations come through the main looper. */
    private static void settle() throws Exception {
        // Fifteen rounds of a 40 ms sleep and a 300 ms idle: the sleeps give the loader thread
        // time, and the idles advance the main looper's clock by 4.5 s in total.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(40);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
    }

    private List<String> shownNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows whose foreground is hidden, such as a swiped row that is showing its undo
            // button, are left out.
            if (row.findViewById(R.id.foregroundContainer).getVisibility() == View.VISIBLE) {
                names.add(((TextView) row.findViewById(R.id.caller_name)).getText().toString());
            }
        }
        return names;
    }

    private View row(int position) {
        return list.getChildAt(position);
    }

    private int rowColour(int position) {
        // Returns the colour of the card's current background drawable; the cast fails if that
        // drawable is not a ColorDrawable.
        return ((android.graphics.drawable.ColorDrawable) row(position).findViewById(R.id.card_swipeable)
                .getBackground().getCurrent()).getColor();
    }

    private static void press(View view, long millis) {
        // Both events share the down time t. A positive millis idles the looper that long between
        // down and up, so 1000 ms makes a long press, and the up event is stamped millis + 50 ms
        // after t.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        if (millis > 0) ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + millis + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** A finger drawn to the right over the row (clear of the drawer's edge), in screen coordinates through the window. */
    private void swipe(View row) {
        // The gesture starts 40 px inside the row's left edge and moves in five 50 px steps 20 ms
        // apart, ending 250 px to the right at 200 ms. It is sent through the decor view, so the
        // window's touch dispatch routes it to the list.
        int[] at = new int[2];
        row.getLocationOnScreen(at);
        View window = main.getWindow().getDecorView();
        float y = at[1] + 5;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 40, y, 0));
        for (int i = 1; i <= 5; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, at[0] + 40 + 50 * i, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, at[0] + 290, y, 0));
    }

    @Test public void listsTheInboxNewestFirstWithContactNames() throws Exception {
        openInbox();
        // The newer uid 12 row comes first and shows its number, the older one shows the contact's
        // name, and the Saved row is absent.
        assertEquals(List.of("+4917122222", "Erika Muster"), shownNames());
        assertEquals(View.GONE, main.findViewById(android.R.id.empty).getVisibility());
        // The undo button lies behind a shown row instead of drawing over it.
        assertTrue(row(0).findViewById(R.id.undo_button).getZ() <= row(0).findViewById(R.id.foregroundContainer).getZ());
        // The header drawn above the list gives its count room.
        list.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                list.getWidth(), list.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        // mItemDecorations and the decoration's holders map are private, so they are read by
        // reflection after the list has been drawn. The first decoration's MAIN holder must show
        // 2, the count of inbox rows, in a view with a width.
        java.lang.reflect.Field decorations = RecyclerView.class.getDeclaredField("mItemDecorations");
        decorations.setAccessible(true);
        java.lang.reflect.Field holders = MessagesHeaderItemDecoration.class.getDeclaredField("holders");
        holders.setAccessible(true);
        MessagesHeaderItemDecoration.HeaderViewHolder header = (MessagesHeaderItemDecoration.HeaderViewHolder) ((java.util.Map<?, ?>)
                holders.get(((List<?>) decorations.get(list)).get(0))).get(MessagesHeaderItemDecoration.Header.MAIN);
        assertEquals("2", header.countView.getText().toString());
        assertTrue(header.countView.getWidth() > 0);
        // A narrower list (the device turned) draws the header at its new width.
        int narrow = list.getWidth() / 2;
        list.measure(View.MeasureSpec.makeMeasureSpec(narrow, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(0, 0, narrow, list.getHeight());
        list.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                narrow, list.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        assertEquals(narrow, header.itemView.getWidth());
    }

    @Test public void numberFilterNarrowsTheList() throws Exception {
        openInbox();
        Spinner filter = (Spinner) main.findViewById(R.id.number_filter_spinner);
        // all numbers, the user's two numbers, the saved messages
        assertEquals(4, filter.getAdapter().getCount());
        // Index 2 is the user's second number, which only uid 12 was sent to; index 3 is the saved
        // messages, which hold only uid 13.
        filter.setSelection(2);
        settle();
        assertEquals(List.of("+4917122222"), shownNames());
        filter.setSelection(3);
        settle();
        assertEquals(List.of("+4917133333"), shownNames());
    }

    @Test public void tapExpandsTheVoicemailWithItsPlayerAndMarksItHeard() throws Exception {
        openInbox();
        // Row 1 is the older message, provider id 1; tapping it expands its player and marks only
        // that row as read.
        press(row(1).findViewById(R.id.info_area), 0);
        settle();
        assertTrue(row(1).findViewById(R.id.expandable_frame).getHeight() > 0);
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.seek_bar).getVisibility());
        assertEquals("1", column(1, "is_read"));
        assertEquals("0", column(2, "is_read"));
    }

    @Test public void swipeDeleteIsUndoneOrCommittedForTheServer() throws Exception {
        openInbox();
        // The swipe only hides the row behind its undo button, and undo brings it back.
        swipe(row(0));
        settle();
        assertEquals(List.of("Erika Muster"), shownNames());
        row(0).findViewById(R.id.undo_button).performClick();
        settle();
        assertEquals(List.of("+4917122222", "Erika Muster"), shownNames());

        // After a second swipe, a tap on another row commits the delete: id 2 leaves the provider
        // and a pending server command mentioning 12, the row's uid, is stored.
        swipe(row(0));
        settle();
        press(row(1).findViewById(R.id.info_area), 0); // the next tap commits
        settle();
        assertNull(column(2, "_id"));
        assertEquals(List.of("Erika Muster"), shownNames());
        assertTrue(PendingCommandStore.getInstance(RuntimeEnvironment.getApplication()).getAllCommands().toString()
                .contains("12"));
    }

    @Test public void aNewSwipeCommitsThePendingDeleteAndOnlyTheLastIsUndone() throws Exception {
        openInbox();
        swipe(row(0));
        settle();
        // The swiped row keeps its place while hidden, so row 1 is still the other message;
        // swiping it commits id 2, and the undo at row 0 restores only the second message.
        swipe(row(1));
        settle();
        assertNull(column(2, "_id"));
        assertEquals(List.of(), shownNames());
        row(0).findViewById(R.id.undo_button).performClick();
        settle();
        assertEquals(List.of("Erika Muster"), shownNames());
        assertEquals("1", column(1, "_id"));
    }

    @Test public void leavingTheScreenCommitsThePendingDelete() throws Exception {
        openInbox();
        swipe(row(0));
        settle();
        assertEquals("2", column(2, "_id"));
        // Pausing and stopping the activity commits the pending delete without any further touch.
        screen.pause().stop();
        settle();
        assertNull(column(2, "_id"));
    }

    @Test public void batchDeleteIsUndoneFromTheBarOrCommittedByBack() throws Exception {
        openInbox();
        View bar = main.findViewById(R.id.undo_bar);
        // Each round selects both rows with a long press and a tap, then deletes them from the
        // action mode. The first round is undone from the bar, and the second stays pending until
        // back commits both.
        for (int round = 0; round < 2; round++) {
            press(row(0).findViewById(R.id.info_area), 1000); // long press
            press(row(1).findViewById(R.id.info_area), 0);
            settle();
            ((Toolbar) main.findViewById(R.id.actionModeToolbar)).getMenu().performIdentifierAction(R.id.vvm_action_delete, 0);
            settle();
            assertEquals(List.of(), shownNames());
            assertEquals(View.VISIBLE, bar.getVisibility());
            // While the undo bar shows, the rows are only hidden and id 2 is still in the
            // provider.
            assertEquals("2", column(2, "_id"));
            if (round == 0) {
                bar.findViewById(R.id.undo_button).performClick();
                settle();
                assertEquals(List.of("+4917122222", "Erika Muster"), shownNames());
            }
        }
        assertEquals(View.VISIBLE, bar.getVisibility());
        main.onBackPressed();
        settle();
        assertNull(column(1, "_id"));
        assertNull(column(2, "_id"));
    }

    @Test public void multiSelectSavesTheChosenMessages() throws Exception {
        openInbox();
        // The 1000 ms press starts the selection, and the plain tap adds the second row.
        press(row(0).findViewById(R.id.info_area), 1000); // long press
        press(row(1).findViewById(R.id.info_area), 0);
        settle();
        Toolbar actionMode = (Toolbar) main.findViewById(R.id.actionModeToolbar);
        assertEquals(View.VISIBLE, actionMode.getVisibility());
        Menu menu = actionMode.getMenu();
        assertTrue(menu.findItem(R.id.vvm_action_delete).isVisible());
        assertTrue(menu.findItem(R.id.vvm_action_save).isVisible());
        // With two rows chosen, open contact is hidden while delete and save are shown.
        assertFalse(menu.findItem(R.id.vvm_action_contact_open).isVisible());

        // Saving ends the action mode and moves both rows into the Saved folder.
        menu.performIdentifierAction(R.id.vvm_action_save, 0);
        settle();
        assertEquals(View.GONE, actionMode.getVisibility());
        assertEquals("Saved", column(1, "folder"));
        assertEquals("Saved", column(2, "folder"));
    }

    @Test public void aSecondSelectionShowsEachMenuEntryOnce() throws Exception {
        openInbox();
        Toolbar actionMode = (Toolbar) main.findViewById(R.id.actionModeToolbar);
        press(row(0).findViewById(R.id.info_area), 1000); // long press
        settle();
        // The menu size after the first selection is the reference; a second selection must not
        // add its entries again.
        int entries = actionMode.getMenu().size();
        // the chosen row shows in its own colour
        assertTrue(rowColour(0) != rowColour(1));
        main.onBackPressed(); // leaves the selection
        settle();
        // Leaving the selection gives the chosen row back the colour of an unchosen row.
        assertEquals(rowColour(1), rowColour(0));
        press(row(0).findViewById(R.id.info_area), 1000);
        settle();
        assertEquals(entries, actionMode.getMenu().size());
    }

    /** Clicks the clickable view that holds the given text, in the activity or its dialogs. */
    private void click(String text) throws Exception {
        // Only dialog fragments with a live dialog are searched. From the first view whose text
        // matches, the parents are walked up to the first view with a click listener, which is
        // clicked, followed by a settle. If no dialog holds the text, an AssertionError is thrown.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                View found = find(((DialogFragment) f).getDialog().getWindow().getDecorView(), text);
                if (found != null) {
                    while (!found.hasOnClickListeners()) found = (View) found.getParent();
                    found.performClick();
                    settle();
                    return;
                }
            }
        }
        throw new AssertionError("no " + text);
    }

    private static View find(View view, String text) {
        // Depth-first search in child order that returns the first TextView, buttons included,
        // whose text equals the given text, or null.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void openPlayerOfErika() throws Exception {
        // Expands row 1, the message from the contact, so its player buttons become usable.
        openInbox();
        press(row(1).findViewById(R.id.info_area), 0);
        settle();
    }

    @Test public void contextMenuSharesTheVoicemailThroughTheFileProvider() throws Exception {
        openPlayerOfErika();
        row(1).findViewById(R.id.voicemail_player_contact_button).performClick();
        settle();
        // The share entry is chosen by a string resource's text. The SEND intent's stream must use
        // the share provider's authority, and a file named after the row's display name must hold
        // the AMR header written at insert.
        click(main.getString(2131231063));
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("de.meldalio.tpd.sbp.shareprovider", stream.getAuthority());
        assertEquals("#!AMR\n", new String(FileUtils.readFileToByteArray(
                new File(main.getFilesDir(), "11-voicemail.amr"))));
    }

    @Test public void replyReachesTheSenderByCallOrMessage() throws Exception {
        openPlayerOfErika();
        row(1).findViewById(R.id.call_back_button).performClick();
        settle();
        // Call back offers the contact's number in a dialog; choosing it must start ACTION_CALL
        // with a tel: URI for that number.
        click("+4930111111");
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+4930111111", call.getDataString());

        row(1).findViewById(R.id.voicemail_player_contact_button).performClick();
        settle();
        click(main.getString(2131231064));
        // The reply entry opens a dialog whose SMS button is found by id and clicked. After the
        // number is chosen, SENDTO must carry an smsto: URI with the plus sign encoded as %2B.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                View sms = ((DialogFragment) f).getDialog().findViewById(R.id.button_reply_via_sms);
                if (sms != null) sms.performClick();
            }
        }
        settle();
        click("+4930111111");
        Intent sms = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:%2B4930111111", sms.getDataString());
    }
}
