/*
 * Tests the main activity against a local Host backend that one static field shares across the
 * whole class; it is started before all tests and stopped after them. Most tests reach the main
 * screen through logInAndOpen, which reuses LoginActivityTest.submit and builds the activity from
 * the intent the login started. The click and back helpers idle the main looper afterwards, so
 * fragment transactions have settled before any assertion. navigationIcon reports which drawable
 * resource the toolbar's icon was created from. A test that changes host.settings restores it in a
 * finally block, because later tests see the same host.
 */
package de.meldalio.tpd.sbp.app;

import static de.meldalio.tpd.sbp.auth.sam3.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.squareup.otto.Subscribe;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.auth.LoginActivityHelper;
import de.meldalio.tpd.sbp.auth.LogoutConfirmDialog;
import de.meldalio.tpd.sbp.auth.sam3.LoginActivity;
import de.meldalio.tpd.sbp.auth.sam3.LoginActivityTest;
import de.meldalio.tpd.sbp.testing.Contacts;
import de.meldalio.tpd.sbp.testing.Host;
import de.meldalio.tpd.sbp.ui.callmanager.callforwarding.PhoneNumberPickHelper;
import de.meldalio.tpd.sbp.ui.callmanager.callforwarding.event.PhoneNumberAvailableEvent;
import de.meldalio.tpd.sbp.ui.greeting.selection.GreetingSelectionFragment;
import de.meldalio.tpd.sbp.ui.help.FaqFragment;
import de.meldalio.tpd.sbp.ui.inbox.InboxFragment;
import de.meldalio.tpd.sbp.ui.information.ImprintFragment;
import de.meldalio.tpd.sbp.ui.information.InfoFragment;
import de.meldalio.tpd.sbp.ui.privacy.PrivacyFragment;
import de.meldalio.tpd.sbp.ui.settings.SettingsFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The main screen: side menu, main flow, back order, the version check on resume and the pick relay. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Every test in the class uses this field, so any change to its settings persists until it is
     * put back.
     */
    private static Host host;

    @BeforeClass public static void startHost() throws Exception {
        host = Host.start();
    }

    @AfterClass public static void stopHost() {
        host.stop();
    }

    /** Logs in through the login screen, which hands over to the main screen. */
    private static MainActivity logInAndOpen() throws Exception {
        // Submits the host's configured credentials with remember-me set. The login must finish
        // and start the main screen, otherwise the class-name check below fails.
        LoginActivity login = LoginActivityTest.submit(host.settings.user, host.settings.password, true);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs work posted during setup, such as showing the first fragment, before callers
        // inspect the activity.
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Click handlers may commit fragment transactions asynchronously. Idling runs them, so
        // getCurrentFragment reflects the click.
        ShadowLooper.idleMainLooper();
    }

    private static void back(MainActivity activity) {
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
    }

    private static int navigationIcon(MainActivity activity) {
        // The icon is compared by the resource id it was created from, because a Drawable object
        // cannot be compared to an R.drawable constant.
        return shadowOf(((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon()).getCreatedFromResId();
    }

    @Test public void theMainScreenOpensOnTheInboxBelowItsOwnToolbar() throws Exception {
        MainActivity main = logInAndOpen();
        // The side menu fragment lives in its own container, separate from the content fragment
        // that getCurrentFragment returns.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.side_menu_other) instanceof SideMenuFragment);
        assertTrue(main.getCurrentFragment() instanceof InboxFragment);
        assertEquals(View.GONE, main.findViewById(R.id.toolbar).getVisibility());
    }

    @Test public void eachSideMenuEntryOpensItsScreen() throws Exception {
        MainActivity main = logInAndOpen();
        // entries and screens are parallel arrays: clicking entries[i] must show screens[i]. The
        // inbox comes last, so switching back to it from another screen is also checked.
        int[] entries = {R.id.side_menu_greetings, R.id.side_menu_call_settings, R.id.side_menu_help,
                R.id.side_menu_info, R.id.side_menu_privacy, R.id.side_menu_inbox};
        Class<?>[] screens = {GreetingSelectionFragment.class, SettingsFragment.class, FaqFragment.class,
                InfoFragment.class, PrivacyFragment.class, InboxFragment.class};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            assertEquals(screens[i], main.getCurrentFragment().getClass());
        }
        // Logout opens a confirmation dialog rather than a screen, so it is checked separately
        // after the loop.
        click(main, R.id.side_menu_logout);
        boolean shown = false;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Accumulating with |= means any showing LogoutConfirmDialog satisfies the check,
            // wherever it sits in the fragment list.
            shown |= fragment instanceof LogoutConfirmDialog && ((LogoutConfirmDialog) fragment).getDialog().isShowing();
        }
        assertTrue(shown);
    }

    @Test public void backPopsTheDetailScreenThenLeadsToTheInboxThenLeaves() throws Exception {
        MainActivity main = logInAndOpen();
        click(main, R.id.side_menu_info);
        // Unlike the inbox, which hides the toolbar, the info screen shows it with its own title.
        assertEquals(View.VISIBLE, main.findViewById(R.id.toolbar).getVisibility());
        assertEquals(main.getString(2131231263), main.getTitle().toString());
        // A top-level screen shows the hamburger icon. The imprint detail below switches it to the
        // back arrow.
        assertEquals(R.drawable.ic_hamburger_black_24dp, navigationIcon(main));

        click(main, R.id.info_imprint_row);
        assertTrue(main.getCurrentFragment() instanceof ImprintFragment);
        assertEquals(R.drawable.ic_arrow_back_white_24dp, navigationIcon(main));

        // The first back press pops the imprint detail and brings back the hamburger. The second,
        // from a top-level screen other than the inbox, leads to the inbox. The third, from the
        // inbox, finishes the activity.
        back(main);
        assertTrue(main.getCurrentFragment() instanceof InfoFragment);
        assertEquals(R.drawable.ic_hamburger_black_24dp, navigationIcon(main));
        back(main);
        assertTrue(main.getCurrentFragment() instanceof InboxFragment);
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test public void aMinimalVersionAboveTheAppsSendsTheUserToTheLogin() throws Exception {
        // The test expects a minimal client version of 2316 to force a redirect to the login. The
        // finally block puts back 2315 so the later tests, which share the host, are not
        // redirected too.
        host.settings.minimalClientVersion = 2316;
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The version check completes asynchronously, so the test polls.
            // peekNextStartedActivity leaves the intent queued for the getNextStartedActivity call
            // that follows.
            await(() -> shadowOf(main).peekNextStartedActivity() != null);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            // The default of -1 makes a missing extra fail this equality instead of passing by
            // accident.
            assertEquals(LoginActivityHelper.REFRESH_TYPE_REFRESH, next.getIntExtra("EXTRA_REFRESH_TYPE", -1));
        } finally {
            host.settings.minimalClientVersion = 2315;
        }
    }

    @Test public void aPickedNumberGoesToTheBus() throws Exception {
        // Registers the Contacts test provider under the contacts authority, so the URI returned
        // below resolves to a phone number.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final List<String> numbers = new ArrayList<>();
        // Otto finds the handler by its @Subscribe annotation and calls it for each
        // PhoneNumberAvailableEvent posted on the activity's bus.
        main.bus.register(new Object() {
            @Subscribe public void picked(PhoneNumberAvailableEvent event) {
                numbers.add(event.phoneNumber);
            }
        });
        Intent pick = PhoneNumberPickHelper.createPickIntent();
        main.startActivityForResult(pick, 43);
        // receiveResult matches the result to the intent started just above, so the pick has to be
        // started first.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://com.android.contacts/data/phones/1")));
        // Expects the number that the Contacts provider holds for phone row 1.
        assertEquals("030777888", numbers.get(0));
    }
}
