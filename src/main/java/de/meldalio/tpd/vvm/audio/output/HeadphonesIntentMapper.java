/*
 * Turns a headset-plug broadcast into a connection state. A nonzero "state" extra means connected,
 * and a missing extra defaults to 0, meaning disconnected.
 */
package de.meldalio.tpd.vvm.audio.output;

import android.content.Intent;

import de.meldalio.tpd.vvm.audio.output.WiredHeadphonesUtils.HeadphonesConnectedState;

import rx.functions.Func1;

final class HeadphonesIntentMapper implements Func1<Intent, HeadphonesConnectedState> {
    @Override
    public HeadphonesConnectedState call(Intent intent) {
        final boolean connected = intent.getIntExtra("state", 0) != 0;
        return new HeadphonesConnectedState(connected);
    }
}
