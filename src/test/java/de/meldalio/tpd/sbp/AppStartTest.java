/*
 * Exercises the app's launch sequence under Robolectric. Each test runs the splash through
 * runSplash, which dismisses the version dialog if one is shown and returns the intent the splash
 * started next. The first test follows that intent into the intro, moves to its last page and taps
 * the control that records the tutorial as shown and opens the login. The second test sets that
 * preference beforehand and expects the splash to go straight to the login. The TUTORIAL_SHOWN
 * preference is the shared state that decides which screen follows the splash.
 */
package de.meldalio.tpd.sbp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import de.meldalio.tpd.sbp.auth.sam3.LoginActivity;
import de.meldalio.tpd.sbp.preference.DefaultPreference;
import de.meldalio.tpd.sbp.ui.intro.IntroActivity;
import de.meldalio.tpd.sbp.ui.splash.SplashActivity;
import de.meldalio.tpd.vvm.commons.preference.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The app's start: the manifest's application, the splash, the intro and the hand-over to the login. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Starts the splash and answers the store dialog (shown once per process) with its negative button. */
    static Intent runSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dialog is looked up by its fragment tag. A null result means the splash did not show
        // it this time, and the whole dismissal step is skipped.
        Fragment dialog = splash.getSupportFragmentManager().findFragmentByTag("NewVersionDialog");
        if (dialog != null) {
            ViewGroup buttons = (ViewGroup) dialog.getView().findViewById(R.id.dialog_button_container);
            // The negative button is found by its text rather than its position, so each child of
            // the button container is compared against this string resource.
            String negative = splash.getString(2131231214);
            for (int i = 0; i < buttons.getChildCount(); i++) {
                View button = buttons.getChildAt(i);
                if (button instanceof android.widget.TextView
                        && negative.contentEquals(((android.widget.TextView) button).getText())) {
                    button.performClick();
                }
            }
            // Clicks post their work to the main looper. Idling it lets the splash react and
            // finish before the isFinishing assertion.
            ShadowLooper.idleMainLooper();
        }
        assertTrue(splash.isFinishing());
        // getNextStartedActivity removes the recorded intent from the shadow's queue, so each
        // caller receives it exactly once.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test public void firstRunGoesThroughTheIntroToTheLogin() {
        // Confirms the application class declared in the manifest was instantiated before any
        // activity runs.
        assertTrue(RuntimeEnvironment.getApplication() instanceof IpvmApplication);
        Intent next = runSplash();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
        ViewPager pager = (ViewPager) intro.findViewById(2131755212);
        assertEquals(3, pager.getAdapter().getCount());
        // With three pages, index 2 is the last one, and only there is the login control expected
        // to be visible.
        pager.setCurrentItem(2);
        View toLogin = intro.findViewById(2131755214);
        assertEquals(View.VISIBLE, toLogin.getVisibility());
        toLogin.performClick();

        // The click must have stored the tutorial flag before starting the login. The second test
        // relies on this flag to skip the intro.
        assertTrue(new PreferenceHelper(RuntimeEnvironment.getApplication()).getBoolean(DefaultPreference.TUTORIAL_SHOWN));
        assertEquals(LoginActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test public void withTheTutorialShownTheSplashHandsOverToTheLogin() {
        // Setting the flag before the splash is built is what routes the splash past the intro.
        new PreferenceHelper(RuntimeEnvironment.getApplication()).putBoolean(DefaultPreference.TUTORIAL_SHOWN, true);
        assertEquals(LoginActivity.class.getName(), runSplash().getComponent().getClassName());
    }
}
