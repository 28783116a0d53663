package de.meldalio.tpd.sbp.ui.callmanager;

import static de.meldalio.tpd.sbp.auth.sam3.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.meldalio.pde.codelibrary.ui.components.inputfields.PDEInputField;
import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.app.MainActivity;
import de.meldalio.tpd.sbp.auth.sam3.LoginActivity;
import de.meldalio.tpd.sbp.auth.sam3.LoginActivityTest;
import de.meldalio.tpd.sbp.preference.DefaultPreference;
import de.meldalio.tpd.sbp.testing.Contacts;
import de.meldalio.tpd.sbp.testing.Host;
import de.meldalio.tpd.sbp.ui.callmanager.dialblocking.DialBlockingField;
import de.meldalio.tpd.sbp.widget.LoadingState;
import de.meldalio.tpd.vvm.commons.preference.PreferenceHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The call manager's jobs against the backend stand-in: logged in through the login screen, opened from the
 * side menu, one tab of the settings pager each.
 */
@RunWith(RobolectricTestRunner.class)
public class CallManagerTest {

    private static final String NUMBER = "+4930123456";
    private static Host host;

    /** Before the app is created: it reads the stand-in's address at its start. */
    @BeforeClass public static void startHost() throws Exception {
        host = Host.start();
    }

    @AfterClass public static void stopHost() {
        host.stop();
    }

