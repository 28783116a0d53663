/*
 * Verifies logout end to end. A login through LoginActivityTest.submit stores refresh tokens in
 * the "TCS" and "VVM" token stores; then the confirmation dialog is shown on a main activity and
 * its OK button is clicked, found by its text. Afterwards both stores must be empty, the logged-in
 * preference false, the login screen started with an empty username field, and the voicemail sync
 * service stopped. The Host backend is shared by the class and started once.
 */
package de.meldalio.tpd.sbp.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.meldalio.pde.codelibrary.ui.components.inputfields.PDEInputField;
import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.app.MainActivity;
import de.meldalio.tpd.sbp.auth.sam3.LoginActivity;
import de.meldalio.tpd.sbp.auth.sam3.LoginActivityTest;
import de.meldalio.tpd.sbp.auth.sam3.TokenStore;
import de.meldalio.tpd.sbp.preference.LoginPreference;
import de.meldalio.tpd.sbp.sync.SyncVoicemailService;
import de.meldalio.tpd.sbp.testing.Host;
import de.meldalio.tpd.vvm.commons.preference.PreferenceHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Logout from the side menu's confirmation dialog. */
@RunWith(RobolectricTestRunner.class)
public class LogoutConfirmDialogTest {

    private static Host host;

    @BeforeClass public static void startHost() throws Exception {
        host = Host.start();
    }

    @AfterClass public static void stopHost() {
        host.stop();
    }

    /**
     * Remember-me is set so the refresh tokens are kept, which the test's first assertion
     * requires.
     */
    private static void logIn() throws Exception {
        LoginActivityTest.submit(host.settings.user, host.settings.password, true);
    }

    /**
     * Searches the view tree depth-first and clicks every TextView whose text equals the given
     * string. A match is not searched further, but its siblings still are.
     */
    private static void clickButton(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickButton(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test public void logoutClearsTheTokensAndShowsAnEmptyLogin() throws Exception {
        logIn();
        TokenStore tcs = new TokenStore(RuntimeEnvironment.getApplication(), "TCS");
        TokenStore vvm = new TokenStore(RuntimeEnvironment.getApplication(), "VVM");
        assertTrue(tcs.hasRefreshToken() && vvm.hasRefreshToken());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Showing a DialogFragment commits asynchronously, so the looper is idled before the
        // fragment list is searched.
        LogoutConfirmDialog.show(main);
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LogoutConfirmDialog) {
                // The dialog's buttons live in its own window, so the search starts from that
                // window's decor view, not the activity's.
                clickButton(((LogoutConfirmDialog) fragment).getDialog().getWindow().getDecorView(), main.getString(R.string.OK));
            }
        }
        ShadowLooper.idleMainLooper();

        assertFalse(tcs.hasRefreshToken() || vvm.hasRefreshToken());
        assertFalse(new PreferenceHelper(RuntimeEnvironment.getApplication()).getBoolean(LoginPreference.LOGGED_IN));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // The new login screen must stay open. After a remembered login it would finish at once,
        // as LoginActivityTest shows.
        assertFalse(login.isFinishing());
        assertEquals("", ((PDEInputField) login.findViewById(R.id.loginUsernameInputField)).getText().toString());
        // Logout is expected to have stopped the sync service, which the shadow application
        // records as a stopped-service intent.
        assertEquals(SyncVoicemailService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }
}
