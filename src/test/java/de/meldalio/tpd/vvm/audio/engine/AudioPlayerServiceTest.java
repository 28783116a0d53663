/*
 * Creates an AudioPlayerService by hand with a WAV module, binds to it and drives one whole
 * playback cycle through the binder, from setting a source to reset. State and progress arrive
 * through the registered callback, possibly from another thread, so they are kept in volatile
 * fields that the test polls.
 */
package de.meldalio.tpd.vvm.audio.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;
import android.net.Uri;

import de.meldalio.tpd.vvm.audio.WavAudioModule;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Each command of the player's binder reaches the engine action of its name, on the playback thread. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerServiceTest {

    /**
     * The last state reported; volatile because the callback may write it from the playback thread
     * while the test reads it.
     */
    private volatile AudioPlayerService.State state;
    /**
     * The last progress reported; -1 until the first report.
     */
    private volatile int prepared = -1;

    /**
     * Polls every 5 ms, idling the main looper so that posted callbacks run, and fails after 1000
     * tries, at least five seconds.
     */
    private void await(AudioPlayerService.State expected) {
        for (int tries = 0; state != expected; tries++) {
            if (tries == 1000) {
                fail("state " + state + " instead of " + expected);
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    @Test public void commandsMapToTheirEngineActions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("content://de.meldalio.tpd.sbp.voicemailprovider/42");
        // The shadow media player treats this source as 6000 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), new ShadowMediaPlayer.MediaInfo(6000, 0));
        AudioPlayerService service = new AudioPlayerService(app);
        service.onCreate(new WavAudioModule(app));
        IAudioPlayerService player = service.onBind();
        player.registerCallback(new IAudioPlayerServiceCallback() {
            @Override public void onProgressChanged(int progress) { prepared = progress; }
            @Override public void onPlaybackEnded() { }
            @Override public void onStateChanged(AudioPlayerService.State newState) { state = newState; }
            @Override public void onRecordingEnded() { }
        });

        player.setAudioSource(uri);
        await(AudioPlayerService.State.READY_TO_PLAY);
        // The progress reported once preparing ends equals the 6000 ms length.
        assertEquals(6000, prepared);
        assertEquals(6000, player.getDuration());
        assertEquals(0, player.getProgress());

        player.play();
        await(AudioPlayerService.State.PLAYING);
        player.seekTo(2500);
        // The seek lands on the playback thread, so the test polls until the progress reads 2500.
        for (int tries = 0; player.getProgress() != 2500; tries++) {
            if (tries == 1000) {
                fail("not sought: " + player.getProgress());
            }
            Thread.sleep(5);
            ShadowLooper.idleMainLooper();
        }
        // Advancing the main looper clock by 500 ms lets playback go on: 2500 + 500 = 3000.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(3000, player.getProgress());
        assertEquals(6000, player.getDuration());

        player.pause();
        await(AudioPlayerService.State.PAUSED);
        player.stop();
        // Stop returns to READY_TO_PLAY; only reset leads to NOT_READY_TO_PLAY.
        await(AudioPlayerService.State.READY_TO_PLAY);
        player.reset();
        await(AudioPlayerService.State.NOT_READY_TO_PLAY);
        service.onDestroy();
    }
}
