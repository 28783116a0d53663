/*
 * Wraps an Android MediaPlayer in a state machine whose states are objects owned by the engine.
 * Each public call goes to currentState, which acts on the player and reports the outcome to
 * handleEvent. handleEvent picks the next state, tells the listener and runs that state's
 * initialize(). Idle and Initialized do their work inside initialize(), so a single setAudioSource
 * call runs synchronously through setDataSource and prepare to the prepared state. The player,
 * volume meter, audio source, duration and retry counter are engine fields that the nested state
 * classes read and write directly.
 */
package de.meldalio.tpd.vvm.audio.engine;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

import de.meldalio.tpd.vvm.audio.Audio;
import de.meldalio.tpd.vvm.audio.AudioModule;
import de.meldalio.tpd.vvm.audio.AudioModuleConfig;
import de.meldalio.tpd.vvm.audio.engine.AudioPlaybackEngineListener.AudioPlaybackEngineState;
import de.meldalio.tpd.vvm.audio.util.VisualizerVolumeMeter;

/**
 * Drives a MediaPlayer through a set of playback states.
 */
public class AudioPlaybackEngine implements IAudioPlaybackEngine {

    /**
     * Receives state changes, the prepared duration and completion; notifyState skips it when
     * null.
     */
    private AudioPlaybackEngineListener listener;
    /**
     * Kept so IdleState can reset the player and load this source again each time Idle is entered,
     * including after STOP or ERROR; reset() sets it to null.
     */
    Uri audioSource;
    /**
     * Replaced by setupMediaPlayer after an initialize or prepare failure; states read it through
     * the engine on every call, so they pick up the replacement.
     */
    protected MediaPlayer mediaPlayer;

    /**
     * Bound to the current player's audio session id; it is recreated with each new player and
     * released by release().
     */
    VisualizerVolumeMeter volumeMeter;
    Context context;
    private AudioModuleConfig config;

    /**
     * Typed as InitialState because every state extends it and inherits its log-only defaults.
     */
    protected AudioPlaybackEngine.InitialState currentState;

    /**
     * One instance per state, reused on every transition; each holds only the engine reference, so
     * re-entering a state carries no leftover data.
     */
    protected final InitialState initialState = new InitialState(this);
    protected final IdleState idleState = new IdleState(this);
    protected final InitializedState initializedState = new InitializedState(this);
    protected final PreparedState preparedState = new PreparedState(this);
    protected final PlayingState playingState = new PlayingState(this);
    protected final PausedState pausedState = new PausedState(this);


    /**
     * Set from the player after each successful prepare; it is 0 until then and reset() does not
     * clear it.
     */
    int duration = 0;
    /**
     * Counts setDataSource retries after IllegalStateException. Only a successful setDataSource
     * sets it back to 0, so after a failed retry the next such exception fails at once.
     */
    int recoveryAttempts = 0;


    public AudioPlaybackEngine(Context context, AudioModule audioModule, AudioPlaybackEngineListener listener) {
        this.context = context;
        this.config = audioModule.getConfig();
        this.listener = listener;

        // The player and meter must exist before any state runs. Entering the initial state only
        // reports NOT_READY_TO_PLAY; nothing loads until setAudioSource.
        setupMediaPlayer();
        enterInitialState();
    }

    /**
     * Runs on the calling thread and recurses, because entering Idle or Initialized fires the next
     * event from initialize(). For example, setAudioSource in Prepared goes SET_AUDIO_SOURCE ->
     * Idle -> INITIALIZED -> Initialized -> PREPARED -> Prepared before returning.
     */
    private void handleEvent(Event event) {
        Audio.logInfo("Event: " + event.name());
        switch (event) {
            case INITIALIZED:
                enterInitializedState();
                break;
            // A failed setDataSource or prepare releases the player and sets up a new one, and the
            // engine stays in the state where the failure happened; release() also releases the
            // volume meter.
            case INITIALIZE_FAILED:
            case PREPARE_FAILED:
                // The listener sees ERROR and then RELEASED from the state's release().
                // currentState stays Idle or Initialized, so a later setAudioSource starts over on
                // the new player.
                notifyState(AudioPlaybackEngineState.ERROR);
                release();
                setupMediaPlayer();
                break;
            case PREPARED:
                enterPreparedState();
                break;
            // Reuses the prepared state, so the listener gets READY_TO_PLAY and onPrepared before
            // onPlaybackCompleted; a later play() restarts through ReadyState.play.
            case PLAYBACK_COMPLETED:
                enterPreparedState();
                listener.onPlaybackCompleted();
                break;
            case PLAY:
                enterPlayingState();
                break;
            case PAUSE:
                enterPausedState();
                break;
            // STOP and ERROR also go to Idle, which reloads and prepares the same audioSource, so
            // after a stop the engine ends in Prepared again if the reload works.
            case STOP:
            case SET_AUDIO_SOURCE:
            case ERROR:
                enterIdleState();
                break;
            case RELEASE:
                // Only reports RELEASED; currentState is left as it was.
                notifyState(AudioPlaybackEngineState.RELEASED);
                break;
            case RESET:
                enterInitialState();
                break;
            // Reached only if Event gains a value not listed above.
            default:
                Audio.logError("Unhandled event: " + event.name());
                enterIdleState();
                break;
        }
    }

