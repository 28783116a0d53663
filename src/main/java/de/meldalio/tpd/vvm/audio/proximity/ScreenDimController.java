/*
 * Shows or hides the ScreenDimmer dialog from three boolean inputs: proximity near, playback state
 * PLAYING and output SPEAKER_INTERNAL. The constructor wires the three SettableInputs into an
 * AndGate observed by a ScreenDimmer. start subscribes to player state and output changes and
 * starts the sensor, and each event updates one input. stop halts the sensor and drops both
 * subscriptions.
 */
package de.meldalio.tpd.vvm.audio.proximity;

import android.content.Context;

import de.meldalio.tpd.vvm.audio.PlayerController;
import de.meldalio.tpd.vvm.audio.engine.AudioPlayerService;
import de.meldalio.tpd.vvm.audio.output.AudioOutputManager;
import de.meldalio.tpd.vvm.commons.gates.AndGate;
import de.meldalio.tpd.vvm.commons.gates.SettableInput;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Coordinates {@link ScreenDimmer}.
 */

public class ScreenDimController
{
	private final SettableInput playingInput = new SettableInput();
	private final SettableInput speakerInput = new SettableInput();
	private final CompositeSubscription subscriptions = new CompositeSubscription();
	private final ProximitySensorInput proximitySensorInput;
	private final PlayerController playerController;
	private final AudioOutputManager outputManager;

	public ScreenDimController(Context context, PlayerController playerController, AudioOutputManager outputManager)
	{
		this.playerController = playerController;
		this.outputManager = outputManager;
		proximitySensorInput = new ProximitySensorInput(context);

		// The gate passes its combined value to ScreenDimmer, which shows the dialog on true and
		// dismisses it on false.
		new AndGate(
				proximitySensorInput.getNearInput(),
				playingInput, speakerInput)
				.addObserver(new ScreenDimmer(context));
	}

	public void start()
	{
		// Both streams are moved to the main thread, so the inputs are set there.
		subscriptions.add(playerController.observeState().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<AudioPlayerService.State>()
		{
			@Override
			public void call(AudioPlayerService.State state)
			{
				ScreenDimController.this.onPlaybackStateChanged(state);
			}
		}));
		subscriptions.add(outputManager.getOutputChanges().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<AudioOutputManager.AudioOutput>()
		{
			@Override
			public void call(AudioOutputManager.AudioOutput audioOutput)
			{
				ScreenDimController.this.onOutputChanged(audioOutput);
			}
		}));

		proximitySensorInput.start();
	}

	void onPlaybackStateChanged(AudioPlayerService.State state)
	{
		// Any state other than PLAYING, including paused or recording, clears this input.
		playingInput.setValue(state == AudioPlayerService.State.PLAYING);
	}

	void onOutputChanged(AudioOutputManager.AudioOutput audioOutput)
	{
		speakerInput.setValue(audioOutput == AudioOutputManager.AudioOutput.SPEAKER_INTERNAL);
	}

	public void stop()
	{
		proximitySensorInput.stop();
		// clear unsubscribes both streams but leaves the CompositeSubscription usable, so start
		// can be called again after stop.
		subscriptions.clear();
	}
}
