/*
 * Tests the greeting overview opened from the side menu, against a host started once for the class
 * and a main activity built fresh for each test. The overview asks for a Greetings sync when it
 * opens. The tests find that sync among the started services and run it against the host, so rows
 * on the server reach the local provider and the checkboxes. Choosing a greeting works the other
 * way: it first clears the local active flag, and then the next requested sync clears the server's
 * flag. A separate test loads hand-built cursors into GreetingSettings with no UI involved.
 */
package de.meldalio.tpd.sbp.ui.greeting.selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.view.View;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.app.MainActivity;
import de.meldalio.tpd.sbp.greeting.GreetingHelper;
import de.meldalio.tpd.sbp.greeting.GreetingType;
import de.meldalio.tpd.sbp.provider.VoicemailProvider;
import de.meldalio.tpd.sbp.testing.Host;
import de.meldalio.tpd.sbp.testing.Mailbox;
import de.meldalio.tpd.sbp.ui.greeting.record.RecordGreetingFragmentTest;


import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The greeting overview from the side menu: the active greeting after a sync, the standard greeting. */
@RunWith(RobolectricTestRunner.class)
public class GreetingSelectionFragmentTest {

    /**
     * Shared by every test in the class; the greetings folder is emptied before each test, so
     * tests cannot see each other's greetings.
     */
    private static Host host;
    private MainActivity activity;

    @BeforeClass public static void startHost() throws Exception {
        host = Host.start();
    }

    @AfterClass public static void stopHost() {
        host.stop();
    }

    @Before public void setUp() throws Exception {
        // Empty the server's greetings folder before the activity starts, so the sync triggered by
        // one test never brings in another test's greeting.
        Mailbox.greetingsFolder(host).deleteAllMessages();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Setup posts work to the main looper; running it here leaves the activity settled before
        // the first click.
        ShadowLooper.idleMainLooper();
    }

    /** Clicks and lets the main looper run (ButterKnife's click listeners take one click per loop). */
    private void click(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the Greetings sync the app has asked for last. */
    private static void runRequestedSync() throws Exception {
        // The loop drains the queue of started services and keeps only the last one, which is the
        // sync the most recent action asked for.
        Intent sync = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            sync = next;
        }
        // Guard that the service found really is a Greetings sync before running it against the
        // host.
        assertEquals("Greetings", sync.getDataString());
        RecordGreetingFragmentTest.runSync(host, sync);
    }

    /** The server holds an active personal greeting; the overview opens and its sync brings it in. */
    private GreetingSelectionFragment openWithActivePersonalGreeting() throws Exception {
        // Seed the server with a greeting before the overview opens, so the sync the overview
        // requests has something to bring in.
        Mailbox.greeting(host, "normal-greeting", 4, true);
        click(R.id.side_menu_greetings);
        // Take the fragment before the sync runs: the lambda below reads its checkbox while the
        // sync result arrives.
        final GreetingSelectionFragment fragment = (GreetingSelectionFragment) activity.getCurrentFragment();
        runRequestedSync();
        // The sync result reaches the UI asynchronously, so poll until the personal checkbox turns
        // on.
        RecordGreetingFragmentTest.waitFor(() -> fragment.mPersonalTypeActive.isChecked());
        return fragment;
    }

    @Test public void theOverviewShowsTheActiveGreetingOfTheSyncedRows() throws Exception {
        GreetingSelectionFragment fragment = openWithActivePersonalGreeting();
        assertFalse(fragment.mStandardTypeActive.isChecked());
        assertEquals(View.VISIBLE, fragment.personalGreetingRecorded.getVisibility());
        assertEquals(View.INVISIBLE, fragment.personalGreetingAdvert.getVisibility());
        assertEquals(activity.getString(R.string.fragment_voicemail_greeting_no_personal_standard_greeting_selected_subtitle_personal_active),
                fragment.mNoPersonalStandardGreetingSubtitle.getText().toString());

        // Tapping the standard row swaps the overview for the selection list; back must undo that
        // inside the same fragment and must not pop it.
        click(R.id.greeting_standard_row);
        assertEquals(View.VISIBLE, fragment.mSelectionContainer.getVisibility());
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertSame(fragment, activity.getCurrentFragment());
        assertEquals(View.VISIBLE, fragment.mOverviewContainer.getVisibility());
        assertEquals(View.INVISIBLE, fragment.mSelectionContainer.getVisibility());
    }

    @Test public void choosingTheStandardGreetingClearsTheFlagHereAndOnTheServer() throws Exception {
        final GreetingSelectionFragment fragment = openWithActivePersonalGreeting();
        // Open the selection, then pick the numbered row; the overview returns straight away,
        // while the checkboxes update later.
        click(R.id.greeting_standard_row);
        click(R.id.greeting_numbered_row);
        assertEquals(View.VISIBLE, fragment.mOverviewContainer.getVisibility());
        RecordGreetingFragmentTest.waitFor(() -> fragment.mStandardTypeActive.isChecked() && !fragment.mPersonalTypeActive.isChecked());
        // Read the local provider directly to show the flag was cleared before any sync ran.
        try (Cursor rows = RuntimeEnvironment.getApplication().getContentResolver().query(VoicemailProvider.BASE_URI,
                new String[] {"is_active_greeting"}, "folder = ?", new String[] {"Greetings"}, null)) {
            assertTrue(rows.moveToFirst());
            assertEquals(0, rows.getInt(0));
        }

        // Only the next requested sync carries the change to the server, after which the greeting
        // no longer has the GREETING_ON flag.
        runRequestedSync();
        assertFalse(Mailbox.greetingsFolder(host).getMessages().get(0).getFlags().contains(Mailbox.GREETING_ON));
    }

    /** The newest row of each type decides; a full greeting counts only while it is active. */
    @Test public void theNewestGreetingOfEachTypeDecidesWhichIsActive() {
        // Message 3 is the newest row with the full greeting's type and is not active, so the
        // older active message 1 of that type is ignored and message 2's type wins; message 3
        // still supplies the full greeting's URI.
        MatrixCursor rows = new MatrixCursor(GreetingHelper.columns);
        rows.addRow(new Object[] {3L, 3000L, 4, 5, 0});
        rows.addRow(new Object[] {2L, 2000L, 2, 6, 1});
        rows.addRow(new Object[] {1L, 1000L, 4, 5, 1});
        GreetingSettings settings = new GreetingSettings();
        settings.loadGreetings(rows);
        assertEquals(GreetingType.NAME_ONLY, settings.getGreetingType());
        assertEquals(GreetingHelper.getMessageUri(3), settings.getGreetingUri(GreetingType.FULL_GREETING));

        // A second load replaces the first: with only an inactive row left, the type falls back to
        // the default and no full greeting remains.
        rows = new MatrixCursor(GreetingHelper.columns);
        rows.addRow(new Object[] {2L, 2000L, 2, 6, 0});
        settings.loadGreetings(rows);
        assertEquals(GreetingType.DEFAULT_GREETING, settings.getGreetingType());
        assertFalse(settings.hasFullGreeting());
    }
}
