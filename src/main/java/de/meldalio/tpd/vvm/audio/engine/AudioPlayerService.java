/*
 * Owns the playback thread, the `AudioEngine` and the system audio and telephony managers that its
 * helper classes use. `onCreate` must run before any binder command is sent, because it creates
 * the handler and the engine. `onBind` returns a binder that queues commands onto that handler,
 * and engine events come back through `ServiceAudioEngineStateChangeListener` into
 * `dispatchState`. `onDestroy` stops the thread, releases the engine and restores the audio mode.
 */
package de.meldalio.tpd.vvm.audio.engine;

import android.content.Context;
import android.media.AudioManager;
import android.os.HandlerThread;
import android.os.Process;
import android.telephony.TelephonyManager;

import de.meldalio.tpd.vvm.audio.Audio;
import de.meldalio.tpd.vvm.audio.AudioModule;
import de.meldalio.tpd.vvm.audio.AudioModuleConfig;

import static de.meldalio.tpd.vvm.audio.engine.MessageWhat.PLAY;

public class AudioPlayerService
{
	private Context context;
	private HandlerThread handlerThread;
	/**
	 * Starts as the no-op callback, so state dispatched before any registration goes nowhere.
	 */
	IAudioPlayerServiceCallback callback = IAudioPlayerServiceCallback.NO_OP;

	PlayerHandler playerHandler;
	AudioManager audioManager;
	TelephonyManager telephonyManager;
	AudioEngine audioEngine;
	AudioModuleConfig audioModuleConfig;

	public AudioPlayerService(Context context)
	{
		this.context = context;
	}

	public IAudioPlayerService onBind()
	{
		Audio.logInfo(this + ".onBind()");
		return new PlayerInterfaceBinder(this);
	}

	public void onCreate(AudioModule audioModule)
	{
		Audio.logInfo(this + ".onCreate()");

		audioModuleConfig = audioModule.getConfig();

		// Gives the looper thread audio priority, because every queued player command runs on it.
		handlerThread = new HandlerThread("PlaybackLooper", Process.THREAD_PRIORITY_AUDIO);
		handlerThread.start();
		playerHandler = new PlayerHandler(this, handlerThread.getLooper());

		audioEngine = new AudioEngine(context, audioModule, new ServiceAudioEngineStateChangeListener(this));

		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public void onDestroy()
	{
		sendPlay();
		if (handlerThread != null)
		{
			// Quitting the looper discards any messages still queued and ends the thread.
			handlerThread.getLooper().quit();
		}
		// A failing release is only logged, so the audio mode below is still restored.
		try
		{
			audioEngine.release();
		}
		catch (Exception e)
		{
			Audio.logThrowable(e, "onDestroy() mAudioEngine.release()");
		}
		// Restores the configured channel mode unless a call is off-hook, the same rule that the
		// STOP command applies.
		if (audioModuleConfig.isEnabled() && (telephonyManager.getCallState() != TelephonyManager.CALL_STATE_OFFHOOK))
		{
			audioManager.setMode(audioModuleConfig.getChannelMode());
		}

		Audio.logInfo(this + ".onDestroy()");
	}

	// Drops any pending PLAY message.
	private void sendPlay()
	{
		playerHandler.removeMessage(PLAY);
	}

	void dispatchState(State state)
	{
		// Runs on whichever thread reports the state: the playback thread for engine events, or
		// the caller's thread for PLAY_REQUESTED.
		callback.onStateChanged(state);
	}

	public enum State
	{
		/**
		 * PLAY_REQUESTED is not an engine state; the binder dispatches it while a delayed play is
		 * pending.
		 */
		NOT_READY_TO_PLAY, READY_TO_PLAY, PLAYING, PAUSED, ERROR, PLAY_REQUESTED, NOT_READY_TO_RECORD, READY_TO_RECORD, RECORDING, RELEASED
	}
}
