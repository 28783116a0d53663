/*
 * Listens for Bluetooth ACL connect and disconnect broadcasts and passes them to a subclass as
 * connection changes. Only devices whose Bluetooth class advertises the audio service are
 * reported. The same instance is registered for both actions, and registerReceivers must run
 * before unregisterReceivers.
 */
package de.meldalio.tpd.vvm.audio.bluetooth;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import de.meldalio.tpd.vvm.audio.Audio;

public abstract class BluetoothDeviceEventReceiver extends BroadcastReceiver {

    void registerReceivers(Context context) {
        // Registering with two filters adds the same receiver twice, and the single
        // unregisterReceiver call below removes both registrations.
        context.registerReceiver(this, new IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED));
        context.registerReceiver(this, new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED));
    }

    protected abstract void onConnectionChanged(boolean connected);

    void unregisterReceivers(Context context) {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            Audio.logDebug("Received null broadcast");
            return;
        }

        final String action = intent.getAction();
        final BluetoothDevice bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

        Audio.logInfo("Received broadcast for device " + bluetoothDevice + " with action " + action);

        // Broadcasts missing the device extra or the action are dropped without calling
        // onConnectionChanged.
        if (bluetoothDevice == null || TextUtils.isEmpty(action)) {
            Audio.logDebug("Device information not valid");
            return;
        }

        final String deviceName = bluetoothDevice.getName();
        final BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();
        // If the device reports no Bluetooth class, it is treated as having no audio service.
        final boolean hasAudioService = bluetoothClass != null
                && bluetoothClass.hasService(BluetoothClass.Service.AUDIO);

        if (!hasAudioService) {
            Audio.logInfo("Device " + deviceName + " cannot play audio");
            return;
        }
        Audio.logInfo("Device " + deviceName + " is an audio device");

        // Any other action is ignored without a callback.
        if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
            onConnectionChanged(true);
        } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
            onConnectionChanged(false);
        }
    }
}