    /** Logs in through the login screen and opens the call settings from the side menu. */
    static MainActivity openSettings(Host host) throws Exception {
        // Stored before the main activity is built from the login's intent, so the flag is already
        // set when that activity starts.
        new PreferenceHelper(RuntimeEnvironment.getApplication()).putBoolean(DefaultPreference.TUTORIAL_SHOWN, true);
        LoginActivity login = LoginActivityTest.submit(host.settings.user, host.settings.password, true);
        // Under Robolectric the started activity is only recorded; the test takes that intent and
        // builds MainActivity from it, so anything the login put into it arrives.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        main.findViewById(R.id.side_menu_call_settings).performClick();
        // Runs the fragment transaction the side menu click posted, so getCurrentFragment returns
        // the call settings.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The fragment of the tab at the position once it reached the given state. */
    static AbstractCallManagerFragment tab(MainActivity main, int position, LoadingState state) throws Exception {
        Fragment settings = main.getCurrentFragment();
        ViewPager pager = (ViewPager) settings.getView().findViewById(R.id.call_manager_pager);
        await(() -> pager.getVisibility() == View.VISIBLE);
        pager.setCurrentItem(position);
        // A one-element array because the polling lambda can't assign a local; it is never
        // cleared, so once set it keeps its match on later polls, and among several matches the
        // last in the manager's list wins.
        AbstractCallManagerFragment[] shown = new AbstractCallManagerFragment[1];
        await(() -> {
            for (Fragment f : settings.getChildFragmentManager().getFragments()) {
                // Only the visible tab with a view counts, since the pager also keeps neighbouring
                // tabs' fragments; the cast assumes the state observable is a BehaviorSubject,
                // whose getValue reads the current state without subscribing.
                if (f instanceof AbstractCallManagerFragment && f.getUserVisibleHint() && f.getView() != null
                        && ((rx.subjects.BehaviorSubject<?>) ((AbstractCallManagerFragment) f).getTaskManager()
                                .getStateObservable()).getValue() == state) {
                    shown[0] = (AbstractCallManagerFragment) f;
                }
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    /** The page of the tab at the position, loaded. */
    private static View page(MainActivity main, int position) throws Exception {
        return tab(main, position, LoadingState.DONE_SUCCESS).getView();
    }

    private static Fragment dialog(MainActivity main, String tag) {
        Fragment settings = main.getCurrentFragment();
        Fragment dialog = settings.getChildFragmentManager().findFragmentByTag(tag);
        // Dialogs can sit in the settings fragment's child manager or in the activity's own; null
        // when neither holds the tag.
        return dialog != null ? dialog : main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Clicks the dialog's button that reads the given string. */
    private static void press(Fragment dialog, int textRes) throws Exception {
        ViewGroup buttons = (ViewGroup) dialog.getView().findViewById(R.id.dialog_button_container);
        String text = dialog.getString(textRes);
        // Clicks every button with that text and, when none matches, clicks nothing without
        // failing, unlike getPrimary.
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (buttons.getChildAt(i) instanceof TextView && text.contentEquals(((TextView) buttons.getChildAt(i)).getText())) {
                buttons.getChildAt(i).performClick();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private static String text(View view, int rowId, int textId) {
        // The text view is looked up inside the row because several rows reuse the same child ids.
        return ((TextView) view.findViewById(rowId).findViewById(textId)).getText().toString();
    }

    private static void tick(View dialogView, int fieldId) {
        dialogView.findViewById(fieldId).findViewById(R.id.checkbox).performClick();
        ShadowLooper.idleMainLooper();  // ButterKnife's click debouncing lets the next click through
    }

    @Test public void forwardingRuleSavedIsReadBackAndShown() throws Exception {
        // Registered before the pick so the returned content URI resolves: Contacts answers
        // /data/phones/1 with 030777888, the number the form must then show.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        MainActivity main = openSettings(host);
        View page = page(main, 0);
        // The subtext both forwarding rows show before the edit; the busy row still shows it
        // afterwards, so only the edited rule changed.
        String voicebox = main.getString(2131231129);
        assertEquals(voicebox, text(page, R.id.callforwarding_no_answer, R.id.callforwarding_item_subtext));

        page.findViewById(R.id.callforwarding_no_answer).findViewById(R.id.callforwarding_item_layout).performClick();
        ShadowLooper.idleMainLooper();
        Fragment edit = dialog(main, "CallForwardingRuleEditDialog");
        View form = edit.getView();
        form.findViewById(R.id.targetNumberPickButton).performClick();
        // The pick starts an activity for result, which Robolectric only records; its result is
        // fed back by hand with the phone entry's URI.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://com.android.contacts/data/phones/1")));
        assertEquals("030777888", ((PDEInputField) form.findViewById(R.id.targetNumberField)).getText().toString());
        ((android.widget.SeekBar) form.findViewById(R.id.time_seekbar)).setProgress(25);
        press(edit, R.string.button_ok);

        await(() -> host.backend.getState("callForwardingRuleGroups", NUMBER).contains("030777888"));
        await(() -> "030777888".equals(text(page, R.id.callforwarding_no_answer, R.id.callforwarding_item_subtext)));
        assertEquals("30", host.backend.getState("callForwardingNoAnswerSeconds", NUMBER));
        assertEquals(main.getString(2131231125, 30), text(page, R.id.callforwarding_no_answer, R.id.callforwarding_item_text));
        assertEquals(voicebox, text(page, R.id.callforwarding_line_busy, R.id.callforwarding_item_subtext));
    }

    @Test public void unconditionalForwardingTurnsTheOthersOff() throws Exception {
        // Snapshot of the rule groups, put back in finally so the unconditional rule doesn't leak
        // into later tests even when an assertion fails.
        String rules = host.backend.getState("callForwardingRuleGroups", NUMBER);
        try {
            unconditionalOn();
        } finally {
            host.backend.setState("callForwardingRuleGroups", NUMBER, rules);
        }
    }

    private void unconditionalOn() throws Exception {
        MainActivity main = openSettings(host);
        View page = page(main, 0);
        page.findViewById(R.id.callforwarding_immediately).findViewById(R.id.toggle).performClick();
        await(() -> host.backend.getState("callForwardingRuleGroups", NUMBER).contains("\"unconditional\":{\"target\":\"sprachbox\",\"active\":true}"));
        await(() -> page.findViewById(R.id.callforwarding_no_answer).findViewById(R.id.callforwarding_item_overlay).getVisibility() == View.VISIBLE);
        for (int row : new int[]{R.id.callforwarding_no_answer, R.id.callforwarding_line_busy}) {
            assertFalse(((android.widget.CompoundButton) page.findViewById(row).findViewById(R.id.toggle)).isChecked());
            assertEquals(View.VISIBLE, page.findViewById(row).findViewById(R.id.callforwarding_item_overlay).getVisibility());
        }
        // A row for all callers can't be edited while the unconditional rule is on.
        page.findViewById(R.id.callforwarding_line_busy).findViewById(R.id.callforwarding_item_layout).performClick();
        ShadowLooper.idleMainLooper();
        // No edit dialog in either fragment manager means the click on the locked row was
        // swallowed.
        assertEquals(null, dialog(main, "CallForwardingRuleEditDialog"));
    }

    @Test public void choosingTheSecondNumberTurnsNoForwardingOn() throws Exception {
        MainActivity main = openSettings(host);
        // Kept to tell the rebuilt page from the old one.
        View first = page(main, 0);
        ((android.widget.Spinner) main.findViewById(R.id.number_chooser)).setSelection(1);
        // The pager rebuilds its pages for the chosen number; no other row's switch state lands on "Always".
        await(() -> page(main, 0) != first);
        // Fetched again because the page found inside the polling lambda isn't kept.
        View page = page(main, 0);
        assertFalse(host.backend.getState("callForwardingRuleGroups", "+4930654321").contains("unconditional"));
        assertFalse(((android.widget.CompoundButton) page.findViewById(R.id.callforwarding_immediately).findViewById(R.id.toggle)).isChecked());
    }

    @Test public void incomingBlockingByTheBlacklistIsSavedAndShown() throws Exception {
        // Seeded before the tab loads, so the blacklist exists when the page reads the settings.
        host.backend.setState("incomingCallBlockerBlacklist", NUMBER, "[\"030111222\"]");
        MainActivity main = openSettings(host);
        View page = page(main, 2);
        // Hidden while no blocking rule is saved; it must be visible after the save below.
        assertEquals(View.GONE, page.findViewById(R.id.rules_list).getVisibility());
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.call_blocking_setup).performClick();
        ShadowLooper.idleMainLooper();
        Fragment edit = dialog(main, "CallBlockingDialogFragment");
        View form = edit.getView();
        assertEquals(View.GONE, form.findViewById(R.id.call_blocking_whitelist).getVisibility());
        tick(form, R.id.call_blocking_all);
        tick(form, R.id.call_blocking_blacklist_standard);
        tick(form, R.id.call_blocking_anonymous);
        // Ticking all, then the blacklist and anonymous options, leaves all unchecked: a specific
        // option clears the catch-all one.
        assertFalse(((DialBlockingField) form.findViewById(R.id.call_blocking_all)).isChecked());
        // The same string resource getPrimary looks for, the dialog's primary button.
        press(edit, 2131231233);

        // Waits on the saved settings JSON, then checks the anonymous flag in that same stored
        // value.
        await(() -> host.backend.getState("incomingCallBlockerSettings", NUMBER).contains("\"blockBlacklist\""));
        assertTrue(host.backend.getState("incomingCallBlockerSettings", NUMBER).contains("\"alwaysBlockAnonymous\":true"));
        await(() -> page.findViewById(R.id.rules_list).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.call_blocking_blacklist_standard).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.call_blocking_anonymous).getVisibility());
        // The summary shows the two chosen options and hides the all row.
        assertEquals(View.GONE, page.findViewById(R.id.call_blocking_all).getVisibility());
        assertEquals(main.getString(2131231078), ((TextView) page.findViewById(R.id.call_blocking_title)).getText().toString());
    }

    @Test public void dialBlockingCategoryIsSavedAndShownAndTheDialogKeepsItsRules() throws Exception {
        MainActivity main = openSettings(host);
        View page = page(main, 1);
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.dial_blocking_setup).performClick();
        ShadowLooper.idleMainLooper();
        Fragment edit = dialog(main, "DialBlockingDialogFragment");
        View form = edit.getView();
        DialBlockingField all = (DialBlockingField) form.findViewById(R.id.blocking_all);
        DialBlockingField premium = (DialBlockingField) form.findViewById(R.id.option_premium);
        // The primary button is disabled before any option is ticked.
        assertFalse(((de.meldalio.pde.codelibrary.ui.components.buttons.PDEButton) getPrimary(edit)).isEnabled());
        tick(form, R.id.option_premium);
        // Premium then all clears premium; ticking premium again clears all, so the two exclude
        // each other.
        tick(form, R.id.blocking_all);
        assertFalse(premium.isChecked());
        tick(form, R.id.option_premium);
        assertFalse(all.isChecked());
        // Ticking foreign_all disables the foreign_expensive checkbox; the second tick undoes it,
        // leaving premium as the only change and the primary button enabled.
        tick(form, R.id.foreign_all);
        assertFalse(form.findViewById(R.id.foreign_expensive).findViewById(R.id.checkbox).isEnabled());
        tick(form, R.id.foreign_all);
        assertTrue(getPrimary(edit).isEnabled());
        press(edit, 2131231233);

        // Premium is saved as true while offshoreConnections stays false, because foreign_all
        // ended unticked.
        await(() -> host.backend.getState("outgoingCallBlocker", NUMBER).contains("\"premiumRatedService\":true"));
        assertTrue(host.backend.getState("outgoingCallBlocker", NUMBER).contains("\"offshoreConnections\":false"));
        await(() -> page.findViewById(R.id.dial_blocking_option_premium).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.dial_blocking_option_service_numbers).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.dial_blocking_all).getVisibility());
        assertEquals(main.getString(2131231150), ((TextView) page.findViewById(R.id.dial_blocking_title)).getText().toString());
    }

    private static View getPrimary(Fragment dialog) {
        ViewGroup buttons = (ViewGroup) dialog.getView().findViewById(R.id.dialog_button_container);
        String text = dialog.getString(2131231233);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (buttons.getChildAt(i) instanceof TextView && text.contentEquals(((TextView) buttons.getChildAt(i)).getText())) {
                return buttons.getChildAt(i);
            }
        }
        // Unlike press, a missing button fails the test here.
        throw new AssertionError("no button " + text);
    }

    @Test public void displaySwitchesSaveAndLockByTheInstanceSetting() throws Exception {
        // Instance-wide switch, set back to true in finally for the other tests.
        host.backend.setState("displayOutgoing", "instance", "false");
        try {
            MainActivity main = openSettings(host);
            View page = page(main, 3);
            android.widget.CompoundButton in = (android.widget.CompoundButton) page.findViewById(R.id.displayNumberInSwitch);
            assertFalse(in.isChecked());
            // While the instance setting is false only the outgoing switch is covered by its
            // overlay.
            assertEquals(View.GONE, page.findViewById(R.id.displayNumberMasterInOverlay).getVisibility());
            assertEquals(View.VISIBLE, page.findViewById(R.id.displayNumberMasterOutOverlay).getVisibility());
            in.performClick();
            ShadowLooper.idleMainLooper();
            await(() -> host.backend.getState("phoneNumberSettings", NUMBER).contains("\"displayIncomingPhoneNumber\":false"));
            await(() -> in.isChecked());

            // Clicking the locking overlay opens the reload error dialog rather than changing the
            // setting.
            page.findViewById(R.id.displayNumberMasterOutOverlay).performClick();
            ShadowLooper.idleMainLooper();
            assertNotNull(dialog(main, "ReloadSettingsErrorDialog"));
        } finally {
            host.backend.setState("displayOutgoing", "instance", "true");
        }
    }

    @Test public void aServerErrorShowsTheDialog() throws Exception {
        MainActivity main = openSettings(host);
        // Loads the first tab while the number still exists, so the pager is in place before the
        // removal.
        page(main, 0);
        // The line is taken off the account on the server meanwhile: its resources answer 404 with an unknown code.
        host.settings.phoneNumbers.remove(NUMBER);
        try {
            ViewPager pager = (ViewPager) main.getCurrentFragment().getView().findViewById(R.id.call_manager_pager);
            pager.setCurrentItem(2);
            await(() -> main.getSupportFragmentManager().findFragmentByTag("DIALOG_SERVER_ERROR") != null);
        } finally {
            // Put back at the front, where Mailbox.message reads the recipient, so later tests
            // find the line again.
            host.settings.phoneNumbers.add(0, NUMBER);
        }
    }
}
