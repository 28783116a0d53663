package de.meldalio.tpd.sbp.ui.fax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.app.MainActivity;
import de.meldalio.tpd.sbp.auth.sam3.LoginController;
import de.meldalio.tpd.sbp.sync.SyncType;
import de.meldalio.tpd.sbp.sync.SyncVoicemailService;
import de.meldalio.tpd.sbp.testing.Host;
import de.meldalio.tpd.sbp.testing.Mailbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ru.truba.touchgallery.TouchImageView;

/** A fax downloaded by the sync, opened from the inbox: its pages in the viewer, page titles, the menu's back. */
@RunWith(RobolectricTestRunner.class)
public class FaxOverviewFragmentTest {

    private static Host host;

    @BeforeClass public static void startHost() throws Exception {
        host = Host.start();
    }

    @AfterClass public static void stopHost() {
        host.stop();
    }

    /** Logs in through the service's own login controller and runs one full sync. */
    private static void sync() throws Exception {
        // The service is created but never started; login and sync are driven by hand below.
        SyncVoicemailService service = Robolectric.buildService(SyncVoicemailService.class).create().get();
        // Reaches the private controller so the login goes through the one the sync uses;
        // toBlocking().single() waits for its single result and throws on none or several.
        Field login = SyncVoicemailService.class.getDeclaredField("loginController");
        login.setAccessible(true);
        ((LoginController) login.get(service)).loginObservable(host.settings.user, host.settings.password, true)
                .toBlocking().single();
        // Called directly on the test thread, so the whole sync has finished when invoke returns;
        // exceptions inside arrive wrapped in InvocationTargetException.
        Method handle = SyncVoicemailService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, SyncVoicemailService.createIntent(service, SyncType.Everything));
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart, sharing the down time, read as a tap;
        // idling then runs the resulting click.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test public void aSyncedFaxOpensFromTheInboxWithBothPagesAndItsBackItemClosesIt() throws Exception {
        // The sync needs this folder next to the Inbox.
        Mailbox.greetingsFolder(host);
        Mailbox.fax(host, "+4969555666", 2);
        sync();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = (RecyclerView) main.findViewById(android.R.id.list);
        // Polls for up to 10 s, sleeping 20 ms between runs of the main looper, until the list
        // shows a child; a timeout isn't reported here but by the assertion below.
        long end = System.currentTimeMillis() + 10000;
        while (list.getChildCount() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, list.getAdapter().getItemCount());
        tap(list.getChildAt(0).findViewById(R.id.info_area));

        FaxOverviewFragment fax = (FaxOverviewFragment) main.getCurrentFragment();
        assertNotNull(fax);
        assertEquals(2, fax.mPager.getAdapter().getCount());
        // The title counts pages: 1 of 2 here, 2 of 2 after moving to the second item.
        assertEquals(main.getString(R.string.fax_pages_short, 1, 2), fax.toolbar.getTitle().toString());
        fax.mPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals(main.getString(R.string.fax_pages_short, 2, 2), fax.toolbar.getTitle().toString());
        // Both page views are attached as pager children, each holding a decoded bitmap.
        assertEquals(2, fax.mPager.getChildCount());
        for (int i = 0; i < 2; i++) {
            TouchImageView page = (TouchImageView) fax.mPager.getChildAt(i);
            assertTrue(((BitmapDrawable) page.getDrawable()).getBitmap().getWidth() > 0);
        }

        // performIdentifierAction returns true only when the back item was handled.
        assertTrue(fax.toolbar.getMenu().performIdentifierAction(R.id.action_back, 0));
        ShadowLooper.idleMainLooper();
        assertFalse(main.getCurrentFragment() instanceof FaxOverviewFragment);
    }
}
