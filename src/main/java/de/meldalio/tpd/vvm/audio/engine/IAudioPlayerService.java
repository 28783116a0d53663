/*
 * Defines the control surface clients use to drive playback and recording, plus the volume reading
 * inherited from `VolumeMeter`. Commands such as play, seek and reset only request work. Getters
 * return current positions and durations in milliseconds.
 */
package de.meldalio.tpd.vvm.audio.engine;

import android.net.Uri;

import de.meldalio.tpd.vvm.audio.recorder.VolumeMeter;

public interface IAudioPlayerService extends VolumeMeter
{
	/**
	 * A no-op implementation that ignores every command and returns 0 from every getter, usable
	 * when no real service is available.
	 */
	IAudioPlayerService NO_OP = new IAudioPlayerService()
	{
		@Override
		public void play()
		{
		}

		@Override
		public void playDelayed(final int delayInMillis)
		{
		}

		@Override
		public void setAudioSource(final Uri uri)
		{
		}

		@Override
		public void setTargetFile(final Uri targetFile, final int duration)
		{
		}

		@Override
		public void registerCallback(final IAudioPlayerServiceCallback callback)
		{
		}

		@Override
		public void pause()
		{
		}

		@Override
		public void seekTo(final int progressInMillis)
		{
		}

		@Override
		public void unregisterCallback(final IAudioPlayerServiceCallback callback)
		{
		}

		@Override
		public void stop()
		{
		}

		@Override
		public int getProgress()
		{
			return 0;
		}

		@Override
		public int getDuration()
		{
			return 0;
		}

		@Override
		public int getRecordingProgress()
		{
			return 0;
		}

		@Override
		public void reset()
		{
		}

		@Override
		public void startTrackingTouch()
		{
		}

		@Override
		public void stopTrackingTouch()
		{
		}

		@Override
		public void startRecording()
		{
		}

		@Override
		public float getVolume()
		{
			return 0;
		}
	};

	void play();

	/**
	 * A positive delay reports PLAY_REQUESTED at once and starts playback after the delay.
	 */
	void playDelayed(final int delayInMillis);

	void setAudioSource(final Uri targetFile);

	void setTargetFile(final Uri targetFile, final int duration);

	void registerCallback(final IAudioPlayerServiceCallback callback);

	void pause();

	/**
	 * The position is in milliseconds.
	 */
	void seekTo(final int progressInMillis);

	void unregisterCallback(final IAudioPlayerServiceCallback callback);

	void stop();

	/**
	 * Returns the playback position while playing, the recording position while recording, and 0
	 * otherwise.
	 */
	int getProgress();

	int getDuration();

	int getRecordingProgress();

	void reset();

	void startTrackingTouch();

	void stopTrackingTouch();

	void startRecording();
}
