/*
 * Runs every player command on one looper thread. The binder builds messages here and queues them,
 * and `handleMessage` turns each one into a call on the service's `AudioEngine`. Commands
 * therefore run one at a time, in the order they were sent. PLAY and STOP also switch the
 * `AudioManager` mode when the audio module config is enabled.
 */
package de.meldalio.tpd.vvm.audio.engine;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;

import de.meldalio.tpd.vvm.audio.Audio;

class PlayerHandler extends Handler
{
	final AudioPlayerService service;

	PlayerHandler(AudioPlayerService service, Looper looper)
	{
		// All messages for this handler are handled on the thread that owns the given looper, not
		// on the thread that sent them.
		super(looper);
		this.service = service;
	}

	Message createSeekMessage(int progressInMillis)
	{
		Message msg = createEmptyMessage(MessageWhat.SEEK);
		// Carries the target position in milliseconds, which `handleMessage` passes to `seekTo`.
		msg.arg1 = progressInMillis;
		return msg;
	}

	Message createSetSourceMessage(Uri uri)
	{
		return createMessage(MessageWhat.SET_AUDIO_SOURCE, uri);
	}

	Message createSetTargetFileMessage(Uri uri, int duration)
	{
		Message msg = createEmptyMessage(MessageWhat.SET_TARGET_FILE);
		// `arg1` carries the duration and `obj` carries the target URI, and the SET_TARGET_FILE
		// case reads both back.
		msg.arg1 = duration;
		msg.obj = uri;
		return msg;
	}

	public Message createMessage(MessageWhat what, Object obj)
	{
		// Stores the enum ordinal in `what`, so `MessageWhat.fromIndex` can map it back, since
		// both ends use the same enum order.
		return obtainMessage(what.ordinal(), obj);
	}

	public void removeMessage(MessageWhat what)
	{
		// Removes every queued message of this kind that has not run yet, including delayed ones.
		removeMessages(what.ordinal());
	}


	public void sendMessageDelayed(MessageWhat what, int delayInMillis)
	{
		sendEmptyMessageDelayed(what.ordinal(), delayInMillis);
	}

	public Message createEmptyMessage(MessageWhat what)
	{
		return obtainMessage(what.ordinal());
	}

	@Override
	public void handleMessage(Message message)
	{
		switch (MessageWhat.fromIndex(message.what))
		{
			case PLAY:
			{
				if (service.audioModuleConfig.isEnabled())
				{
					// Switches the audio manager to the configured stream type before playback
					// starts, but only while the module config is enabled.
					service.audioManager.setMode(service.audioModuleConfig.getStreamType());
				}
				service.audioEngine.play();
				break;
			}
			case PAUSE:
			{
				service.audioEngine.pause();
				break;
			}
			case STOP:
			{
				service.audioEngine.stop();
				// Leaves the mode alone during an off-hook call, so the call's audio routing is
				// not disturbed when playback stops.
				if (service.audioModuleConfig.isEnabled() && (service.telephonyManager.getCallState() != TelephonyManager.CALL_STATE_OFFHOOK))
				{
					service.audioManager.setMode(service.audioModuleConfig.getChannelMode());
				}
				break;
			}
			case SEEK:
			{
				service.audioEngine.seekTo(message.arg1);
				break;
			}
			case SET_AUDIO_SOURCE:
			{
				service.audioEngine.setAudioSource((Uri) message.obj);
				break;
			}
			case RESET:
			{
				service.audioEngine.reset();
				break;
			}
			case START_TRACKING_TOUCH:
			{
				service.audioEngine.startTrackingTouch();
				break;
			}
			case STOP_TRACKING_TOUCH:
			{
				service.audioEngine.stopTrackingTouch();
				break;
			}
			case SET_TARGET_FILE:
			{
				service.audioEngine.setTargetFile((Uri) message.obj, message.arg1);
				break;
			}
			case RECORD:
			{
				service.audioEngine.startRecording();
				break;
			}
			default:
			{
				Audio.logError("Unhandled msg in PlayerHandler: " + message.what);
				break;
			}
		}
		// The base `Handler` method is still called after each command, including the default
		// case.
		super.handleMessage(message);
	}
}
