/*
 * Drives the home-screen widget end to end without a launcher. A widget id is bound to the
 * provider, the widget service's factory is created and logged in against the Host backend, and
 * voicemails are inserted through the content provider. Item clicks are simulated by broadcasting
 * the provider's ITEM_CLICK action with the widget id, voicemail id and action code, then idling
 * the looper so the provider handles them. Playback state, per-widget playing state and the read
 * flag are all checked through the factory's controllers, which the steps share.
 */
package de.meldalio.tpd.sbp.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;

import de.meldalio.tpd.sbp.auth.sam3.LoginController;
import de.meldalio.tpd.sbp.provider.MessageHelper;
import de.meldalio.tpd.sbp.provider.VoicemailProvider;
import de.meldalio.tpd.sbp.testing.Host;
import de.meldalio.tpd.sbp.ui.inbox.VoicemailPlayerViewTest;
import de.meldalio.tpd.sbp.ui.splash.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The home-screen widget: the newest voicemails, played and stopped from the widget, a tap opening the app. */
@RunWith(RobolectricTestRunner.class)
public class SbpAppWidgetProviderTest {

    /**
     * The same id is used to bind the widget, to build the factory intent and in every click
     * broadcast, so all of them refer to one widget.
     */
    private static final int WIDGET = 7;
    private static Host host;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass public static void startHost() throws Exception {
        host = Host.start();
    }

    @AfterClass public static void stopHost() {
        host.stop();
    }

    /**
     * Inserts an Inbox voicemail with the given date and returns the message id taken from the new
     * row's URI.
     */
    private long insertVoicemail(long date) {
        ContentValues values = new ContentValues();
        values.put("folder", "Inbox");
        values.put("sender", "+4930123456");
        values.put("duration", 4);
        values.put("type", 1);
        values.put("date", date);
        Uri uri = app.getContentResolver().insert(VoicemailProvider.BASE_URI, values);
        // Robolectric's media player needs info registered for each data source it is given. Here
        // that is a 4000 ms duration, matching the 4 s stored above, and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), new ShadowMediaPlayer.MediaInfo(4000, 0));
        return MessageHelper.getMessageId(uri);
    }

    private void click(long voicemailId, WidgetItemAction action) {
        // The extra keys are the action string followed by a suffix. The provider reads the
        // voicemail id and the action code from them.
        app.sendBroadcast(new Intent(app, SbpAppWidgetProvider.class).setAction("de.meldalio.tpd.sbp.action.ITEM_CLICK")
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, WIDGET)
                .putExtra("de.meldalio.tpd.sbp.action.ITEM_CLICK.extra.voicemailId", voicemailId)
                .putExtra("de.meldalio.tpd.sbp.action.ITEM_CLICK.extra.actionId", action.getCode()));
        ShadowLooper.idleMainLooper();
    }

    @Test public void theWidgetListsTheVoicemailsAndPlaysOne() throws Exception {
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(WIDGET, new ComponentName(app, SbpAppWidgetProvider.class));
        SbpAppWidgetRemoteViewsFactory factory = (SbpAppWidgetRemoteViewsFactory) Robolectric.setupService(SbpAppWidgetService.class)
                .onGetViewFactory(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, WIDGET));
        factory.onCreate();
        ((LoginController) factory.loginController).loginObservable(host.settings.user, host.settings.password, true).toBlocking().single();
        ShadowLooper.idleMainLooper();
        // The dates 1000 and 2000 make the second voicemail the newest.
        long older = insertVoicemail(1000);
        long newest = insertVoicemail(2000);
        factory.onDataSetChanged();
        // The list has a header row and a footer row, so two voicemails give a count of 4, with
        // the voicemails at positions 1 and 2.
        assertEquals("header, two voicemails, footer", 4, factory.getCount());
        assertTrue(factory.getViewAt(1) != null && factory.getViewAt(2) != null);

        click(newest, WidgetItemAction.PLAY);
        // Playback starts asynchronously, so the test polls until the player reports it is
        // playing.
        VoicemailPlayerViewTest.await("playing", () -> factory.playerController.isPlaying());
        SingleWidgetController widget = factory.widgetsController.getOrCreateController(WIDGET);
        assertTrue(widget.isPlayingMessage(newest));
        assertFalse(widget.isPlayingMessage(older));
        // Playing a voicemail from the widget is expected to mark it as read.
        assertTrue(factory.voicemailController.getVoicemail(newest).isRead());

        click(newest, WidgetItemAction.STOP);
        // After STOP is broadcast and the looper idled, the widget must no longer report the
        // voicemail as playing.
        assertFalse(widget.isPlayingMessage(newest));

        // TITLE_CLICK carries no extras. It is expected to open the app through its splash.
        app.sendBroadcast(new Intent(app, SbpAppWidgetProvider.class).setAction("de.meldalio.tpd.sbp.action.TITLE_CLICK"));
        ShadowLooper.idleMainLooper();
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
