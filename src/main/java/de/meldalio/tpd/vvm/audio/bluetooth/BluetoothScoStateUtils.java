/*
 * Turns the system's SCO audio state broadcasts into an Observable of ScoConnectionState values.
 * observeScoState registers for the broadcast action that fits the running API level. It then maps
 * each intent's state extra through toScoState.
 */
package de.meldalio.tpd.vvm.audio.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;

import de.meldalio.tpd.vvm.audio.Audio;

import rx.Observable;
import rx.android.content.ContentObservable;
import rx.functions.Func1;

public class BluetoothScoStateUtils {
    static ScoConnectionState toScoState(int extra) {
        final ScoConnectionState state;
        switch (extra) {
            case AudioManager.SCO_AUDIO_STATE_DISCONNECTED:
                state = ScoConnectionState.DISCONNECTED;
                break;
            case AudioManager.SCO_AUDIO_STATE_CONNECTED:
                state = ScoConnectionState.CONNECTED;
                break;
            case AudioManager.SCO_AUDIO_STATE_CONNECTING:
                state = ScoConnectionState.CONNECTING;
                break;
            // Any unrecognised value maps to UNKNOWN, including the -1 used when the extra is
            // absent.
            default:
                state = ScoConnectionState.UNKNOWN;
        }
        return state;
    }

    public static Observable observeScoState(Context context) {
        // From Ice Cream Sandwich on, the UPDATED action is used, and older releases use the
        // CHANGED action.
        return ContentObservable.fromBroadcast(context,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH
                        ? new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
                        : new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED))
                .map(new Func1<Intent, ScoConnectionState>() {
                    @Override
                    public ScoConnectionState call(Intent intent) {
                        final int extra = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
                        final ScoConnectionState state = toScoState(extra);
                        Audio.logInfo("Current EXTRA_SCO_AUDIO_STATE: " + state);
                        return state;
                    }
                });
    }
}
