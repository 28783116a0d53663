/*
 * Receives progress, state and end-of-playback or end-of-recording notifications from the player
 * service.
 */
package de.meldalio.tpd.vvm.audio.engine;

public interface IAudioPlayerServiceCallback
{
	/**
	 * Does nothing for every event. The service holds this callback until one is registered and
	 * again after unregistering.
	 */
	IAudioPlayerServiceCallback NO_OP = new IAudioPlayerServiceCallback()
	{
		@Override
		public void onProgressChanged(final int msecs)
		{
		}

		@Override
		public void onPlaybackEnded()
		{
		}

		@Override
		public void onStateChanged(final AudioPlayerService.State state)
		{
		}

		@Override
		public void onRecordingEnded()
		{
		}
	};

	void onProgressChanged(int progress);

	void onPlaybackEnded();

	void onStateChanged(AudioPlayerService.State state);

	void onRecordingEnded();
}
