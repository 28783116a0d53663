/*
 * Abstract factory that builds the audio collaborators on first request and keeps one of each per
 * module. The getters create lazily and depend on each other: getOutputManager needs the Bluetooth
 * manager, which needs the config and, from API level 14, the AudioManagerWrapper. Subclasses
 * supply the recording engine and may replace the config or the wrapper through the protected
 * create hooks.
 */
package de.meldalio.tpd.vvm.audio;

import android.app.Application;
import android.content.Context;

import de.meldalio.tpd.vvm.audio.bluetooth.DummyBluetoothPlaybackManager;
import de.meldalio.tpd.vvm.audio.bluetooth.IBluetoothPlaybackManager;
import de.meldalio.tpd.vvm.audio.bluetooth.IcsBluetoothPlaybackManager;
import de.meldalio.tpd.vvm.audio.engine.AudioEngine;
import de.meldalio.tpd.vvm.audio.engine.IAudioRecordingEngine;
import de.meldalio.tpd.vvm.audio.output.AudioOutputManager;
import de.meldalio.tpd.vvm.audio.system.AudioManagerWrapper;

public abstract class AudioModule {

    private IBluetoothPlaybackManager bluetoothManager;
    private Context context;

    private AudioManagerWrapper audioManagerWrapper;
    private AudioModuleConfig config;
    private AudioOutputManager outputManager;

    /**
     * Stored as a plain Context, so getContext always hands out the application, not an activity.
     */
    public AudioModule(Application app) {
        this.context = app;
    }

    /**
     * Example: on API level 14 or higher this builds the Ics manager around the shared wrapper;
     * below that it returns the dummy manager.
     */
    private IBluetoothPlaybackManager createBluetoothPlaybackManager(Context context) {
        return getConfig().isIcsOrNewer()
            ? IcsBluetoothPlaybackManager.create(context, getAudioManagerWrapper())
            : new DummyBluetoothPlaybackManager();
    }

    private AudioOutputManager createOutputManager() {
        // Receives this module and the Bluetooth manager, so calling it creates that manager first
        // if needed.
        return new AudioOutputManager(this, getBluetoothPlaybackManager());
    }

    public Context getContext() {
        return context;
    }

    public abstract IAudioRecordingEngine createRecordingEngine(AudioEngine sender);

    public AudioModuleConfig getConfig() {
        if (config == null) {
            config = createConfig();
        }
        return config;
    }

    public AudioManagerWrapper getAudioManagerWrapper() {
        if (audioManagerWrapper == null) {
            audioManagerWrapper = createAudioManagerWrapper();
        }
        return audioManagerWrapper;
    }

    public AudioOutputManager getOutputManager() {
        if (outputManager == null) {
            outputManager = createOutputManager();
        }
        return outputManager;
    }

    public IBluetoothPlaybackManager getBluetoothPlaybackManager() {
        if (this.bluetoothManager == null) {
            bluetoothManager = createBluetoothPlaybackManager(getContext());
        }
        return bluetoothManager;
    }

    protected AudioManagerWrapper createAudioManagerWrapper() {
        return new AudioManagerWrapper(getContext());
    }

    protected AudioModuleConfig createConfig() {
        return new AudioModuleConfig();
    }

}
