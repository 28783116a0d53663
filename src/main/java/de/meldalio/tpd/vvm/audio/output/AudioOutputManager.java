/*
 * Routes audio between the internal speaker, the speakerphone, a wired headset and Bluetooth, and
 * publishes the resulting route to subscribers. initialize stores the config, requests transient
 * audio focus and picks a route through the config's pickOutput, which queries isOutputAvailable
 * back on this manager. It then subscribes to wired-headset broadcasts and Bluetooth SCO state, so
 * later changes re-run selection through the listener classes. Every route change goes through
 * applyAudioOutput. release undoes the subscriptions, restores the default route and abandons
 * focus.
 */
package de.meldalio.tpd.vvm.audio.output;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import de.meldalio.tpd.vvm.audio.Audio;
import de.meldalio.tpd.vvm.audio.AudioModule;
import de.meldalio.tpd.vvm.audio.AudioModuleConfig;
import de.meldalio.tpd.vvm.audio.DeviceUtils;
import de.meldalio.tpd.vvm.audio.R;
import de.meldalio.tpd.vvm.audio.bluetooth.IBluetoothPlaybackManager;
import de.meldalio.tpd.vvm.audio.bluetooth.ScoConnectionState;
import de.meldalio.tpd.vvm.audio.output.WiredHeadphonesUtils.HeadphonesConnectedState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.subjects.BehaviorSubject;

public final class AudioOutputManager {
    public AudioOutputConfig config;
    private final AudioManager audioManager;
    private final TelephonyManager telephonyManager;
    /**
     * Replays the latest published route to each new subscriber of getOutputChanges, so late
     * observers still see the current state.
     */
    private final BehaviorSubject<AudioOutput> outputSubject = BehaviorSubject.create();
    private Context context;
    private boolean initialized;
    /**
     * False until the first wired-headset report after subscribing has arrived, which lets
     * onWiredHeadphonesChanged ignore an initial unplugged report.
     */
    private boolean wiredStateKnown = false;
    private AudioOutput currentOutput;

    /**
     * The same shared no-op instance is passed to both requestAudioFocus and abandonAudioFocus, so
     * the two calls match.
     */
    private static final AudioManager.OnAudioFocusChangeListener audioFocusListener = new NoOpAudioFocusListener();

    private IBluetoothPlaybackManager bluetoothPlaybackManager;
    private Subscription scoSubscription;
    private Subscription wiredHeadphonesSubscription;
    private AudioModuleConfig moduleConfig;
    /**
     * Set when release is skipped for a configuration change, and consumed by the next initialize,
     * which then returns false without redoing setup.
     */
    private boolean changingConfiguration;

    public AudioOutputManager(AudioModule module, IBluetoothPlaybackManager bluetoothPlaybackManager) {
        this.context = module.getContext();
        this.moduleConfig = module.getConfig();
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        this.bluetoothPlaybackManager = bluetoothPlaybackManager;
    }

    private void applyAudioOutput(AudioOutput newOutput) {
        Audio.logInfo("setInternalAudioOutput: " + newOutput);
        if (newOutput == null)
            return;

        // Routes change only while no phone call is active. During a call the request is dropped
        // entirely, including detection and publishing.
        if (telephonyManager.getCallState() == TelephonyManager.CALL_STATE_IDLE) {
            // Only the Bluetooth case enables Bluetooth, after turning the speakerphone off; every
            // other case disables Bluetooth.
            switch (newOutput) {
                case SPEAKER_INTERNAL:
                    bluetoothPlaybackManager.setUserEnabled(false);
                    audioManager.setSpeakerphoneOn(false);
                    break;
                case SPEAKER_EXTERNAL:
                    bluetoothPlaybackManager.setUserEnabled(false);
                    audioManager.setSpeakerphoneOn(true);
                    break;
                case WIRED_HEADSET:
                    bluetoothPlaybackManager.setUserEnabled(false);
                    audioManager.setSpeakerphoneOn(false);
                    break;
                case BLUETOOTH_HEADSET:
                    audioManager.setSpeakerphoneOn(false);
                    bluetoothPlaybackManager.setUserEnabled(true);
                    break;
                default:
                    Audio.logDebug("Unhandled AudioOutput option: " + newOutput);
                    break;
            }

            AudioOutput previousOutput = currentOutput;
            // The route is re-read from the system rather than assumed, so a Bluetooth request
            // whose playback has not started yet is reported as another route.
            currentOutput = detectCurrentOutput();

            // The toast names the requested output, but it appears only when the detected route
            // actually changed. The route is published even when it is unchanged.
            if (currentOutput != previousOutput) {
                showOutputChangedToast(newOutput);
            }

            publishOutput(currentOutput);
        }
    }

