/*
 * Tests the help pages end to end. The app crawls them from the backend into a private "faq"
 * directory and shows the saved main page in a WebView. The WebView keeps local page links inside
 * the screen and sends outside links to a browser. The reload button fetches the pages again only
 * when the last successful download is more than a week old. Later assertions depend on a
 * timestamp that the controller keeps in preferences. Both the side menu inside the main activity
 * and the help link on the login screen lead to the same fragment.
 */
package de.meldalio.tpd.sbp.ui.help;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.app.MainActivity;
import de.meldalio.tpd.sbp.app.SingleChildFragmentActivity;
import de.meldalio.tpd.sbp.auth.sam3.LoginActivity;
import de.meldalio.tpd.sbp.testing.Host;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The help pages: crawled from the backend at the start, shown in the FAQ screen, reloaded when expired. */
@RunWith(RobolectricTestRunner.class)
public class FaqFragmentTest {
    /**
     * Started once for the class; the crawl in both tests fetches from this host.
     */
    static Host host;

    @BeforeClass public static void startHost() throws Exception { host = Host.start(); }
    @AfterClass public static void stopHost() { host.stop(); }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The deadline is ten seconds from now; the test fails at the first check past it.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            // Runs the main looper on each round, so callbacks posted by background work reach the
            // views while the test waits.
            ShadowLooper.idleMainLooper();
        }
    }

    static File faq(String name) {
        // Mode 0 is the app's private mode; the crawled pages are saved in this directory under
        // their own names.
        return new File(RuntimeEnvironment.getApplication().getDir("faq", 0), name);
    }

    static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    /** Taps reload and waits until the background handler has run the download. */
    static void reload(SingleChildFragmentActivity activity, FaqController controller) throws Exception {
        activity.findViewById(R.id.reload_btn).performClick();
        CountDownLatch done = new CountDownLatch(1);
        // A task posted after the click runs only once the handler has finished the work queued
        // before it, so the latch marks the end of the reload.
        controller.backgroundTasksController.getHandler().post(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // The download's result is reported on the main thread, so run it before checking the
        // files.
        ShadowLooper.idleMainLooper();
    }

    @Test public void theSideMenuShowsTheHelpPagesCrawledFromTheBackend() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.side_menu_help).performClick();
        ShadowLooper.idleMainLooper();
        WebView web = (WebView) activity.findViewById(R.id.help_web_view);
        // The page loads only after the crawl finishes in the background.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);

        assertEquals("file://" + faq("faq.html").getAbsolutePath(), shadowOf(web).getLastLoadedUrl());
        String[] pages = faq("").list();
        // The listing order of a directory is not fixed, so sort it before comparing; the
        // directory must hold exactly these three pages.
        Arrays.sort(pages);
        assertEquals(Arrays.asList("blocking.html", "faq.html", "forwarding.html"), Arrays.asList(pages));
        // The backend's index page is saved under the name faq.html, byte for byte.
        assertEquals(read(new File("stubs/standin/help/index.html")), read(faq("faq.html")));
        assertEquals(read(new File("stubs/standin/help/blocking.html")), read(faq("blocking.html")));
    }

    @Test public void fromTheLoginOutsideLinksOpenTheBrowserAndReloadFetchesOnlyAfterAWeek() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.onHelpClick();
        SingleChildFragmentActivity activity = Robolectric.buildActivity(SingleChildFragmentActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.help_web_view);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);

        WebViewClient client = shadowOf(web).getWebViewClient();
        // Returning false lets the WebView itself load a saved local page.
        assertFalse(client.shouldOverrideUrlLoading(web, "file://" + faq("forwarding.html").getAbsolutePath()));
        // Returning true means the client takes over the link, which for an outside address means
        // starting a browser view intent.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://example.test/more"));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.test/more", browser.getDataString());

        FaqController controller = ((FaqFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container)).faqController;
        // Remove one saved page so the test can tell whether a reload downloaded again.
        assertTrue(faq("forwarding.html").delete());
        reload(activity, controller);
        // The first crawl just stored a fresh timestamp, so the reload skips the download and the
        // page stays missing.
        assertFalse("fetched again within the week", faq("forwarding.html").exists());

        // Eight days is 691,200,000 ms; moving the stored timestamp back by that much puts it
        // beyond the one-week limit.
        long eightDays = 8L * 24 * 3600 * 1000;
        controller.preferenceHelper.putLong(FaqPreference.LAST_SUCESFULL_DOWNLOAD, System.currentTimeMillis() - eightDays);
        reload(activity, controller);
        assertTrue(faq("forwarding.html").exists());
        long last = controller.preferenceHelper.getLong(FaqPreference.LAST_SUCESFULL_DOWNLOAD, 0L);
        // A successful reload writes the current time back, so the stored value lies within the
        // last minute.
        assertTrue(System.currentTimeMillis() - last < 60000);
    }
}
