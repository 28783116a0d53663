/*
 * Holds the outputs a caller supports and the last route the caller recorded. It ranks routes for
 * AudioOutputManager by calling back into that manager's availability checks.
 */
package de.meldalio.tpd.vvm.audio.output;

import de.meldalio.tpd.vvm.audio.output.AudioOutputManager.AudioOutput;

import java.util.Set;

public class AudioOutputConfig {

    private AudioOutput currentOutput = null;
    private final Set<AudioOutput> supportedOutputs;

    public AudioOutputConfig(Set<AudioOutput> outputs) {
        supportedOutputs = outputs;
    }

    /**
     * Priority is wired, then Bluetooth, then the internal speaker only if it is already the
     * recorded current output, else the speakerphone. For example, with nothing connected and
     * currentOutput null, the result is SPEAKER_EXTERNAL.
     */
    public AudioOutput pickOutput(AudioOutputManager manager) {
        if (manager.isOutputAvailable(AudioOutput.WIRED_HEADSET)) {
            return AudioOutput.WIRED_HEADSET;
        } else if (manager.isOutputAvailable(AudioOutput.BLUETOOTH_HEADSET)) {
            return AudioOutput.BLUETOOTH_HEADSET;
        } else if (manager.isOutputAvailable(AudioOutput.SPEAKER_INTERNAL) && AudioOutput.SPEAKER_INTERNAL == currentOutput) {
            return AudioOutput.SPEAKER_INTERNAL;
        } else {
            return AudioOutput.SPEAKER_EXTERNAL;
        }
    }

    public void setCurrentOutput(AudioOutput currentOutput) {
        this.currentOutput = currentOutput;
    }

    /**
     * Always true here, so getDefaultOutput yields SPEAKER_INTERNAL.
     */
    public boolean hasInternalSpeaker() {
        return true;
    }

    public AudioOutput getDefaultOutput() {
        return hasInternalSpeaker() ? AudioOutput.SPEAKER_INTERNAL
                : AudioOutput.SPEAKER_EXTERNAL;
    }

    public boolean isSupported(AudioOutput audioOutput) {
        return supportedOutputs.contains(audioOutput);
    }

    public AudioOutput getCurrentOutput() {
        return currentOutput;
    }
}
