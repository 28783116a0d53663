/*
 * Passes each Bluetooth SCO state emitted by the playback manager on to
 * AudioOutputManager.onBluetoothScoStateChanged, which filters out transitional states.
 */
package de.meldalio.tpd.vvm.audio.output;

import de.meldalio.tpd.vvm.audio.bluetooth.ScoConnectionState;

import rx.functions.Action1;

class ScoStateListener implements Action1<ScoConnectionState> {
    final AudioOutputManager manager;

    ScoStateListener(AudioOutputManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(ScoConnectionState state) {
        manager.onBluetoothScoStateChanged(state);
    }
}
