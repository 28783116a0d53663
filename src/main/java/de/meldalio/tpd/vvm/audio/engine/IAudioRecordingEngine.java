/*
 * Recording side of the engine: it sets a target file, starts, stops and releases recording, and
 * reports recording position and volume.
 */
package de.meldalio.tpd.vvm.audio.engine;

import android.net.Uri;

import de.meldalio.tpd.vvm.audio.recorder.VolumeMeter;

public interface IAudioRecordingEngine extends VolumeMeter
{
	void setTargetFile(Uri targetFile, int duration);

	void stop();

	void release();

	void startRecording();

	boolean isRecording();

	int getRecordingPosition();
}
