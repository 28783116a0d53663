/*
 * One state set for playback and recording, sharing RELEASED and ERROR.
 */
package de.meldalio.tpd.vvm.audio.engine;

public enum AudioEngineState {
    NOT_READY_TO_PLAY,
    READY_TO_PLAY,
    PLAYING,
    PAUSED,
    NOT_READY_TO_RECORD,
    READY_TO_RECORD,
    RECORDING,
    RELEASED,
    ERROR
}
