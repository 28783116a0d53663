/*
 * Writes 1000 bytes through WaveFile in two chunks, then reads the file back both with javax.sound
 * and with WaveFile itself. Both readers must see the format given at creation and exactly the
 * bytes written, so the header has to carry the final sizes.
 */
package de.meldalio.tpd.vvm.audio.recorder.wav;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.InputStream;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.apache.commons.io.IOUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The WAV file the recorder writes: its header, finished on close, as other readers take it. */
public class WaveFileTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test public void theHeaderWrittenOnCloseDescribesTheSamples() throws Exception {
        File file = folder.newFile("recording");
        byte[] samples = new byte[1000];
        for (int i = 0; i < samples.length; i++) {
            // Varied byte values, i * 7 truncated to a byte, so that a shifted or lost chunk shows
            // up.
            samples[i] = (byte) (i * 7);
        }
        WaveFile wav = new WaveFile(file, new WavAudioFormat(WavAudioFormat.Encoding.PCM_SIGNED, 1, 8000, 16));
        // The two writes, 600 and then 400 bytes, must land back to back.
        wav.write(samples, 0, 600);
        wav.write(samples, 600, 400);
        wav.close();

        try (AudioInputStream in = AudioSystem.getAudioInputStream(file)) {
            AudioFormat format = in.getFormat();
            assertEquals(AudioFormat.Encoding.PCM_SIGNED, format.getEncoding());
            assertEquals(8000f, format.getSampleRate(), 0f);
            assertEquals(16, format.getSampleSizeInBits());
            assertEquals(1, format.getChannels());
            // 1000 bytes of 16-bit mono at 2 bytes a frame make 500 frames.
            assertEquals(500, in.getFrameLength());
            assertArrayEquals(samples, IOUtils.toByteArray(in));
        }

        // Opens the finished file for reading; openInputStream yields only the samples after the
        // header.
        WaveFile reread = new WaveFile(file);
        assertEquals(8000, reread.getSampleRate());
        try (InputStream data = reread.openInputStream()) {
            assertArrayEquals(samples, IOUtils.toByteArray(data));
        }
        reread.close();
    }
}