    private void showOutputChangedToast(AudioOutput newOutput) {
        // initialized is still false during the selection inside a first initialize and is cleared
        // first in release, so neither the start-up choice nor the restore to default shows a
        // toast.
        if (!initialized) {
            Audio.logInfo("Not showing audio output changed toast - not initialized.");
            return;
        }

        int textId;

        switch (newOutput) {
            case SPEAKER_INTERNAL:
                textId = R.string.audio_output_internal_changed_toast;
                break;
            case SPEAKER_EXTERNAL:
                textId = R.string.audio_output_external_changed_toast;
                break;
            case WIRED_HEADSET:
                textId = R.string.audio_output_headphones_changed_toast;
                break;
            case BLUETOOTH_HEADSET:
                textId = R.string.audio_output_bluetooth_changed_toast;
                break;
            default:
                Audio.logDebug("Unhandled AudioOutput option: " + newOutput);
                return;
        }

        Toast.makeText(context, textId, Toast.LENGTH_SHORT).show();
    }

    private void publishOutput(AudioOutput output) {
        outputSubject.onNext(output);
    }

    private boolean isWiredHeadsetConnected() {
        return audioManager.isWiredHeadsetOn();
    }

    /**
     * Checks in priority order: active Bluetooth playback, then the speakerphone, then a wired
     * headset, falling back to the internal speaker.
     */
    private AudioOutput detectCurrentOutput() {
        if (bluetoothPlaybackManager.isPlaybackActive()) {
            return AudioOutput.BLUETOOTH_HEADSET;
        }

        if (audioManager.isSpeakerphoneOn()) {
            return AudioOutput.SPEAKER_EXTERNAL;
        }

        if (isWiredHeadsetConnected()) {
            return AudioOutput.WIRED_HEADSET;
        }

        // nothing else found, default path
        return AudioOutput.SPEAKER_INTERNAL;
    }

    void onBluetoothScoStateChanged(ScoConnectionState state) {
        Audio.logInfo("onBluetoothAudioStateChanged: " + state);
        // Transitional CONNECTING and UNKNOWN states are ignored; any settled SCO state triggers a
        // fresh selection.
        if (ScoConnectionState.CONNECTING != state && ScoConnectionState.UNKNOWN != state) {
            selectBestOutput();
        }
    }

    void onWiredHeadphonesChanged(HeadphonesConnectedState state) {
         // Plugging in always switches straight to the wired headset. An unplug reselects only
         // after a prior report has been seen, so the first report after subscribing cannot
         // override the start-up choice.
         if (state.isConnected()) {
            applyAudioOutput(AudioOutput.WIRED_HEADSET);
        } else if (wiredStateKnown) {
            selectBestOutput();
        }

        wiredStateKnown = true;
    }

    public boolean release() {
        initialized = false;

        scoSubscription.unsubscribe();
        wiredHeadphonesSubscription.unsubscribe();

        Audio.logInfo("releasing the manager");

        // Restores the config's default route before turning Bluetooth off, so config must already
        // have been set by initialize.
        applyAudioOutput(config.getDefaultOutput());
        bluetoothPlaybackManager.setActive(false);
        audioManager.abandonAudioFocus(audioFocusListener);
        return true;
    }

