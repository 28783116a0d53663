package de.meldalio.tpd.vvm.audio.system;

import android.content.Context;
import android.media.AudioManager;

import de.meldalio.tpd.vvm.audio.Audio;

/**
 * Thin wrapper over AudioManager's Bluetooth SCO calls; a platform that refuses a call is logged
 * and ignored.
 */
public class AudioManagerWrapper {

    private final AudioManager audioManager;

    public AudioManagerWrapper(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void startBluetoothSco() {
        try {
            audioManager.startBluetoothSco();
        } catch (RuntimeException e) {
            Audio.logDebug("startBluetoothSco failed", e);
        }
    }

    public void stopBluetoothSco() {
        try {
            audioManager.stopBluetoothSco();
        } catch (RuntimeException e) {
            Audio.logDebug("stopBluetoothSco failed", e);
        }
    }

    public void setBluetoothScoOn(boolean on) {
        audioManager.setBluetoothScoOn(on);
    }
}
