/*
 * Lists the outcomes that a recording session or the audio service can report.
 */
package de.meldalio.tpd.vvm.audio.event;

public enum AudioPlayerEvent {
    RECORDING_ABORTED,
    RECORDING_ABORTED_TOO_SHORT,
    RECORDING_COMPLETED,
    AUDIO_SERVICE_ERROR
}
