/*
 * Opens the info screen from the side menu, checks the version line built from a formatted string
 * resource, then taps the licences row and expects the licence fragment, its title, and the
 * licence page from the app's assets loaded in a WebView.
 */
package de.meldalio.tpd.sbp.ui.information;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.app.MainActivity;
import de.meldalio.tpd.sbp.testing.Host;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The info screen from the side menu: the version and the licences row. */
@RunWith(RobolectricTestRunner.class)
public class InfoFragmentTest {
    static Host host;

    /**
     * Started once for the class and stopped after its test.
     */
    @BeforeClass public static void startHost() throws Exception { host = Host.start(); }
    @AfterClass public static void stopHost() { host.stop(); }

    @Test public void theInfoScreenShowsTheVersionAndItsRowOpensTheLicences() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.side_menu_info).performClick();
        ShadowLooper.idleMainLooper();
        // The string resource is referenced by its raw id and formatted with the version name, so
        // the expected text follows the same format string as the screen.
        assertEquals(activity.getString(2131231074, "2.3.15"),
                ((TextView) activity.findViewById(R.id.info_version_text)).getText().toString());

        activity.findViewById(R.id.info_licence_row).performClick();
        ShadowLooper.idleMainLooper();
        // The licences row replaces the current fragment rather than opening a new activity.
        assertTrue(activity.getCurrentFragment() instanceof LicenseFragment);
        assertEquals(activity.getString(2131231280), activity.getTitle().toString());
        WebView licences = (WebView) activity.getCurrentFragment().getView().findViewById(R.id.licence_view);
        // The licence page is loaded from the app's assets through the android_asset file URL.
        assertEquals("file:///android_asset/licenses.html", shadowOf(licences).getLastLoadedUrl());
    }
}