    private void notifyState(AudioPlaybackEngineState state) {
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    /**
     * InitialState.initialize only logs, so the engine waits here for setAudioSource.
     */
    private void enterInitialState() {
        Audio.logInfo("-> InitialState");
        currentState = initialState;
        notifyState(AudioPlaybackEngineState.NOT_READY_TO_PLAY);
        currentState.initialize();
        Audio.logInfo("Call setAudioSource() to transition to next state");
    }

    private void enterIdleState() {
        Audio.logInfo("-> IdleState");
        currentState = idleState;
        notifyState(AudioPlaybackEngineState.NOT_READY_TO_PLAY);
        currentState.initialize();
    }

    private void enterInitializedState() {
        Audio.logInfo("-> InitializedState");
        currentState = initializedState;
        notifyState(AudioPlaybackEngineState.NOT_READY_TO_PLAY);
        currentState.initialize();
    }

    private void enterPreparedState() {
        Audio.logInfo("-> PreparedState");
        currentState = preparedState;
        notifyState(AudioPlaybackEngineState.READY_TO_PLAY);
        currentState.initialize();
        // Reports the duration that InitializedState stored after prepare.
        listener.onPrepared(getDuration());
    }

    private void enterPlayingState() {
        Audio.logInfo("-> PlayingState");
        currentState = playingState;
        notifyState(AudioPlaybackEngineState.PLAYING);
        currentState.initialize();
    }

    private void enterPausedState() {
        Audio.logInfo("-> PausedState");
        currentState = pausedState;
        notifyState(AudioPlaybackEngineState.PAUSED);
        currentState.initialize();
    }

    @Override
    public void pause() {
        currentState.pause();
    }

    @Override
    public void seekTo(int progressMilliseconds) {
        currentState.seekTo(progressMilliseconds);
    }

    @Override
    public void setAudioSource(Uri uri) {
        currentState.setAudioSource(uri);
    }

    @Override
    public void play() {
        currentState.play();
    }

    @Override
    public void release() {
        // The state's release() releases the player and reports RELEASED; the meter is released
        // afterwards.
        currentState.release();

        volumeMeter.release();
    }

    @Override
    public void reset() {
        currentState.reset();
    }

    @Override
    public void startTrackingTouch() {
        currentState.startTrackingTouch();
    }

    @Override
    public void stop() {
        currentState.stop();
    }

    @Override
    public void stopTrackingTouch() {
        currentState.stopTrackingTouch();
    }

    /**
     * Builds a fresh player with the configured stream type, its callbacks and a volume meter on
     * its session id; the constructor calls it, and handleEvent calls it after each initialize or
     * prepare failure.
     */
    protected void setupMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(config.getSourceType());
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                Audio.logInfo("onError");
                handleEvent(Event.ERROR);
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener; ERROR moves to Idle, which reloads the source.
                return true;
            }
        });

        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mediaPlayer) {
                Audio.logInfo("onSeekComplete");
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                Audio.logInfo("onCompletion");
                handleEvent(Event.PLAYBACK_COMPLETED);
            }
        });
        // Created after the player so it can attach to that player's audio session.
        volumeMeter = new VisualizerVolumeMeter(mediaPlayer.getAudioSessionId());
    }

    @Override
    public int getCurrentPosition() {
        // Reports 0 whenever the player is not playing, including while paused.
        return isPlaying() ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public boolean isPlaying() {
        boolean isPlaying = false;
        try {
            // isPlaying() throws IllegalStateException in some player states, such as after
            // release; those cases are read as not playing.
            isPlaying = mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            Audio.logDebug("MediaPlayer was in wrong state to call isPlaying().", e);
        }
        return isPlaying;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public float getVolume() {
        // No state overrides getVolume, so this always reads the current volume meter.
        return currentState.getVolume();
    }

    enum Event {
        INITIALIZED,
        INITIALIZE_FAILED,
        PREPARED,
        PREPARE_FAILED,
        PLAY,
        PLAYBACK_COMPLETED,
        PAUSE,
        STOP,
        SET_AUDIO_SOURCE,
        ERROR,
        RELEASE,
        RESET;
    }

    /**
     * Base of all states. Every call only logs except setAudioSource, release and reset, and the
     * other states inherit these defaults.
     */
    static class InitialState implements IAudioPlaybackEngine {

        final AudioPlaybackEngine engine;

        InitialState(AudioPlaybackEngine engine) {
            this.engine = engine;
        }

        @Override
        public void pause() {
            Audio.logInfo(getStateName() + ": pause");
        }

        @Override
        public void seekTo(int positionMillis) {
            Audio.logInfo(getStateName() + ": seek");
        }

        @Override
        public void setAudioSource(Uri audioSource) {
            Audio.logInfo(getStateName() + ": setAudioSource " + audioSource);
            // Stored before the event because IdleState.initialize reads it from the engine.
            engine.audioSource = audioSource;
            engine.handleEvent(Event.SET_AUDIO_SOURCE);
        }

        @Override
        public void play() {
            Audio.logInfo(getStateName() + ": play");
        }

        @Override
        public void release() {
            Audio.logInfo(getStateName() + ": release");
            engine.mediaPlayer.release();
            engine.handleEvent(Event.RELEASE);
        }

        @Override
        public void reset() {
            Audio.logInfo(getStateName() + ": reset");
            // The ready states inherit this, so reset from any state clears the source and returns
            // to InitialState to wait for a new setAudioSource.
            engine.audioSource = null;
            engine.mediaPlayer.reset();
            engine.handleEvent(Event.RESET);
        }

        @Override
        public void startTrackingTouch() {
            Audio.logInfo(getStateName() + ": startTrackingTouch");
        }

        @Override
        public void stop() {
            Audio.logInfo(getStateName() + ": stop");
        }

        @Override
        public void stopTrackingTouch() {
            Audio.logInfo(getStateName() + ": stopTrackingTouch");
        }

        public void initialize() {
            Audio.logInfo(getStateName() + ": Initialize()");
        }

        @Override
        public int getCurrentPosition() {
            return 0;
        }

        @Override
        public boolean isPlaying() {
            return false;
        }

        String getStateName() {
            // For example, de.meldalio.tpd.vvm.audio.engine.AudioPlaybackEngine.IdleState.
            return getClass().getCanonicalName();
        }

        @Override
        public int getDuration() {
            return 0;
        }

        @Override
        public float getVolume() {
            return engine.volumeMeter.getVolume();
        }
    }

    static class IdleState extends InitialState {
        IdleState(AudioPlaybackEngine engine) {
            super(engine);
        }

        @Override
        public void initialize() {
            Audio.logInfo(getStateName() + ": Initialize() " + engine.audioSource);
            try {
                // reset() puts the player into its idle state, which setDataSource requires,
                // whatever state the player was in before.
                engine.mediaPlayer.reset();
                engine.mediaPlayer.setDataSource(engine.context, engine.audioSource);
                engine.recoveryAttempts = 0;
                engine.handleEvent(Event.INITIALIZED);
            } catch (IllegalArgumentException e) {
                Audio.logInfo(getStateName() + ": Initialize() failed IllegalArgumentException ", e);
                engine.handleEvent(Event.INITIALIZE_FAILED);
            } catch (SecurityException e) {
                Audio.logInfo(getStateName() + ": Initialize() failed SecurityException ", e);
                engine.handleEvent(Event.INITIALIZE_FAILED);
            } catch (IllegalStateException e) {
                Audio.logInfo(getStateName() + ": Initialize() failed IllegalStateException ", e);
                // Only one retry: the counter goes from 0 to 1 and SET_AUDIO_SOURCE re-enters Idle
                // to reset and call setDataSource again. A second IllegalStateException finds 1
                // and reports INITIALIZE_FAILED.
                if (engine.recoveryAttempts == 0) {
                    Audio.logInfo("Try to recover, could be a known MediaPlayer issue", e);
                    engine.recoveryAttempts++;
                    engine.handleEvent(Event.SET_AUDIO_SOURCE);
                } else {
                    Audio.logInfo("Could not recover", e);
                    engine.handleEvent(Event.INITIALIZE_FAILED);
                }
            } catch (IOException e) {
                Audio.logInfo(getStateName() + ": Initialize() failed IOException ", e);
                engine.handleEvent(Event.INITIALIZE_FAILED);
            }
        }
    }

    static class InitializedState extends InitialState {
        InitializedState(AudioPlaybackEngine engine) {
            super(engine);
        }

        @Override
        public void initialize() {
            Audio.logInfo(getStateName() + ": Initialize()");
            try {
                // prepare() blocks until the source is ready; the duration is read only after it
                // succeeds.
                engine.mediaPlayer.prepare();
                engine.duration = engine.mediaPlayer.getDuration();
                engine.handleEvent(Event.PREPARED);
            } catch (IllegalStateException | IOException e) {
                engine.handleEvent(Event.PREPARE_FAILED);
            }
        }
    }

    /**
     * Shared by Prepared, Playing and Paused. An IllegalStateException from seek, play or stop
     * becomes ERROR, which sends the engine to Idle to reload the source.
     */
    abstract static class ReadyState extends InitialState {
        ReadyState(AudioPlaybackEngine engine) {
            super(engine);
        }

        @Override
        public void seekTo(int progressMilliseconds) {
            Audio.logInfo(getStateName() + ": SeekBar moved to " + progressMilliseconds + " ms");
            try {
                engine.mediaPlayer.seekTo(progressMilliseconds);
            } catch (IllegalStateException e) {
                engine.handleEvent(Event.ERROR);
            }
        }

        @Override
        public void play() {
            Audio.logInfo(getStateName() + ": play");
            try {
                engine.mediaPlayer.start();
                // start() can return without playing; checking isPlaying keeps PLAYING from being
                // reported when nothing plays.
                if (engine.mediaPlayer.isPlaying()) {
                    engine.handleEvent(Event.PLAY);
                } else {
                    engine.handleEvent(Event.ERROR);
                }
            } catch (IllegalStateException e) {
                engine.handleEvent(Event.ERROR);
            }
        }

        @Override
        public void stop() {
            Audio.logInfo(getStateName() + ": stop");
            try {
                engine.mediaPlayer.stop();
                // STOP goes to Idle, which resets, reloads and prepares the same source, because a
                // stopped MediaPlayer must be prepared again before it can play.
                engine.handleEvent(Event.STOP);
            } catch (IllegalStateException e) {
                engine.handleEvent(Event.ERROR);
            }
        }
    }

    /**
     * Uses the base setAudioSource, which goes to Idle, where reset() drops the old source.
     */
    static final class PreparedState extends ReadyState {
        PreparedState(AudioPlaybackEngine engine) {
            super(engine);
        }
    }

    static final class PlayingState extends ReadyState {
        PlayingState(AudioPlaybackEngine engine) {
            super(engine);
        }

        @Override
        public void pause() {
            Audio.logInfo(getStateName() + ": pause");
            try {
                engine.mediaPlayer.pause();
                engine.handleEvent(Event.PAUSE);
            } catch (IllegalStateException e) {
                engine.handleEvent(Event.ERROR);
            }
        }

        @Override
        public void setAudioSource(Uri audioSource) {
            Audio.logInfo(getStateName() + ": setAudioSource " + audioSource);
            try {
                // Playback stops before the new source is stored; Idle then resets the player and
                // loads it.
                engine.mediaPlayer.stop();
                engine.audioSource = audioSource;
                engine.handleEvent(Event.SET_AUDIO_SOURCE);
            } catch (IllegalStateException e) {
                engine.handleEvent(Event.ERROR);
            }
        }

        @Override
        public void play() {
            // Already playing, so this only logs.
            Audio.logInfo(getStateName() + ": play !!!");
        }

        /**
         * Pauses the player without leaving PlayingState, so the listener state does not change
         * while the seek bar is dragged.
         */
        @Override
        public void startTrackingTouch() {
            Audio.logInfo(getStateName() + ": startTrackingTouch");
            try {
                engine.mediaPlayer.pause();
            } catch (IllegalStateException e) {
                engine.handleEvent(Event.ERROR);
            }
        }

        @Override
        public void stopTrackingTouch() {
            Audio.logInfo(getStateName() + ": stopTrackingTouch");
            try {
                // Re-enters PlayingState via PLAY, so the listener gets PLAYING again.
                engine.mediaPlayer.start();
                if (engine.mediaPlayer.isPlaying()) {
                    engine.handleEvent(Event.PLAY);
                } else {
                    engine.handleEvent(Event.ERROR);
                }
            } catch (IllegalStateException e) {
                engine.handleEvent(Event.ERROR);
            }
        }
    }

    /**
     * pause only logs, and play resumes through ReadyState.play; both touch callbacks only log, so
     * dragging while paused never starts playback.
     */
    static final class PausedState extends ReadyState {
        PausedState(AudioPlaybackEngine engine) {
            super(engine);
        }
    }
}
