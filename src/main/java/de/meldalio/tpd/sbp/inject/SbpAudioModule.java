/*
 * Builds the audio objects: a WavAudioModule from the Application, then an output manager, a
 * messages player controller and a recorder controller from whichever AudioModule is passed in.
 */
package de.meldalio.tpd.sbp.inject;

import android.app.Application;

import de.meldalio.tpd.sbp.ui.inbox.MessagesPlayerController;
import de.meldalio.tpd.vvm.audio.AudioModule;
import de.meldalio.tpd.vvm.audio.WavAudioModule;
import de.meldalio.tpd.vvm.audio.output.AudioOutputManager;
import de.meldalio.tpd.vvm.audio.recorder.RecorderController;

public class SbpAudioModule
{
	AudioModule createAudioModule(Application application)
	{
		// Each call returns a new WavAudioModule.
		return new WavAudioModule(application);
	}

	AudioOutputManager getAudioOutputManager(AudioModule module)
	{
		return module.getOutputManager();
	}

	MessagesPlayerController createMessagesPlayerController(AudioModule module)
	{
		return new MessagesPlayerController(module);
	}

	RecorderController createRecorderController(AudioModule module)
	{
		return new RecorderController(module);
	}
}
