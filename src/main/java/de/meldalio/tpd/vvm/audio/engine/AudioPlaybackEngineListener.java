/*
 * Callbacks through which the playback engine reports state changes, the prepared duration in
 * milliseconds, and completion.
 */
package de.meldalio.tpd.vvm.audio.engine;

public interface AudioPlaybackEngineListener {
    void onStateChanged(AudioPlaybackEngineState state);

    void onPrepared(int totalTimeMilliseconds);

    void onPlaybackCompleted();

    enum AudioPlaybackEngineState {
        NOT_READY_TO_PLAY,
        READY_TO_PLAY,
        PLAYING,
        PAUSED,
        RELEASED,
        ERROR
    }
}
