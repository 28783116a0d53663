package de.meldalio.tpd.vvm.audio.bluetooth;

import rx.Observable;

public interface IBluetoothPlaybackManager {
    /**
     * Call this method when your UI context is active and passive otherwise
     */
    void setActive(boolean active);

    /**
     * Returns true if bluetooth is available and (default or user) enabled
     */
    boolean isPlaybackActive();

    /**
     * Call to override the user enabled state; the default value is true
     */
    void setUserEnabled(boolean enabled);

    /**
     * Returns true if bluetooth is available (regardless of user settings such
     * as {@link #setUserEnabled(boolean)})
     */
    boolean isPlaybackAvailable();

    /**
     * Observe the SCO connection state.
     */
    Observable observeState();
}
