/*
 * Checks two things: the login screen's help link starts SingleChildFragmentActivity with an
 * intent that makes it host a FaqFragment, and the home menu item finishes that activity. The Host
 * backend is started inside the test and stopped in finally, so it does not outlive a failed
 * assertion.
 */
package de.meldalio.tpd.sbp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.auth.sam3.LoginActivity;
import de.meldalio.tpd.sbp.testing.Host;
import de.meldalio.tpd.sbp.ui.help.FaqFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The single-fragment host, as the login screen's help link opens it. */
@RunWith(RobolectricTestRunner.class)
public class SingleChildFragmentActivityTest {

    @Test public void showsTheFragmentItIsGivenAndUpClosesIt() throws Exception {
        Host host = Host.start();
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // The help link is addressed by its raw view id; clicking it must start the
            // single-fragment host.
            login.findViewById(2131755367).performClick();
            Intent next = shadowOf(login).getNextStartedActivity();
            assertEquals(SingleChildFragmentActivity.class.getName(), next.getComponent().getClassName());

            SingleChildFragmentActivity single = Robolectric.buildActivity(SingleChildFragmentActivity.class, next).setup().get();
            // The fragment is added by a posted transaction, so the looper is idled before looking
            // it up in the container.
            ShadowLooper.idleMainLooper();
            assertTrue(single.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FaqFragment);
            // android.R.id.home is the menu item id the toolbar's up arrow sends. Handling it is
            // expected to finish the activity.
            shadowOf(single).clickMenuItem(android.R.id.home);
            assertTrue(single.isFinishing());
        } finally {
            host.stop();
        }
    }
}
