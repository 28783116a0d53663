package de.meldalio.tpd.sbp.appwidget;

import android.net.Uri;

import de.meldalio.tpd.vvm.audio.AudioModule;
import de.meldalio.tpd.vvm.audio.PlayerController;
import de.meldalio.tpd.vvm.audio.output.AudioOutputConfig;
import de.meldalio.tpd.vvm.audio.output.AudioOutputManager;
import de.meldalio.tpd.vvm.audio.output.AudioOutputManager.AudioOutput;
import de.meldalio.tpd.vvm.commons.gates.Activable;
import de.meldalio.tpd.vvm.commons.gates.Activator;

import java.util.EnumSet;
import java.util.Set;

/**
 * Player controller used by the app widget.
 */
public class SbpAppWidgetPlayerController extends PlayerController {
	/**
	 * Outputs the widget player sets up on activation; EnumSet keeps lookups constant-time.
	 */
	static final Set<AudioOutput> externalOutputs = EnumSet.of(AudioOutput.SPEAKER_EXTERNAL, AudioOutput.WIRED_HEADSET);
	AudioOutputManager audioOutputManager;
	/**
	 * Activation sets up audio outputs before enabling the player; deactivation releases them and
	 * then disables it.
	 */
	private final Activator activator = new Activator(new Activable() {
		@Override
		public void activate() {
			audioOutputManager.initialize(new AudioOutputConfig(externalOutputs));
			initialize();

		}

		@Override
		public void deactivate() {
			audioOutputManager.release();
			unbind();
		}
	});

	SbpAppWidgetPlayerController(AudioModule audioModule) {
		super(audioModule);
	}

	/**
	 * Play audio from given {@param uri}. If provided uri is same
	 * as uri already set, then it will call {@link #onPlayPauseClicked()} without
	 * re-setting it.
	 *
	 * @param uri to play.
	 */
	public void playUri(Uri uri) {
		// Only the first play after no URI is set activates the player; a changed URI is just
		// swapped, and the same URI resumes without reloading.
		Uri beforeUri = getUri();
		if (beforeUri == null) {
			setActive(true);
			setUri(uri);
		} else if (!beforeUri.equals(uri)) {
			setUri(uri);
		}
		onPlayPauseClicked();
	}

	/**
	 * If {@param active} activate player activator,
	 * otherwise deactivate it.
	 *
	 * @param active to initialize/release manager used by player.
	 */
	void setActive(boolean active) {
		activator.setActive(active);
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * In this controller it will call it's own {@link #reset()}
	 * and {@link #setActive(boolean)} with false.
	 */
	@Override
	public void onPlaybackEnded() {
		// End of playback resets state and deactivates, so the next playUri sees a null URI and
		// activates again.
		reset();
		setActive(false);
	}

	public void stopAndDeactivate() {
		reset();
		setActive(false);
	}
}
