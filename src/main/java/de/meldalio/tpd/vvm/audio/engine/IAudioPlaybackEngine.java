package de.meldalio.tpd.vvm.audio.engine;

import android.net.Uri;

import de.meldalio.tpd.vvm.audio.recorder.VolumeMeter;

/**
 * Playback side of the audio engine, implemented by AudioPlaybackEngine, its states and AudioEngine.
 */
public interface IAudioPlaybackEngine extends VolumeMeter {
    void pause();

    /**
     * Target position in milliseconds from the start.
     */
    void seekTo(int progressMilliseconds);

    void setAudioSource(Uri uri);

    void play();

    void release();

    void reset();

    /**
     * Pairs with stopTrackingTouch; call the two around one touch gesture.
     */
    void startTrackingTouch();

    void stop();

    void stopTrackingTouch();

    int getCurrentPosition();

    boolean isPlaying();

    int getDuration();
}
