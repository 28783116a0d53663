/*
 * Tests the login screen against the Host backend. The class starts the backend once, and
 * individual tests alter its settings (tar pit, minimal client version, locked account, PSTN
 * customer, phone numbers, server failure, a stopped backend) and put them back. The public static
 * helpers submit and await are also used by other test classes. submit fills in the form, clicks
 * login, and waits until the activity is finishing or its username field is enabled. Dialog checks
 * read every text of shown dialogs through dialogTexts, which walks each dialog's view tree with
 * collect.
 */
package de.meldalio.tpd.sbp.auth.sam3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.app.MainActivity;
import de.meldalio.tpd.sbp.app.SingleChildFragmentActivity;
import de.meldalio.tpd.sbp.auth.InsufficientVersionDialog;
import de.meldalio.tpd.sbp.auth.PstnDialog;
import de.meldalio.tpd.sbp.preference.UserPreference;
import de.meldalio.tpd.sbp.testing.Host;
import de.meldalio.tpd.sbp.ui.dialog.StyledDialogFragment;
import de.meldalio.tpd.sbp.ui.help.FaqFragment;
import de.meldalio.tpd.vvm.commons.preference.PreferenceHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The login screen against the backend stand-in: the login chain, its error dialogs and the button rules. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static Host host;

    /** Before the app is created: its environment reads the stand-in's address once. */
    @BeforeClass public static void startHost() throws Exception {
        host = Host.start();
    }

    @AfterClass public static void stopHost() {
        host.stop();
    }

    /** Opens the login screen, fills it in and submits; returns once the login has ended either way. */
    public static LoginActivity submit(String user, String password, boolean rememberMe) throws Exception {
        // Each call builds a fresh login activity, so earlier submits leave no input behind.
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.usernameInputField.setText(user);
        activity.passwordInputField.setText(password);
        if (rememberMe) {
            // Clicking toggles the checkbox, so this turns remember-me on only if the box starts
            // unchecked.
            activity.rememberPasswordCheckbox.performClick();
        }
        activity.loginButton.performClick();
        // A successful login finishes the activity. A failed one leaves it open with the username
        // field enabled, so either outcome ends the wait.
        await(new Callable<Boolean>() {
            @Override public Boolean call() {
                return activity.isFinishing() || activity.usernameInputField.isEnabled();
            }
        });
        return activity;
    }

    /** Runs the main looper until the condition holds, for at most 20 s. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The deadline is computed once: 20000 ms from the first check.
        long end = System.currentTimeMillis() + 20000;
        // Idles before the first check, so work already posted counts toward the condition.
        ShadowLooper.idleMainLooper();
        while (!condition.call()) {
            // Each pass fails once the deadline has passed. Otherwise it sleeps 20 ms so
            // background threads can progress, then idles the looper to deliver their results.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The texts of the shown dialog of that type, empty if none is shown. */
    private static List<String> dialogTexts(LoginActivity activity, Class<? extends DialogFragment> type) {
        // Idles first, so dialogs shown through posted transactions are already in the fragment
        // list.
        ShadowLooper.idleMainLooper();
        List<String> texts = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only dialogs currently showing contribute. A fragment of the type whose dialog is
            // hidden adds nothing.
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog().isShowing()) {
                collect(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Every TextView contributes, including titles, messages and buttons, in depth-first
        // order.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test public void loginLandsOnTheMainScreenAndLaterStartsThere() throws Exception {
        LoginActivity activity = submit(host.settings.user, host.settings.password, true);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.loginController.isLoggedIn());
        assertEquals(host.settings.user, activity.loginController.getUsername());
        assertNotNull(new TokenStore(activity, "TCS").getRefreshToken());
        assertNotNull(new TokenStore(activity, "VVM").getRefreshToken());

        // After a remembered login, a newly built login screen is expected to finish at once and
        // forward to the main screen.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test public void anotherUsersLoginClearsThePreviousUsersDataAndWithoutRememberMeKeepsNoRefreshToken() throws Exception {
        LoginActivity first = submit(host.settings.user, host.settings.password, true);
        PreferenceHelper preferences = new PreferenceHelper(first.getApplication());
        // A user preference set for the first user must be cleared when a different user logs in.
        preferences.putBoolean(UserPreference.TAGGING_ENABLED, true);
        first.loginController.logout();
        String user = host.settings.user;
        // The host's user is switched to a second account and restored in finally, because later
        // tests use the original credentials.
        host.settings.user = "other@example.test";
        try {
            LoginActivity second = submit(host.settings.user, host.settings.password, false);
            assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
            assertEquals("other@example.test", second.loginController.getUsername());
            assertFalse(preferences.getBoolean(UserPreference.TAGGING_ENABLED));
            // without remember-me the refresh tokens are revoked: the session lasts as long as the process
            assertNull(new TokenStore(second, "TCS").getRefreshToken());
            assertNull(new TokenStore(second, "VVM").getRefreshToken());
            assertTrue(second.loginController.isLoggedIn());
        } finally {
            host.settings.user = user;
        }
    }

    @Test public void wrongPasswordShowsTheDialogAndLocksTheButtonForTheTarPit() throws Exception {
        // A one-second tar pit keeps the test short. The login button stays disabled until it
        // ends, and the await below waits for it to be enabled again.
        host.settings.tarPitSeconds = 1;
        final LoginActivity activity = submit(host.settings.user, "wrong", true);
        assertFalse(activity.isFinishing());
        assertTrue(dialogTexts(activity, StyledDialogFragment.class).contains(activity.getString(R.string.login_error_wrong_credentials_message)));
        assertFalse(activity.loginButton.isEnabled());
        assertFalse(activity.loginController.isLoggedIn());
        // Typing while the tar pit runs leaves the button locked.
        activity.passwordInputField.setText("wrong again");
        assertFalse(activity.loginButton.isEnabled());
        // Polls until the tar pit has passed and the button is enabled again.
        await(new Callable<Boolean>() {
            @Override public Boolean call() {
                return activity.loginButton.isEnabled();
            }
        });
    }

    @Test public void aMinimalVersionAboveThisBuildForcesTheUpdate() throws Exception {
        // As in MainActivityTest, 2316 is expected to be refused, and 2315 is put back for the
        // remaining tests.
        host.settings.minimalClientVersion = 2316;
        try {
            LoginActivity activity = submit(host.settings.user, host.settings.password, true);
            assertTrue(dialogTexts(activity, InsufficientVersionDialog.class).contains(activity.getString(R.string.UpdateRequiredMessage)));
            assertFalse(activity.loginController.isLoggedIn());
        } finally {
            host.settings.minimalClientVersion = 2315;
        }
    }

    @Test public void refusalsOfTheServerShowTheirDialogs() throws Exception {
        // Each refusal is switched on for exactly one submit and switched off right after, so the
        // next case starts from a normally answering host.
        host.settings.accountLocked = true;
        LoginActivity locked = submit(host.settings.user, host.settings.password, true);
        host.settings.accountLocked = false;
        assertTrue(dialogTexts(locked, StyledDialogFragment.class).contains(locked.getString(R.string.login_error_locked_message)));

        host.settings.pstnCustomer = true;
        LoginActivity pstn = submit(host.settings.user, host.settings.password, true);
        host.settings.pstnCustomer = false;
        // For the PSTN case, the test only checks that some PstnDialog is showing.
        assertFalse(dialogTexts(pstn, PstnDialog.class).isEmpty());

        List<String> numbers = host.settings.phoneNumbers;
        host.settings.phoneNumbers = Collections.emptyList();
        LoginActivity noNumbers = submit(host.settings.user, host.settings.password, true);
        host.settings.phoneNumbers = numbers;
        assertTrue(dialogTexts(noNumbers, StyledDialogFragment.class).contains(noNumbers.getString(R.string.UserHasNoLinesErrorMessage)));
        assertFalse(noNumbers.loginController.isLoggedIn());

        host.settings.serverFailure = true;
        LoginActivity failure = submit(host.settings.user, host.settings.password, true);
        host.settings.serverFailure = false;
        assertTrue(dialogTexts(failure, StyledDialogFragment.class).contains(failure.getString(R.string.sbp_generic_error_dialog_server_error_message)));
        assertFalse(failure.loginController.isLoggedIn());

        // With the backend stopped, the login cannot connect, and the no-connection dialog is
        // expected.
        host.backend.stop();
        try {
            LoginActivity offline = submit(host.settings.user, host.settings.password, true);
            assertTrue(dialogTexts(offline, StyledDialogFragment.class).contains(offline.getString(R.string.sbp_generic_error_dialog_no_connection_message)));
        } finally {
            // The port setting is refreshed from the base URL the backend reports before it is
            // started again.
            host.settings.port = java.net.URI.create(host.backend.getBaseUrl()).getPort();
            host.backend.start();
        }
    }

    /**
     * The button needs both fields non-empty: it stays disabled with only the user name, enables
     * once a password is added, and disables again when the user name is cleared.
     */
    @Test public void anEmptyFieldKeepsTheButtonDisabled() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(activity.loginButton.isEnabled());
        activity.usernameInputField.setText(host.settings.user);
        assertFalse(activity.loginButton.isEnabled());
        activity.passwordInputField.setText("x");
        assertTrue(activity.loginButton.isEnabled());
        activity.usernameInputField.setText("");
        assertFalse(activity.loginButton.isEnabled());
    }

    @Test public void forgottenPasswordOpensTheDiscoveredPageAndHelpTheFaq() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.forgottenPassword.performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The forgotten-password page address is built from the host's base URL plus a fixed path.
        assertEquals(host.backend.getBaseUrl() + "/www/forgotten-password.html", browser.getDataString());

        // The same raw-id help link that SingleChildFragmentActivityTest clicks.
        activity.findViewById(2131755367).performClick();
        ShadowLooper.idleMainLooper();  // lets ButterKnife's click debouncer (a static) enable clicks again
        Intent help = shadowOf(activity).getNextStartedActivity();
        // The help intent must name the host activity and carry the FaqFragment class name in the
        // "fragment_class" extra. Comparing the two as lists checks both at once.
        assertEquals(Arrays.asList(SingleChildFragmentActivity.class.getName(), FaqFragment.class.getName()),
                Arrays.asList(help.getComponent().getClassName(), help.getStringExtra("fragment_class")));
    }
}
