/*
 * Implements the public player interface the service hands out from `onBind`. Commands that change
 * engine state are posted as messages to the service's `PlayerHandler`, so they run in order on
 * the playback thread. Getters instead read the `AudioEngine` directly on the caller's thread.
 * Callback registration writes the service's single `callback` field.
 */
package de.meldalio.tpd.vvm.audio.engine;

import android.net.Uri;

import de.meldalio.tpd.vvm.audio.Audio;

import static de.meldalio.tpd.vvm.audio.engine.AudioPlayerService.State.PLAY_REQUESTED;
import static de.meldalio.tpd.vvm.audio.engine.MessageWhat.PAUSE;
import static de.meldalio.tpd.vvm.audio.engine.MessageWhat.PLAY;
import static de.meldalio.tpd.vvm.audio.engine.MessageWhat.RECORD;
import static de.meldalio.tpd.vvm.audio.engine.MessageWhat.RESET;
import static de.meldalio.tpd.vvm.audio.engine.MessageWhat.START_TRACKING_TOUCH;
import static de.meldalio.tpd.vvm.audio.engine.MessageWhat.STOP;
import static de.meldalio.tpd.vvm.audio.engine.MessageWhat.STOP_TRACKING_TOUCH;

/*package*/ class PlayerInterfaceBinder implements IAudioPlayerService
{
	final AudioPlayerService service;

	PlayerInterfaceBinder(AudioPlayerService service)
	{
		this.service = service;
	}

	@Override
	public void play()
	{
		// An immediate play is a delayed play with a delay of zero.
		playDelayed(0);
	}

	@Override
	public void playDelayed(int delayInMillis)
	{
		// PLAY_REQUESTED is reported only for a real delay, so the UI can show a pending state
		// before the queued PLAY runs. A delay of zero reports nothing here.
		if (delayInMillis > 0)
		{
			service.dispatchState(PLAY_REQUESTED);
		}
		service.playerHandler.sendMessageDelayed(PLAY, delayInMillis);
	}

	@Override
	public void setAudioSource(Uri uri)
	{
		Audio.logInfo(this + ".setAudioSource(" + uri + ")");
		// Drops any PLAY still waiting in the queue, so a delayed play does not start on the new
		// source.
		service.playerHandler.removeMessage(PLAY);
		service.playerHandler.createSetSourceMessage(uri).sendToTarget();
	}

	@Override
	public void setTargetFile(Uri uri, int duration)
	{
		service.playerHandler.createSetTargetFileMessage(uri, duration).sendToTarget();
	}

	@Override
	public void registerCallback(IAudioPlayerServiceCallback callback)
	{
		Audio.logInfo(this + ".registerCallback(" + callback + ")");
		// There is one callback slot, so registering replaces whatever callback was there before.
		this.service.callback = callback;
	}

	@Override
	public void pause()
	{
		service.playerHandler.createEmptyMessage(PAUSE).sendToTarget();
	}

	@Override
	public void seekTo(int progressInMillis)
	{
		service.playerHandler.createSeekMessage(progressInMillis).sendToTarget();
	}

	@Override
	public void unregisterCallback(IAudioPlayerServiceCallback callback)
	{
		Audio.logInfo(this + ".unregisterCallback(" + callback + ")");
		// The argument is not compared; any unregister resets the slot to the no-op callback.
		this.service.callback = IAudioPlayerServiceCallback.NO_OP;
	}

	@Override
	public void stop()
	{
		// A pending delayed PLAY is removed first, so it cannot restart playback after this STOP
		// runs.
		service.playerHandler.removeMessage(PLAY);
		service.playerHandler.createEmptyMessage(STOP).sendToTarget();
	}

	@Override
	public int getProgress()
	{
		// Reads the engine directly rather than through the handler. It returns 0 when the engine
		// is neither playing nor recording.
		int progressInMillis = 0;
		if (service.audioEngine.isPlaying())
		{
			progressInMillis = service.audioEngine.getPlaybackPosition();
		}
		else if (service.audioEngine.isRecording())
		{
			progressInMillis = service.audioEngine.getRecordingPosition();
		}
		else
		{
			Audio.logDebug("getProgress() neither playing or recording!");
		}
		return progressInMillis;
	}

	@Override
	public int getDuration()
	{
		return service.audioEngine.getDuration();
	}

	@Override
	public int getRecordingProgress()
	{
		return service.audioEngine.getRecordingPosition();
	}

	@Override
	public void reset()
	{
		// As with stop, a pending PLAY is cancelled so it cannot run after the reset.
		service.playerHandler.removeMessage(PLAY);
		service.playerHandler.createEmptyMessage(RESET).sendToTarget();
	}

	@Override
	public void startTrackingTouch()
	{
		service.playerHandler.createEmptyMessage(START_TRACKING_TOUCH).sendToTarget();
	}

	@Override
	public void stopTrackingTouch()
	{
		service.playerHandler.createEmptyMessage(STOP_TRACKING_TOUCH).sendToTarget();
	}

	@Override
	public void startRecording()
	{
		service.playerHandler.createEmptyMessage(RECORD).sendToTarget();
	}

	@Override
	public float getVolume()
	{
		return service.audioEngine.getVolume();
	}
}
