/*
 * Manages Bluetooth SCO audio routing while a UI is active. setActive goes through an Activator
 * whose callbacks run start and stop. start registers for audio-device broadcasts, feeds SCO state
 * broadcasts into a BehaviorSubject and requests SCO, while stop undoes this and resets the state
 * to UNKNOWN. Playback counts as available when the adapter is enabled and the cached state is
 * CONNECTED, and it is active only if the user flag also allows it. SCO start and stop requests
 * are posted to a Handler, so pending ones can be cancelled.
 */
package de.meldalio.tpd.vvm.audio.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;

import de.meldalio.tpd.vvm.audio.Audio;
import de.meldalio.tpd.vvm.audio.system.AudioManagerWrapper;
import de.meldalio.tpd.vvm.commons.gates.Activable;
import de.meldalio.tpd.vvm.commons.gates.Activator;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.subjects.BehaviorSubject;

public final class IcsBluetoothPlaybackManager implements IBluetoothPlaybackManager {

    /**
     * The no-argument Handler binds to the constructing thread's Looper, and posted SCO requests
     * run on that thread.
     */
    private Handler handler = new Handler();
    private boolean userEnabled = true;
    private final BluetoothAdapter bluetoothAdapter;
    /**
     * Holds the latest SCO state. It has no value until a broadcast arrives after start, so
     * isScoConnected reports false until then.
     */
    private final BehaviorSubject scoStateSubject = BehaviorSubject.create();
    private Subscription scoSubscription;
    final AudioManagerWrapper audioManager;
    private final Activator activator = new Activator(new Activable() {

        @Override
        public void activate() {
            start();
        }

        @Override
        public void deactivate() {
            stop();
        }
    });
    private final BluetoothDeviceEventReceiver deviceReceiver = new BluetoothDeviceEventReceiver() {

        @Override
        protected void onConnectionChanged(boolean connected) {
            Audio.logInfo("onBluetoothAudioDeviceConnectionChanged connected: " + connected);
            if (connected) {
                // A newly connected audio device triggers a delayed SCO start request, while a
                // disconnect posts a stop.
                scheduleStartCheck(true);
            } else {
                scheduleAudioStop();
            }
        }
    };

    private Context context;

    private IcsBluetoothPlaybackManager(Context context, AudioManagerWrapper audioManager) {
        this.context = context;
        this.audioManager = audioManager;
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public static IBluetoothPlaybackManager create(Context context, AudioManagerWrapper audioManager) {
        // Stores the application context rather than the caller's, and uses it for both
        // registering and unregistering the receivers.
        return new IcsBluetoothPlaybackManager(context.getApplicationContext(), audioManager);
    }

    final void scheduleStartCheck(boolean withDelay) {
        // Requests nothing when the adapter is enabled and SCO is already CONNECTED.
        if (isPlaybackAvailable()) {
            // SCO is already connected
            return;
        }
        final Runnable r = new Runnable() {
            @Override
            public void run() {
                audioManager.startBluetoothSco();
            }
        };
        if (withDelay) {
            // The device-connected path waits 2000 ms before requesting SCO, while start requests
            // it immediately.
            handler.postDelayed(r, 2000);
        } else {
            handler.post(r);
        }
    }

    final void start() {
        Audio.logInfo("Starting the bluetooth manager");
        deviceReceiver.registerReceivers(context);
        // Subscribing the subject as the observer mirrors every SCO state broadcast into it. The
        // subscription is kept so stop can end it.
        scoSubscription = BluetoothScoStateUtils.observeScoState(context).subscribe((Observer) scoStateSubject);
        // Reapplies the stored user flag, because stop had switched SCO routing off.
        applyUserEnabled();
        scheduleStartCheck(false);
    }

    final void stop() {
        Audio.logInfo("Stopping the bluetooth manager");
        deviceReceiver.unregisterReceivers(context);
        // stop relies on start having run, because scoSubscription is assigned only in start.
        scoSubscription.unsubscribe();
        // Stopping turns SCO routing off; userEnabled is kept and applied again on reactivation.
        audioManager.setBluetoothScoOn(false);
        // Removes pending SCO start requests first, so a delayed start cannot run after the stop
        // below.
        handler.removeCallbacksAndMessages(null);
        scheduleAudioStop();
        // Resets the cached state, so isPlaybackAvailable stays false until a new broadcast
        // arrives.
        scoStateSubject.onNext(ScoConnectionState.UNKNOWN);
    }

    private boolean isAdapterEnabled() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    private boolean isScoConnected() {
        return ScoConnectionState.CONNECTED == scoStateSubject.getValue();
    }

    private void applyUserEnabled() {
        audioManager.setBluetoothScoOn(userEnabled);
    }

    final void scheduleAudioStop() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                audioManager.stopBluetoothSco();
            }
        });
    }

    @Override
    public void setActive(boolean active) {
        activator.setActive(active);
    }

    @Override
    public boolean isPlaybackActive() {
        final boolean playbackAvailable = isPlaybackAvailable();
        Audio.logInfo("isBluetoothPlaybackActive: adapter: " + isAdapterEnabled() + ", userEnabled: " + userEnabled + ", playAvailable: " + playbackAvailable);
        // For example, with the adapter on and SCO CONNECTED but the user flag false, the result
        // is false.
        return userEnabled && playbackAvailable;
    }

    @Override
    public void setUserEnabled(boolean enabled) {
        this.userEnabled = enabled;
        // Takes effect at once, even while inactive, by setting SCO routing on the audio manager.
        applyUserEnabled();
    }

    @Override
    public boolean isPlaybackAvailable() {
        return isAdapterEnabled() && isScoConnected();
    }

    @Override
    public Observable observeState() {
        // Exposes the subject read-only, so callers can observe states but cannot push new ones.
        return scoStateSubject.asObservable();
    }
}
