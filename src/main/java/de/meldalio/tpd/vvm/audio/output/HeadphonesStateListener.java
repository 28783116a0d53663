/*
 * Forwards each wired-headset state from the broadcast stream to the manager's
 * onWiredHeadphonesChanged, holding a reference to the manager while subscribed.
 */
package de.meldalio.tpd.vvm.audio.output;

import de.meldalio.tpd.vvm.audio.output.WiredHeadphonesUtils.HeadphonesConnectedState;

import rx.functions.Action1;

class HeadphonesStateListener implements Action1<HeadphonesConnectedState> {
    final AudioOutputManager manager;

    HeadphonesStateListener(AudioOutputManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(HeadphonesConnectedState state) {
        manager.onWiredHeadphonesChanged(state);
    }
}
