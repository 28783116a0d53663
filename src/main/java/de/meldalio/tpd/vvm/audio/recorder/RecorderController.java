/*
 * Records one voice message into a private app file and then plays it back, driving the inherited
 * audioService. The flags recordMode, recordingCompleted and cancelled track each cycle.
 * prepareNewRecording points the service at the file, and the middle-button methods start and stop
 * recording. onRecordingEnded then chooses between aborted, too short and completed, and a
 * completed recording switches to playback of the same URI. During playback, progress updates
 * pause the service once progress passes the cutting end.
 */
package de.meldalio.tpd.vvm.audio.recorder;

import android.content.Context;
import android.net.Uri;

import de.meldalio.tpd.vvm.audio.Audio;
import de.meldalio.tpd.vvm.audio.AudioModule;
import de.meldalio.tpd.vvm.audio.PlayerController;
import de.meldalio.tpd.vvm.audio.engine.AudioPlayerService;
import de.meldalio.tpd.vvm.audio.event.AudioPlayerEvent;
import de.meldalio.tpd.vvm.audio.event.ProgressUpdatedEvent;

import java.io.File;
import java.io.IOException;

import rx.functions.Action1;
import timber.log.Timber;

public class RecorderController extends PlayerController
{
	private File recordingFile;
	private Uri recordingUri;
	private int recordingDuration;
	private String recordingFileName;
	/** default minimum duration of recording is 3 sec,
	 * there could be other minimum durations if setMinDuration method has been called before start of recording
	 * */
	private int minDuration = 3000;
	private final Cutting cutting = new Cutting();
	private boolean recordingCompleted = false;
	private boolean cancelled;
	private boolean recordMode = true;

	public RecorderController(AudioModule audioModule)
	{
		super(audioModule);
		// Sets recordingFile and recordingUri before any method that reads them, such as
		// deleteRecordingFile.
		setRecordingFileName("recording");

		observeProgress().subscribe(new Action1<ProgressUpdatedEvent>()
		{
			@Override
			public void call(ProgressUpdatedEvent event)
			{
				onProgressUpdated(event.getProgress());
			}
		});
	}

	/**
	 * Touch recording file to create it if it is missing
	 */
	private void touchRecordingFile()
	{
		try
		{
			// create file
			context.openFileOutput(recordingFileName, Context.MODE_PRIVATE).close();
		}
		catch (IOException e)
		{
			Timber.e(e, "touchRecordingFile");
		}
	}

	public int getRecordingDuration()
	{
		return recordingDuration;
	}

	public boolean isRecording()
	{
		return getState() == AudioPlayerService.State.RECORDING;
	}

	public void stopPlayback()
	{
		stop();
	}

	private void stop()
	{
		audioService.stop();
	}

	public boolean isRecordingCompleted()
	{
		return recordingCompleted;
	}

	public boolean isPlayingRecording()
	{
		return !isRecordMode() && isRecordingCompleted();
	}

	public Cutting getCutting()
	{
		return cutting;
	}

	public File getRecordingFile()
	{
		return recordingFile;
	}

	public void deleteRecordingFile()
	{
		// delete old file
		if (recordingFile.exists())
		{
			if (!recordingFile.delete())
			{
				Timber.w("RecordedFile could not be deleted!");
			}
		}
	}

	@Override
	public boolean isEmpty()
	{
		return false;
	}

	@Override
	public void onProgressChanged(int progress)
	{
		super.onProgressChanged(progress);
		// An end of 0 means not yet set, so the first progress value after a reset becomes the
		// cutting end and later values leave it alone.
		if (cutting.end == 0)
		{
			cutting.end = progress;
		}
	}

	public void loadRecording(Uri uri)
	{
		recordMode = false;
		recordingCompleted = false;
		setUri(uri);
		cutting.reset();
	}

	@Override
	protected void onPlaybackStateChanged(AudioPlayerService.State state)
	{
		Audio.logInfo("handlePlaybackStateChange " + state);
		// Only ERROR and RELEASED are acted on, by posting AUDIO_SERVICE_ERROR; every other state
		// is just logged.
		switch (state)
		{
			case ERROR:
			case RELEASED:
				postEvent(AudioPlayerEvent.AUDIO_SERVICE_ERROR);
				break;
			default:
				Audio.logDebug("Unknown playback state in handlePlaybackStateChange: " + state);
		}
	}