    public boolean initializeWithActivity(Activity activity, AudioOutputConfig config) {
        Audio.logInfo("Initializing with activity " + activity);
        activity.setVolumeControlStream(moduleConfig.getSourceType());
        return initialize(config);
    }

    public boolean releaseFromActivity(FragmentActivity activity) {
        activity.setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
        return release();
    }

    public boolean initialize(AudioOutputConfig config) {
        // Pairs with releaseUnlessConfigChange. After a skipped release the existing setup stays
        // live, so this one call is skipped too and the flag is reset.
        if (changingConfiguration) {
            Audio.logInfo("Skipping initialization - just changed configuration");
            changingConfiguration = false;
            return false;
        }

        if (initialized) {
            Audio.logError("Already initialized and not released!");
        }

        // Must be set before selectBestOutput, since pickOutput and isOutputAvailable both read
        // it.
        this.config = config;

        audioManager.requestAudioFocus(audioFocusListener, moduleConfig.getSourceType(), AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

        selectBestOutput();

        wiredStateKnown = false;
        wiredHeadphonesSubscription = WiredHeadphonesUtils.observeWiredHeadphones(context)
                .subscribe(new HeadphonesStateListener(this));

        // Bluetooth handling is switched on only if the config lists BLUETOOTH_HEADSET as
        // supported.
        bluetoothPlaybackManager.setActive(config.isSupported(AudioOutput.BLUETOOTH_HEADSET));

        scoSubscription = bluetoothPlaybackManager.observeState()
                .subscribe(new ScoStateListener(this));

        wiredStateKnown = false;

        // Assigns and returns true, which also enables toasts for later route changes.
        return initialized = true;
    }

    /**
     * The internal speaker needs config support and no wired headset, the speakerphone is always
     * available, and the other two follow the hardware state.
     */
    public boolean isOutputAvailable(AudioOutput output) {
        boolean result;

        switch (output) {
            case SPEAKER_INTERNAL:
                result = config.hasInternalSpeaker();
                if (result) {
                    result = !isWiredHeadsetConnected();
                }
                break;

            case SPEAKER_EXTERNAL:
                result = true;
                break;

            case WIRED_HEADSET:
                result = isWiredHeadsetConnected();
                break;

            case BLUETOOTH_HEADSET:
                result = bluetoothPlaybackManager.isPlaybackAvailable();
                break;

            default:
                result = false;
        }

        return result;
    }

    public void selectBestOutput() {
        applyAudioOutput(config.pickOutput(this));
    }

    /**
     * On a configuration change nothing is released and false is returned.
     */
    public boolean releaseUnlessConfigChange(FragmentActivity activity) {
        if (DeviceUtils.isChangingConfigurations(activity)) {
            changingConfiguration = true;
            Audio.logInfo("Skipping release - just change configuration");
            return false;
        } else {
            return releaseFromActivity(activity);
        }
    }

    public AudioOutput getCurrentOutput() {
        return currentOutput;
    }

    public Observable<AudioOutput> getOutputChanges() {
        return outputSubject;
    }

    /**
     * True only when SPEAKER_EXTERNAL is the sole entry, which needs a config without an internal
     * speaker, no wired headset and no Bluetooth. With this config's hasInternalSpeaker, at least
     * two outputs are always listed.
     */
    public boolean hasSingleOutput() {
        return getAvailableOutputs().size() == 1;
    }

    public Collection<AudioOutput> getAvailableOutputs() {
        List<AudioOutput> list = new ArrayList<>();
        for (AudioOutput o : AudioOutput.values()) {
            if (isOutputAvailable(o)) {
                list.add(o);
            }
        }
        return list;
    }

    public enum AudioOutput {
        SPEAKER_INTERNAL,
        SPEAKER_EXTERNAL,
        WIRED_HEADSET,
        BLUETOOTH_HEADSET
    }
}
