/*
 * Turns `AudioEngine` events into calls on the service's current callback. Each engine state is
 * mapped to the `AudioPlayerService.State` constant of the same name and sent through
 * `dispatchState`. Completion and prepare events go straight to the callback.
 */
package de.meldalio.tpd.vvm.audio.engine;

import de.meldalio.tpd.vvm.audio.Audio;

import static de.meldalio.tpd.vvm.audio.engine.AudioPlayerService.State.*;

/*package*/ class ServiceAudioEngineStateChangeListener implements AudioEngineListener
{
	final AudioPlayerService service;

	ServiceAudioEngineStateChangeListener(final AudioPlayerService service)
	{
		this.service = service;
	}

	@Override
	public void onPlaybackCompleted()
	{
		service.callback.onPlaybackEnded();
	}

	@Override
	public void onPrepared(int progress)
	{
		service.callback.onProgressChanged(progress);
	}

	@Override
	public void onStateChanged(AudioEngineState state)
	{
		// The mapping is one to one by name. PLAY_REQUESTED is not produced here, because only the
		// binder dispatches it.
		switch (state)
		{
			case NOT_READY_TO_PLAY:
			{
				service.dispatchState(NOT_READY_TO_PLAY);
				break;
			}
			case NOT_READY_TO_RECORD:
			{
				service.dispatchState(NOT_READY_TO_RECORD);
				break;
			}
			case READY_TO_PLAY:
			{
				service.dispatchState(READY_TO_PLAY);
				break;
			}
			case READY_TO_RECORD:
			{
				service.dispatchState(READY_TO_RECORD);
				break;
			}
			case PLAYING:
			{
				service.dispatchState(PLAYING);
				break;
			}
			case PAUSED:
			{
				service.dispatchState(PAUSED);
				break;
			}
			case RECORDING:
			{
				service.dispatchState(RECORDING);
				break;
			}
			case RELEASED:
			{
				service.dispatchState(RELEASED);
				break;
			}
			case ERROR:
			{
				service.dispatchState(ERROR);
				break;
			}
			default:
			{
				// Engine states without a matching case are logged and not forwarded to the
				// callback.
				Audio.logError("Unknown state in onPlayerStateChange: " + state.name());
				break;
			}
		}
	}

	@Override
	public void onRecordingComplete()
	{
		service.callback.onRecordingEnded();
	}
}