	public void setRecordingFileName(String outputPathString)
	{
		this.recordingFileName = outputPathString;
		// getFileStreamPath resolves the name in the same private directory that
		// touchRecordingFile writes to; the URI is parsed from the bare absolute path.
		recordingFile = context.getFileStreamPath(recordingFileName);
		recordingUri = Uri.parse(recordingFile.getAbsolutePath());
	}

	public boolean stopRecording(boolean cancel)
	{
		boolean stopped = false;
		if (AudioPlayerService.State.RECORDING == getState())
		{
			// Stored so onRecordingEnded reports RECORDING_ABORTED; the method returns true only
			// when the state was RECORDING.
			cancelled = cancel;
			audioService.stop();
			stopped = true;
		}
		return stopped;
	}

	public void onMiddleButtonClicked()
	{
		Audio.logInfo("onMiddleButtonClicked");
		// Works as a click toggle: in record mode it starts or stops recording, otherwise it plays
		// or pauses, and it refuses when the matching not-ready state is set.
		if (recordMode)
		{
			if (getState() != AudioPlayerService.State.NOT_READY_TO_RECORD)
			{
				if (isRecording())
				{
					audioService.stop();
				}
				else
				{
					cancelled = false;
					audioService.startRecording();
				}
			}
			else
			{
				Audio.logError("Not ready to record!");
			}
		}
		else
		{
			if (getState() != AudioPlayerService.State.NOT_READY_TO_PLAY)
			{
				if (isPlaying())
				{
					audioService.pause();
				}
				else
				{
					audioService.play();
				}
			}
			else
			{
				Audio.logError("Not ready to play!");
			}
		}
	}

	void onProgressUpdated(int progress)
	{
		if (isPlayingRecording())
		{
			// Example: with cutting.end at 12000, a progress of 12050 pauses playback, while 12000
			// does not.
			if (cutting.getEnd() < progress)
			{
				Audio.logInfo("PAUSE in onProgressUpdated %d %s", progress, cutting);
				audioService.pause();
			}
		}
	}

	public void setMinDuration(int minDuration)
	{
		this.minDuration = minDuration;
	}

	@Override
	protected void resetState()
	{
		super.resetState();
		recordMode = true;
		recordingCompleted = false;
		cancelled = false;
		cutting.reset();
	}

	public void setRecordingDuration(int recordingDuration)
	{
		this.recordingDuration = recordingDuration;
	}

	@Override
	public void onRecordingEnded()
	{
		Audio.logInfo("onRecordingFinished");
		recordMode = false;
		// Example: a progress of 2500 against the default 3000 is too short. Cancel is checked
		// first, so a cancelled short recording posts RECORDING_ABORTED.
		boolean tooShort = audioService.getRecordingProgress() < minDuration;
		if (cancelled)
		{
			postEvent(AudioPlayerEvent.RECORDING_ABORTED);
			prepareNewRecording();
		}
		else if (tooShort)
		{
			postEvent(AudioPlayerEvent.RECORDING_ABORTED_TOO_SHORT);
			prepareNewRecording();
		}
		else
		{
			recordingCompleted = true;
			postEvent(AudioPlayerEvent.RECORDING_COMPLETED);
			setUri(recordingUri);
			cutting.reset();
		}
	}

	public boolean onMiddleButtonPressed()
	{
		boolean started = false;
		Audio.logInfo("onMiddleButtonPressed");
		// Unlike onMiddleButtonClicked, press-and-hold starts recording only from READY_TO_RECORD
		// and returns whether it did.
		if (AudioPlayerService.State.READY_TO_RECORD == getState())
		{
			cancelled = false;
			audioService.startRecording();
			started = true;
		}
		return started;
	}

	public boolean onMiddleButtonReleased()
	{
		Audio.logInfo("onMiddleButtonReleased");
		return stopRecording(false);
	}

	public void prepareNewRecording()
	{
		// The service is stopped before the file is deleted and recreated empty, and only then is
		// it given the file as target, with the duration from setRecordingDuration.
		stop();
		deleteRecordingFile();
		touchRecordingFile();
		recordMode = true;
		recordingCompleted = false;
		audioService.setTargetFile(recordingUri, recordingDuration);
	}

	public boolean isRecordMode()
	{
		return recordMode;
	}
}
