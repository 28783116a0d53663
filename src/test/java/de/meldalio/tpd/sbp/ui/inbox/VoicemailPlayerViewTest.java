/*
 * Tests the inbox's inline voicemail player on an emulated clock. Each test inserts one voicemail,
 * registers five seconds of media for its URI with the shadow media player, and adds a proximity
 * sensor before the main activity starts. Tapping the row expands it and starts playback. The
 * tests then advance the main looper's clock and read the player's state from the row's icons,
 * seek bar, audio manager, toasts and dialogs. The playback thread reports back through the main
 * looper, which is why the waits keep running it.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.app.MainActivity;
import de.meldalio.tpd.sbp.provider.VoicemailProvider;
import de.meldalio.tpd.sbp.testing.Host;
import de.meldalio.tpd.vvm.audio.proximity.FullScreenDisableDialog;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The inbox's inline player: a voicemail from the provider, played from its expanded row. */
@RunWith(RobolectricTestRunner.class)
public class VoicemailPlayerViewTest {

    private static Host host;
    private MainActivity activity;

    @BeforeClass public static void startHost() throws Exception {
        host = Host.start();
    }

    @AfterClass public static void stopHost() {
        host.stop();
    }

    @Before public void startInboxWithOneVoicemail() {
        ContentValues values = new ContentValues();
        values.put("folder", "Inbox");
        values.put("sender", "+4930123456");
        values.put("duration", 5);
        values.put("type", 1);
        // Insert through the provider so the inbox lists the voicemail; the returned URI is also
        // the key for the shadow media player.
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(VoicemailProvider.BASE_URI, values);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The player listens to the proximity sensor, and the shadow sensor manager has none until
        // one is added.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    /** A view of the first row as it stands now (the list rebinds its rows when the voicemail changes). */
    private View view(int id) {
        // The first child of the list is the single voicemail's row.
        return ((ViewGroup) activity.findViewById(android.R.id.list)).getChildAt(0).findViewById(id);
    }

    private void tapRow() {
        View info = view(R.id.info_area);
        long now = SystemClock.uptimeMillis();
        // A down and an up event at (5, 5), 50 ms apart, count as a tap on the info area, which
        // expands the row and starts playback.
        info.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        info.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the playback thread, running the main looper meanwhile. */
    public static void await(String what, BooleanSupplier condition) {
        // 1000 tries of at least 5 ms each give up after roughly five seconds.
        for (int tries = 0; !condition.getAsBoolean(); tries++) {
            if (tries == 1000) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    private SeekBar seekBar() {
        return (SeekBar) view(R.id.seek_bar);
    }

    private boolean shown(int id) {
        return view(id).getVisibility() == View.VISIBLE;
    }

    @Test public void aVoicemailPlaysPausesAndEndsAsTheViewShows() {
        tapRow();
                await("playing", () -> shown(R.id.pause_icon));
        assertTrue(!shown(R.id.play_icon));
        assertEquals(5000, seekBar().getMax());

        int before = seekBar().getProgress();
        // Advance the emulated clock by 2000 ms; a 100 ms margin either way allows for the update
        // interval of the progress.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        int played = seekBar().getProgress() - before;
        assertTrue("played " + played, played >= 1900 && played <= 2100);

        view(R.id.button_play).performClick();
        await("paused", () -> shown(R.id.play_icon));
        assertTrue(!shown(R.id.pause_icon));

        // Half a second while paused must not move the playback position.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        view(R.id.button_play).performClick();
        await("playing again", () -> shown(R.id.pause_icon));

        // About 3000 ms of the 5000 remain after the resume, so 3500 ms reaches the end; the
        // player then shows play and resets the seek bar to 0.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        assertTrue(shown(R.id.play_icon));
        assertEquals(0, seekBar().getProgress());
    }

    @Test public void pluggingHeadphonesMovesTheOutput() {
        tapRow();
        // Playback starts on the loudspeaker, which this icon shows.
        assertTrue(shown(R.id.voicemail_player_icon_off));
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        assertTrue(audioManager.isSpeakerphoneOn());

        // Both are needed: the audio manager's state for the speakerphone check, and the broadcast
        // with state 1 that tells the player a headset is plugged in.
        audioManager.setWiredHeadsetOn(true);
        activity.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        ShadowLooper.idleMainLooper();

        assertTrue(shown(R.id.voicemail_player_icon_headphones));
        assertFalse(shown(R.id.voicemail_player_icon_off));
        // With headphones plugged in, the output button is disabled, so the output cannot be
        // switched back.
        assertFalse(view(R.id.voicemail_player_output_button).isEnabled());
        assertFalse(audioManager.isSpeakerphoneOn());
        assertEquals(activity.getString(R.string.audio_output_headphones_changed_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test public void nearTheEarWhilePlayingOnTheEarpieceDimsTheScreen() {
        tapRow();
        await("playing", () -> shown(R.id.pause_icon));
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor proximity = sensors.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        // A distance of 0 reports something near the sensor.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, new float[] {0}).build());
        // Advance the clock to cover any delay before dimming; on the loudspeaker no dialog may
        // appear.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        assertTrue("no dimming on the loudspeaker", ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        // Switching to the earpiece while the last reading was near shows the full-screen dimming
        // dialog.
        view(R.id.voicemail_player_output_button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(R.id.voicemail_player_icon_on));
        Dialog dimmer = ShadowDialog.getLatestDialog();
        assertTrue(dimmer instanceof FullScreenDisableDialog);
        assertTrue(dimmer.isShowing());

        // A distance of 5 reports nothing near, and the dialog is dismissed.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, new float[] {5}).build());
        ShadowLooper.idleMainLooper();
        assertFalse(dimmer.isShowing());
    }
}
