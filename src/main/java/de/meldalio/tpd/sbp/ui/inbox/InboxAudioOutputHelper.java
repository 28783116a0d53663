/*
 * Lets the inbox switch playback between the internal and external speaker through an
 * AudioOutputManager that is assigned to the field after construction. The constructor builds a
 * config that allows four outputs and asks whether the device is a phone to decide whether it has
 * an internal speaker. bindActivity hands that config and an activity to the manager, and
 * unbindActivity hands the activity back for release. The field must be injected before any method
 * is called, or the first manager access throws a NullPointerException.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import de.meldalio.tpd.sbp.util.DeviceUtils;
import de.meldalio.tpd.vvm.audio.output.AudioOutputConfig;
import de.meldalio.tpd.vvm.audio.output.AudioOutputManager;
import de.meldalio.tpd.vvm.audio.output.AudioOutputManager.AudioOutput;

import java.util.EnumSet;

import javax.inject.Inject;

public final class InboxAudioOutputHelper {

    /**
     * Not private or final, so the members injector can assign it after the constructor has run;
     * it is null until then.
     */
    @Inject
    AudioOutputManager audioOutputManager;

    /**
     * Built once per helper and passed to the manager again on every bindActivity call.
     */
    private final AudioOutputConfig audioOutputConfig;

    InboxAudioOutputHelper() {

        // The set of outputs this screen allows the manager to use: both speakers and both kinds
        // of headset.
        EnumSet<AudioOutputManager.AudioOutput> outputs = EnumSet.of(AudioOutputManager.AudioOutput.SPEAKER_INTERNAL, AudioOutputManager.AudioOutput.SPEAKER_EXTERNAL, AudioOutputManager.AudioOutput.BLUETOOTH_HEADSET, AudioOutputManager.AudioOutput.WIRED_HEADSET);

        this.audioOutputConfig = new AudioOutputConfig(outputs) {
            @Override
            public boolean hasInternalSpeaker() {
                // Evaluated on each call rather than cached, so a non-phone device reports no
                // internal speaker.
                return DeviceUtils.isPhone();
            }
        };
    }

    public void toggleSpeaker() {
        // While a headset is the current output the request is ignored, and only a current speaker
        // output leads to a switch.
        AudioOutput currentOutput = audioOutputManager.getCurrentOutput();
        switch (currentOutput) {
            case WIRED_HEADSET:
            case BLUETOOTH_HEADSET:
                break;
            case SPEAKER_INTERNAL:
            case SPEAKER_EXTERNAL:
                // switch between the internal and the external speaker
                if (AudioOutput.SPEAKER_INTERNAL == audioOutputManager.config.getCurrentOutput()) {
                    audioOutputManager.config.setCurrentOutput(AudioOutput.SPEAKER_EXTERNAL);
                    audioOutputManager.selectBestOutput();
                } else {
                    audioOutputManager.config.setCurrentOutput(AudioOutput.SPEAKER_INTERNAL);
                    audioOutputManager.selectBestOutput();
                }
                break;
            default:
                break;
        }
    }

    public void bindActivity(Activity activity) {
        audioOutputManager.initializeWithActivity(activity, audioOutputConfig);
    }

    /**
     * Counterpart of bindActivity; it takes a FragmentActivity because the manager's release call
     * requires one.
     */
    public void unbindActivity(FragmentActivity activity) {
        audioOutputManager.releaseUnlessConfigChange(activity);

    }
}
