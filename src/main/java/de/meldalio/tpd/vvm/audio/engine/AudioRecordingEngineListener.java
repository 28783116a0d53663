/*
 * Declares the callbacks a recording engine uses to report state changes and the end of a
 * recording.
 */
package de.meldalio.tpd.vvm.audio.engine;

public interface AudioRecordingEngineListener
{
	void onStateChanged(AudioRecordingEngineState audioRecordingEngineState);

	void onRecordingComplete();

	enum AudioRecordingEngineState
	{
		NOT_READY_TO_RECORD, READY_TO_RECORD, RECORDING, RELEASED, ERROR
	}
}
