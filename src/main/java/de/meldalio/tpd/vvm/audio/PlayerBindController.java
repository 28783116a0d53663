/*
 * Controller base that runs an AudioPlayerService in-process and exposes its state, events,
 * duration and progress as Rx streams. initialize creates and binds the service and registers this
 * object as its callback; unbind reverses that, so initialize must run first. Service callbacks
 * reach onStateChanged, and each published state switches progress updates via StateChangeAction.
 * A release during a configuration change keeps the binding for the next initialize.
 */
package de.meldalio.tpd.vvm.audio;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.widget.SeekBar;

import de.meldalio.tpd.vvm.audio.engine.AudioPlayerService;
import de.meldalio.tpd.vvm.audio.engine.AudioPlayerService.State;
import de.meldalio.tpd.vvm.audio.engine.IAudioPlayerService;
import de.meldalio.tpd.vvm.audio.engine.IAudioPlayerServiceCallback;
import de.meldalio.tpd.vvm.audio.event.AudioPlayerEvent;
import de.meldalio.tpd.vvm.audio.event.DurationUpdatedEvent;
import de.meldalio.tpd.vvm.audio.event.ProgressUpdatedEvent;
import de.meldalio.tpd.vvm.audio.output.AudioOutputManager;
import de.meldalio.tpd.vvm.audio.util.ProgressSource;
import de.meldalio.tpd.vvm.audio.util.ProgressUpdater;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public abstract class PlayerBindController implements
    IPlaybackController,
    IAudioPlayerServiceCallback,
    ProgressSource {

    protected final Context context;
    /**
     * Replays the latest state to new subscribers; it holds no value until resetState first emits,
     * so getState returns null before initialize.
     */
    private final BehaviorSubject<State> stateSubject = BehaviorSubject.create();
    /**
     * Events reach only the subscribers present when they are posted.
     */
    private final PublishSubject<AudioPlayerEvent> eventSubject = PublishSubject.create();
    private final BehaviorSubject<DurationUpdatedEvent> durationSubject = BehaviorSubject.create();
    private AudioModule audioModule;
    protected AudioOutputManager outputManager;
    /**
     * Starts as the NO_OP service and is set back to it by resetState, so calls made while unbound
     * go there.
     */
    protected IAudioPlayerService audioService = IAudioPlayerService.NO_OP;
    protected final ProgressUpdater progressUpdater = new ProgressUpdater(this);
    private AudioPlayerService playerService;
    /**
     * Set when release happens during a configuration change; consumed by the next initialize.
     */
    private boolean keepAlive = false;

    protected PlayerBindController(AudioModule audioModule) {
        this.audioModule = audioModule;
        this.context = audioModule.getContext();
        this.outputManager = audioModule.getOutputManager();
        // Subscribed before any state is emitted, so every state, including the first
        // NOT_READY_TO_PLAY, toggles the progress updater.
        stateSubject.subscribe(new StateChangeAction(this));
    }

    @Override
    public void onProgressChanged(int duration) {
        postDurationUpdate(duration);
        updateProgress();
    }

    public void startSeeking(SeekBar seekBar) {
        audioService.startTrackingTouch();
    }

    public void updateSeekPosition(SeekBar seekBar, int progress, boolean fromUser) {
        // Only changes made by the user seek the service; progress set from code does not.
        if (fromUser) {
            audioService.seekTo(progress);
        }
    }

    protected abstract void onPlaybackStateChanged(State state);


    protected void postEvent(AudioPlayerEvent event) {
        eventSubject.onNext(event);
    }

    /**
     * Releases all resources and unbind from service
     *
     * @return true if player really unbinds from service
     */
    public boolean release(FragmentActivity activity) {
        // Example: on rotation this is true, so the service stays bound, keepAlive is set and
        // false is returned; the recreated screen's initialize then consumes the flag.
        boolean changingConfigurations = DeviceUtils.isChangingConfigurations(activity);
        Audio.logInfo(this + ".release() isChangingConfigurations: " + changingConfigurations);
        if (changingConfigurations) {
            keepAlive = true;
            Audio.logInfo("Stay tuned we are coming back soon ... ");
            return false;
        }

        return unbind();
    }

    @Override
    public void onPlaybackEnded() {
        // ignore
    }

    protected void postDurationUpdate(int duration) {
        durationSubject.onNext(new DurationUpdatedEvent(duration));
    }

    public void stopSeeking(SeekBar seekBar) {
        audioService.stopTrackingTouch();
    }

    @Override
    public void onStateChanged(final State state) {
        // The subclass hook runs first, so anything it changes is in place before subscribers see
        // the new state.
        onPlaybackStateChanged(state);
        stateSubject.onNext(state);
    }

    public boolean initialize() {
        Audio.logInfo(this + ".initialize()");
        // Coming back after a configuration-change release: the existing service is kept, and
        // false tells the caller nothing was rebound.
        if (keepAlive) {
            this.keepAlive = false;
            Audio.logInfo("Welcome back - we knew you will be back ... ");
            return false;
        }

        Context appContext = context;
        // Reset first so observers see NOT_READY_TO_PLAY and calls go to the NO_OP service until
        // the new one is bound.
        resetState();
        playerService = new AudioPlayerService(appContext);
        playerService.onCreate(audioModule);
        audioService = playerService.onBind();
        audioService.registerCallback(this);
        Audio.logInfo("Service bound");
        return true;
    }

    protected void resetState() {
        audioService = IAudioPlayerService.NO_OP;
        stateSubject.onNext(State.NOT_READY_TO_PLAY);
        keepAlive = false;
    }

    public boolean unbind() {
        // The callback is removed before the service is destroyed; the result is always true.
        audioService.unregisterCallback(this);
        playerService.onDestroy();
        resetState();
        return true;
    }

    public State getState() {
        return stateSubject.getValue();
    }

    public Observable<State> observeState() {
        return stateSubject.asObservable();
    }

    public Observable<AudioPlayerEvent> observeEvents() {
        return eventSubject.asObservable();
    }


    public boolean isPlaying() {
        return getState() == State.PLAYING;
    }

    public boolean pauseIfPlaying() {
        // Returns whether playback was running, which is also whether a pause was requested.
        boolean isPlaying = isPlaying();
        if (isPlaying) {
            audioService.pause();
        }
        return isPlaying;
    }

    @Override
    public void onRecordingEnded() {
        // ignore
    }

    protected void updateProgress() {
        progressUpdater.updateProgress();
    }

    @Override
    public int getProgress() {
        return audioService.getProgress();
    }

    public int getDuration() {
        return audioService.getDuration();
    }

    public Observable<ProgressUpdatedEvent> observeProgress() {
        return progressUpdater.observeProgress();
    }

    public Observable<DurationUpdatedEvent> observeDuration() {
        return durationSubject.asObservable();
    }

}
