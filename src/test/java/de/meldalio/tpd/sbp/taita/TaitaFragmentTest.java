package de.meldalio.tpd.sbp.taita;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.app.MainActivity;
import de.meldalio.tpd.sbp.testing.Host;
import de.meldalio.tpd.sbp.widget.LoadingState;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.BackendServer;

/** The info screen and its recommended apps, read from the backend's feed. */
@RunWith(RobolectricTestRunner.class)
public class TaitaFragmentTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private Host host;

    /** Picasso's singleton outlives the app of an earlier test in this JVM (its threads are gone): start as a new process. */
    @Before public void forgetPicasso() throws Exception {
        java.lang.reflect.Field singleton = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    @After public void stopHost() {
        if (host != null) {
            host.stop();
        }
    }

    /** Waits, letting the device's clock run too (Picasso delivers its results in delayed batches). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    private static ListView openRecommendedApps(MainActivity activity) {
        activity.findViewById(R.id.side_menu_info).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.info_taita_row).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getCurrentFragment() instanceof TaitaFragment);
        return (ListView) activity.findViewById(android.R.id.list);
    }

    @Test public void theFeedIsListedAndATapStartsTheInstalledAppElseOpensItsLink() throws Exception {
        host = Host.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = openRecommendedApps(activity);
        waitFor(() -> list.getAdapter().getCount() == 2);

        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Calculator", ((TextView) row.findViewById(R.id.taita_item_title)).getText().toString());
        assertEquals("The system calculator.", ((TextView) row.findViewById(R.id.taita_item_content_text)).getText().toString());
        ImageView thumbnail = (ImageView) row.findViewById(R.id.taita_item_image);
        waitFor(() -> thumbnail.getDrawable() != null);

        list.performItemClick(row, 0, 0);
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("market://details?id=com.android.calculator2", link.getDataString());

        ComponentName calendar = new ComponentName("com.android.calendar", "com.android.calendar.AllInOneActivity");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(calendar);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(calendar, launcher);
        list.performItemClick(null, 1, 1);
        assertEquals(calendar, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test public void anEmptyFeedShowsNoAppsAndReloadFetchesAgain() throws Exception {
        BackendServer.Settings settings = new BackendServer.Settings();
        settings.filesDir = folder.newFolder();
        FileUtils.copyDirectory(new File("stubs/standin"), settings.filesDir);
        File feed = new File(settings.filesDir, "feed/taita_sprachbox.xml");
        FileUtils.writeStringToFile(feed, "");
        host = Host.start(settings);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = openRecommendedApps(activity);
        TaitaController controller = ((TaitaFragment) activity.getCurrentFragment()).controller;
        waitFor(() -> controller.loadingStateSubject.getValue() == LoadingState.DONE_SUCCESS);
        assertEquals(0, list.getAdapter().getCount());

        FileUtils.copyFile(new File("stubs/standin/feed/taita_sprachbox.xml"), feed);
        activity.findViewById(R.id.reload_btn).performClick();
        waitFor(() -> list.getAdapter().getCount() == 2);
    }
}
