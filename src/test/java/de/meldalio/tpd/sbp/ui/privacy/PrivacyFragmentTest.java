/*
 * Opens the privacy screen from the side menu and checks that the text from the app's assets is
 * shown, that it contains a link span with the expected address, that the view can follow links,
 * and that the title is set.
 */
package de.meldalio.tpd.sbp.ui.privacy;

import static org.junit.Assert.*;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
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

/** The privacy text from the side menu, read from the app's assets, with working links. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyFragmentTest {
    static Host host;

    /**
     * Started once for the class and stopped after its test.
     */
    @BeforeClass public static void startHost() throws Exception { host = Host.start(); }
    @AfterClass public static void stopHost() { host.stop(); }

    @Test public void theSideMenuShowsThePrivacyTextWithItsLink() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.side_menu_privacy).performClick();
        ShadowLooper.idleMainLooper();
        TextView text = (TextView) activity.findViewById(R.id.privacyText);
        assertTrue(text.getText().toString().startsWith("Privacy"));
        // The text must be a Spanned with at least one URLSpan; the first span holds the privacy
        // link.
        URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
        assertEquals("https://www.example.com/privacy", links[0].getURL());
        // Without a LinkMovementMethod the span would be shown but a tap would not open it.
        assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
        assertEquals(activity.getString(R.string.label_privacy_label), activity.getTitle().toString());
    }
}
