/*
 * Callbacks for preparation, unified state changes and playback or recording completion.
 */
package de.meldalio.tpd.vvm.audio.engine;

public interface AudioEngineListener {
    void onPrepared(int durationMillis);

    void onStateChanged(AudioEngineState newState);

    void onPlaybackCompleted();

    void onRecordingComplete();
}
