/*
 * Runs the output manager of a WAV module under Robolectric with every output allowed, connects
 * devices one by one and checks which output it picks after each step. selectBestOutput is called
 * by hand after a change to the config or the wired headset, while the bluetooth change is picked
 * up from the SCO broadcast.
 */
package de.meldalio.tpd.vvm.audio.output;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import de.meldalio.tpd.vvm.audio.WavAudioModule;
import de.meldalio.tpd.vvm.audio.output.AudioOutputManager.AudioOutput;

import java.util.EnumSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The output order: wired headphones, then bluetooth, then the earpiece only when chosen, else the loudspeaker. */
@RunWith(RobolectricTestRunner.class)
public class AudioOutputConfigTest {

    @Test public void outputsAreTakenInTheCodesOrder() {
        Application app = RuntimeEnvironment.getApplication();
        AudioManager audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        AudioOutputManager manager = new WavAudioModule(app).getOutputManager();
        AudioOutputConfig config = new AudioOutputConfig(EnumSet.allOf(AudioOutput.class));
        manager.initialize(config);
        // With nothing connected and no output chosen, the starting output is SPEAKER_EXTERNAL.
        assertEquals(AudioOutput.SPEAKER_EXTERNAL, manager.getCurrentOutput());

        config.setCurrentOutput(AudioOutput.SPEAKER_INTERNAL);
        // A choice made in the config takes effect once the manager selects again.
        manager.selectBestOutput();
        assertEquals(AudioOutput.SPEAKER_INTERNAL, manager.getCurrentOutput());

        // Enabling the adapter and broadcasting a connected SCO state is enough; idling delivers
        // the broadcast and the manager switches without a selectBestOutput call.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        app.sendBroadcast(new Intent(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
                .putExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_CONNECTED));
        ShadowLooper.idleMainLooper();
        assertEquals(AudioOutput.BLUETOOTH_HEADSET, manager.getCurrentOutput());

        audioManager.setWiredHeadsetOn(true);
        manager.selectBestOutput();
        // A wired headset wins over the connected bluetooth headset.
        assertEquals(AudioOutput.WIRED_HEADSET, manager.getCurrentOutput());
        manager.release();
    }
}
