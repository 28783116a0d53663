/*
 * Exposes wired-headset plug events as an Rx stream. ContentObservable wraps a receiver for
 * ACTION_HEADSET_PLUG broadcasts, and each intent is mapped to a HeadphonesConnectedState.
 */
package de.meldalio.tpd.vvm.audio.output;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import rx.Observable;
import rx.android.content.ContentObservable;

public class WiredHeadphonesUtils {

    public static Observable<HeadphonesConnectedState> observeWiredHeadphones(Context context) {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        // The receiver is registered per subscription, so unsubscribing stops delivery of further
        // broadcasts.
        return ContentObservable.fromBroadcast(context, intentFilter)
                .map(new HeadphonesIntentMapper());
    }

    public static class HeadphonesConnectedState {
        private final boolean connected;

        HeadphonesConnectedState(boolean connected) {
            this.connected = connected;
        }

        public boolean isConnected() {
            return connected;
        }
    }
}
