/*
 * Drives the inbox activity under Robolectric against a backend host started for each test, and
 * checks how the survey banner, its dialog and the stored postponement time work together. A test
 * opens the inbox with openInbox, opens the dialog through the banner with openDialog, then
 * presses a button with clickButton inside assertPostpones, which reads DISABLE_SURVEY_UNTIL from
 * the preferences afterwards. nextView reads the activities the inbox started, to see whether the
 * survey page was opened. The host field is shared so that stopHost can shut the server down after
 * every test.
 */
package de.meldalio.tpd.sbp.ui.survey;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.app.MainActivity;
import de.meldalio.tpd.sbp.preference.DefaultPreference;
import de.meldalio.tpd.sbp.testing.Host;
import de.meldalio.tpd.sbp.ui.help.FaqFragmentTest;
import de.meldalio.tpd.vvm.commons.preference.PreferenceHelper;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.BackendServer;

/** The survey banner on the inbox, its dialog and the dates the survey is postponed to. */
@RunWith(RobolectricTestRunner.class)
public class SurveyDialogTest {
    /**
     * One day in milliseconds, 86,400,000; because it is a long, 30 * DAY = 2,592,000,000 is
     * computed without passing the int limit of 2,147,483,647.
     */
    static final long DAY = 24L * 3600 * 1000;

    /**
     * A fresh directory for each test; only the test without a survey uses it, as the host's files
     * directory.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private Host host;

    /**
     * Runs after every test, failed ones too; host is still null when a test fails before
     * Host.start returns, hence the check.
     */
    @After public void stopHost() {
        if (host != null) {
            host.stop();
        }
    }

    static MainActivity openInbox() {
        // setup() takes the activity through create, start and resume; idling the main looper then
        // runs the tasks queued on the main thread meanwhile.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static SurveyDialog openDialog(MainActivity activity) throws InterruptedException {
        View banner = activity.findViewById(R.id.survey_banner);
        // The banner may turn visible only some time after the activity is resumed, so the
        // condition is polled through the FaqFragmentTest helper instead of idling once.
        FaqFragmentTest.waitFor(() -> banner.getVisibility() == View.VISIBLE);
        banner.performClick();
        // The click queues the dialog transaction, and idling runs it so that findFragmentByTag
        // can see the fragment; if no dialog was shown the result is null.
        ShadowLooper.idleMainLooper();
        return (SurveyDialog) activity.getSupportFragmentManager().findFragmentByTag("SurveyDialog");
    }

    /**
     * Walks the view tree depth first and clicks every TextView (buttons included) whose text
     * equals the string; contentEquals compares with any CharSequence, styled text too. Every call
     * idles the main looper, so click handlers and what they queue have run when the outermost
     * call returns.
     */
    static void clickButton(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickButton(((ViewGroup) view).getChildAt(i), text);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The next page opened for viewing, passing over other screens started (e.g. the login). */
    static Intent nextView(MainActivity activity) {
        Intent next;
        // Each call removes one intent from the queue of started activities; other actions are
        // skipped, and null comes back once the queue is empty, which the decline test expects.
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && !Intent.ACTION_VIEW.equals(next.getAction()));
        return next;
    }

    /** Runs the action and checks that it postpones the survey by the given time from now. */
    static void assertPostpones(long millis, Runnable action) {
        // Brackets the action in time: the stored value must lie between before + millis and now +
        // millis. For 30 days from T that is T + 2,592,000,000 up to the check time plus the same;
        // a missing value reads as 0 and fails.
        long before = System.currentTimeMillis();
        action.run();
        long until = new PreferenceHelper(RuntimeEnvironment.getApplication()).getLong(DefaultPreference.DISABLE_SURVEY_UNTIL, 0L);
        assertTrue(until - millis >= before && until - millis <= System.currentTimeMillis());
    }

    @Test public void theBannerOpensTheSurveyAndPostponesItForThirtyDays() throws Exception {
        host = Host.start();
        MainActivity activity = openInbox();
        SurveyDialog dialog = openDialog(activity);
        // The dialog's survey button both records the 30-day postponement and opens the survey
        // page.
        assertPostpones(30 * DAY, () -> clickButton(dialog.getDialog().getWindow().getDecorView(), activity.getString(R.string.survey__popup_btn_text)));

        Intent survey = nextView(activity);
        // The page is the survey path under the backend's base URL, and the banner is hidden on
        // the same activity.
        assertEquals(host.backend.getBaseUrl() + "/www/survey.html", survey.getDataString());
        assertEquals(View.GONE, activity.findViewById(R.id.survey_banner).getVisibility());
    }

    @Test public void declinedTheSurveyComesBackAfterThirtyDaysOrPracticallyNever() throws Exception {
        host = Host.start();
        MainActivity activity = openInbox();
        SurveyDialog dialog = openDialog(activity);
        // The decline button is found by the text of string calllist__suggested_cancel.
        String notNow = activity.getString(R.string.calllist__suggested_cancel);
        assertPostpones(30 * DAY, () -> clickButton(dialog.getDialog().getWindow().getDecorView(), notNow));
        // Declining opens no page.
        assertNull(nextView(activity));

        // Moves the postponement to just before now, so that a newly opened inbox shows the banner
        // again.
        new PreferenceHelper(RuntimeEnvironment.getApplication()).putLong(DefaultPreference.DISABLE_SURVEY_UNTIL, System.currentTimeMillis() - 1);
        MainActivity again = openInbox();
        SurveyDialog second = openDialog(again);
        ((CheckBox) second.getDialog().findViewById(R.id.survey_dialog_checkbox)).setChecked(true);
        // With the dialog's checkbox ticked, declining postpones by this large constant instead of
        // 30 days.
        assertPostpones(576460752303423487L, () -> clickButton(second.getDialog().getWindow().getDecorView(), notNow));
    }

    @Test public void withoutASurveyTheBannerStaysHiddenAndTheCheckWaitsADay() throws Exception {
        BackendServer.Settings settings = new BackendServer.Settings();
        // The host serves files from a copy made for this test, so the configuration can be edited
        // without touching the tree it is copied from.
        settings.filesDir = folder.newFolder();
        FileUtils.copyDirectory(new File("stubs/standin"), settings.filesDir);
        File config = new File(settings.filesDir, "config_survey.txt");
        // Turns the survey off by replacing enabled=true; the host starts only afterwards, so it
        // serves the edited file.
        FileUtils.writeStringToFile(config, FileUtils.readFileToString(config).replace("enabled=true", "enabled=false"));
        host = Host.start(settings);
        PreferenceHelper preferences = new PreferenceHelper(RuntimeEnvironment.getApplication());
        // Taken before the inbox opens, since the survey check may run as soon as the activity is
        // set up.
        long before = System.currentTimeMillis();
        MainActivity activity = openInbox();
        // With no survey the app still writes DISABLE_SURVEY_UNTIL, one day ahead; the wait ends
        // once the value is no longer 0.
        FaqFragmentTest.waitFor(() -> preferences.getLong(DefaultPreference.DISABLE_SURVEY_UNTIL, 0L) != 0L);
        long until = preferences.getLong(DefaultPreference.DISABLE_SURVEY_UNTIL, 0L);
        assertTrue(until - DAY >= before && until - DAY <= System.currentTimeMillis());
        // Runs what the check posted to the main thread before the banner is read.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.findViewById(R.id.survey_banner).getVisibility());
    }
}
