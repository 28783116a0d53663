/*
 * Fetches the system AudioManager once from the given context and passes the Bluetooth SCO start,
 * stop and on/off calls to it unchanged.
 */
package de.meldalio.tpd.vvm.audio.system;

import android.content.Context;
import android.media.AudioManager;

/**
 * Thin wrapper over AudioManager's Bluetooth SCO calls.
 */
public class AudioManagerWrapper {

    private final AudioManager audioManager;

    public AudioManagerWrapper(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void startBluetoothSco() {
        audioManager.startBluetoothSco();
    }

    public void stopBluetoothSco() {
        audioManager.stopBluetoothSco();
    }

    public void setBluetoothScoOn(boolean on) {
        audioManager.setBluetoothScoOn(on);
    }
}
