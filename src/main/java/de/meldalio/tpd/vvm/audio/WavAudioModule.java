/*
 * Audio module that supplies a WavRecordingEngine for recording and keeps every other default of
 * AudioModule.
 */
package de.meldalio.tpd.vvm.audio;

import android.app.Application;

import de.meldalio.tpd.vvm.audio.engine.AudioEngine;
import de.meldalio.tpd.vvm.audio.engine.IAudioRecordingEngine;
import de.meldalio.tpd.vvm.audio.recorder.wav.WavRecordingEngine;

public class WavAudioModule extends AudioModule {
    public WavAudioModule(Application application) {
        super(application);
    }

    @Override
    public IAudioRecordingEngine createRecordingEngine(AudioEngine sender) {
        return new WavRecordingEngine(sender);
    }
}
