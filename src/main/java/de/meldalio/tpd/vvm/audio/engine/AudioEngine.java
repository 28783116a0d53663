/*
 * Combines one playback engine and one recording engine behind a single object that implements
 * both engine interfaces, forwarding each call to the engine it belongs to. It also receives both
 * engines' callbacks and turns their separate state enums into one AudioEngineState stream for a
 * single listener. A dimmed-screen wake lock is taken when either engine reports PLAYING or
 * RECORDING and released on the not-ready, ready, released and error states. Volume and stop
 * choose whichever engine is active.
 */
package de.meldalio.tpd.vvm.audio.engine;

import android.content.Context;
import android.net.Uri;
import android.os.PowerManager;

import de.meldalio.tpd.vvm.audio.Audio;
import de.meldalio.tpd.vvm.audio.AudioModule;

public class AudioEngine implements
        AudioPlaybackEngineListener,
        AudioRecordingEngineListener,
        IAudioPlaybackEngine,
        IAudioRecordingEngine {
    /**
     * Not reference-counted (set in the constructor), so a single release undoes any number of
     * acquires.
     */
    PowerManager.WakeLock wakeLock;
    protected IAudioPlaybackEngine playbackEngine;
    protected IAudioRecordingEngine recordingEngine;
    private final AudioEngineListener listener;

    /**
     * Chains to the other constructor first, so the wake lock and listener are set before either
     * engine is given this object as its callback target.
     */
    public AudioEngine(Context context, AudioModule audioModule, AudioEngineListener listener) {
        this(context, listener);
        this.playbackEngine = new AudioPlaybackEngine(context, audioModule, this);
        this.recordingEngine = audioModule.createRecordingEngine(this);
    }

    /**
     * Leaves both engine fields null, so every delegating method throws NullPointerException until
     * they are assigned.
     */
    AudioEngine(Context context, AudioEngineListener listener) {
        // SCREEN_DIM_WAKE_LOCK keeps the screen on but dimmed; ON_AFTER_RELEASE makes the screen
        // stay on a little longer after release.
        wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "AudioEngine");
        // PLAYING or RECORDING may be reported more than once; with counting off, the repeated
        // acquires still need only one release.
        wakeLock.setReferenceCounted(false);
        this.listener = listener;
    }

    @Override
    public int getCurrentPosition() {
        return playbackEngine.getCurrentPosition();
    }

    private void notifyState(AudioEngineState state) {
        listener.onStateChanged(state);
    }

    /**
     * The isHeld check lets every non-active state call this whether or not PLAYING or RECORDING
     * ever acquired the lock.
     */
    private void releaseWakeLockIfHeld() {
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public float getVolume() {
        // Playback is checked first; when neither engine is active the result is 0.
        if (isPlaying()) {
            return playbackEngine.getVolume();
        } else if (isRecording()) {
            return recordingEngine.getVolume();
        }

        return 0;
    }

    @Override
    public void play() {
        playbackEngine.play();
    }

    @Override
    public void seekTo(int millis) {
        playbackEngine.seekTo(millis);
    }

    @Override
    public void setAudioSource(Uri fileUri) {
        playbackEngine.setAudioSource(fileUri);
    }

    @Override
    public void setTargetFile(Uri audioFileUri, int format) {
        recordingEngine.setTargetFile(audioFileUri, format);
    }

    @Override
    public void onStateChanged(AudioPlaybackEngineState state) {
        // The listener is notified before the wake lock changes; only PLAYING acquires it.
        switch (state) {
            case NOT_READY_TO_PLAY:
                notifyState(AudioEngineState.NOT_READY_TO_PLAY);
                releaseWakeLockIfHeld();
                break;
            case READY_TO_PLAY:
                notifyState(AudioEngineState.READY_TO_PLAY);
                releaseWakeLockIfHeld();
                break;
            case PLAYING:
                notifyState(AudioEngineState.PLAYING);
                // Acquired without a timeout, so it stays held until a later state releases it.
                wakeLock.acquire();
                break;
            // The lock is left alone, so a lock taken at PLAYING stays held through the pause.
            case PAUSED:
                notifyState(AudioEngineState.PAUSED);
                break;
            // Both engines map RELEASED and ERROR to the same values, so the listener cannot tell
            // which engine sent them.
            case RELEASED:
                notifyState(AudioEngineState.RELEASED);
                releaseWakeLockIfHeld();
                break;
            case ERROR:
                notifyState(AudioEngineState.ERROR);
                releaseWakeLockIfHeld();
                break;
            default:
                Audio.logError("Unhandled AudioPlaybackEngineState");
                break;
        }
    }

    @Override
    public void onStateChanged(AudioRecordingEngineState state) {
        // Same scheme as playback; recording has no paused state, and RECORDING is the only state
        // that acquires the lock.
        switch (state) {
            case NOT_READY_TO_RECORD:
                notifyState(AudioEngineState.NOT_READY_TO_RECORD);
                releaseWakeLockIfHeld();
                break;
            case READY_TO_RECORD:
                notifyState(AudioEngineState.READY_TO_RECORD);
                releaseWakeLockIfHeld();
                break;
            case RECORDING:
                notifyState(AudioEngineState.RECORDING);
                wakeLock.acquire();
                break;
            case RELEASED:
                notifyState(AudioEngineState.RELEASED);
                releaseWakeLockIfHeld();
                break;
            case ERROR:
                notifyState(AudioEngineState.ERROR);
                releaseWakeLockIfHeld();
                break;
            default:
                Audio.logError("Unhandled AudioRecordingEngineState");
                break;
        }
    }

    @Override
    public void pause() {
        playbackEngine.pause();
    }

    @Override
    public void onPrepared(int durationMillis) {
        listener.onPrepared(durationMillis);
    }

    @Override
    public void release() {
        // Releases both engines, whichever one is active.
        playbackEngine.release();
        recordingEngine.release();
    }

    @Override
    public void reset() {
        // Only the playback engine is reset; the recording engine keeps its state.
        playbackEngine.reset();
    }

    @Override
    public void startTrackingTouch() {
        playbackEngine.startTrackingTouch();
    }

    // Stops the recording engine while it records, otherwise the playback engine.
    @Override
    public void stop() {
        // For example, stopping during a recording ends the recording and leaves playback
        // untouched.
        if (recordingEngine.isRecording()) {
            recordingEngine.stop();
        } else {
            playbackEngine.stop();
        }
    }

    @Override
    public void stopTrackingTouch() {
        playbackEngine.stopTrackingTouch();
    }

    /**
     * Returns the playback engine's current position.
     */
    public int getPlaybackPosition() {
        return playbackEngine.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return playbackEngine.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return playbackEngine.isPlaying();
    }

    @Override
    public void startRecording() {
        recordingEngine.startRecording();
    }

    @Override
    public boolean isRecording() {
        return recordingEngine.isRecording();
    }


    @Override
    public int getRecordingPosition() {
        // Read from the recording engine, unlike getCurrentPosition, which reads playback.
        return recordingEngine.getRecordingPosition();
    }

    @Override
    public void onPlaybackCompleted() {
        listener.onPlaybackCompleted();
    }

    @Override
    public void onRecordingComplete() {
        listener.onRecordingComplete();
    }
}
