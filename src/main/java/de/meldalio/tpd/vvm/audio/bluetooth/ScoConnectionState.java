package de.meldalio.tpd.vvm.audio.bluetooth;

/**
 * The SCO audio states derived from AudioManager broadcasts; UNKNOWN covers unmapped values and
 * the stopped manager.
 */
public enum ScoConnectionState {
    /**
     * The state is not known, e.g. an unexpected value was reported or the
     * manager has been stopped.
     */
    UNKNOWN,

    /**
     * SCO audio is disconnected.
     */
    DISCONNECTED,

    /**
     * SCO audio is connected.
     */
    CONNECTED,

    /**
     * SCO audio is in the process of connecting.
     */
    CONNECTING,
}
