/*
 * Play/pause controller for a single audio URI on top of the bound service. uri marks whether a
 * source is loaded, and a play request made before the service is ready is held in pendingPlay and
 * replayed on the next progress callback.
 */
package de.meldalio.tpd.vvm.audio;

import android.net.Uri;

import de.meldalio.tpd.vvm.audio.engine.AudioPlayerService.State;
import de.meldalio.tpd.vvm.audio.event.AudioPlayerEvent;
import de.meldalio.tpd.vvm.audio.output.AudioOutputManager.AudioOutput;
import de.meldalio.tpd.vvm.audio.recorder.VolumeMeter;

public class PlayerController extends PlayerBindController implements VolumeMeter {

    private Uri uri = null;
    protected boolean pendingPlay = false;

    public PlayerController(AudioModule module) {
        super(module);
    }

    public void reset() {
        Audio.logVerbose(this + "setEmpty() -> reset()");
        uri = null;
        audioService.reset();
    }

    @Override
    public void onProgressChanged(int duration) {
        super.onProgressChanged(duration);

        // Replays the deferred click once; the flag is cleared after the call.
        if (pendingPlay) {
            onPlayPauseClicked();
            pendingPlay = false;
        }
    }

    @Override
    protected void onPlaybackStateChanged(final State state) {
        Audio.logInfo("handlePlaybackStateChange " + state);
        switch (state) {
            case ERROR:
            // Errors and release drop the URI, so isEmpty turns true and clicks are ignored until
            // setUri is called again.
            case RELEASED:
                uri = null;
                postEvent(AudioPlayerEvent.AUDIO_SERVICE_ERROR);
                break;

            default:
                Audio.logInfo("Unhandled playback state in handlePlaybackStateChange " + state);
                break;
        }
    }

    public void setUri(Uri uri) {
        this.uri = uri;
        audioService.setAudioSource(uri);
    }

    @Override
    protected void resetState() {
        super.resetState();
        // Runs on initialize and on unbind, so a new binding starts with no URI and no pending
        // play.
        this.uri = null;
        pendingPlay = false;
    }

    public void onPlayPauseClicked() {
        Audio.logVerbose("onPlayPauseClicked()");
        // Decision order: no URI does nothing, NOT_READY_TO_PLAY defers, playing pauses,
        // READY_TO_PLAY on the internal speaker starts after 1000 ms, and anything else plays at
        // once.
        if (isEmpty()) {
            return;
        }

        if (getState() == State.NOT_READY_TO_PLAY) {
            playWhenReady();
        } else if (pauseIfPlaying()) {
            Audio.logVerbose("paused while playing");
        } else if (getState() == State.READY_TO_PLAY
            && outputManager.getCurrentOutput() == AudioOutput.SPEAKER_INTERNAL) {
            Audio.logVerbose("playDelayed()");
            audioService.playDelayed(1000);
        } else {
            Audio.logVerbose("play()");
            audioService.play();
        }
    }

    public boolean hasError() {
        return getState() == State.ERROR;
    }

    public void playWhenReady() {
        Audio.logVerbose("playWhenReady()");
        pendingPlay = true;
    }

    public boolean isEmpty() {
        return uri == null;
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public float getVolume() {
        return audioService.getVolume();
    }
}
