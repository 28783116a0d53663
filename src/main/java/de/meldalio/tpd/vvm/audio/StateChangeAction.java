/*
 * Rx action that turns progress updates on while the controller's state is PLAYING or RECORDING,
 * and off for every other state.
 */
package de.meldalio.tpd.vvm.audio;

import de.meldalio.tpd.vvm.audio.engine.AudioPlayerService.State;

import rx.functions.Action1;

class StateChangeAction implements Action1<State> {

    final PlayerBindController controller;

    StateChangeAction(PlayerBindController controller) {
        this.controller = controller;
    }

    @Override
    public void call(State state) {
        onStateChanged(state);
    }

    public void onStateChanged(final State state) {
        controller.progressUpdater.setUpdating(state == State.PLAYING || state == State.RECORDING);
    }


}
