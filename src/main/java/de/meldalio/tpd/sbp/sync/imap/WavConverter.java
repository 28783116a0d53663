/*
 * Converts audio between compressed form and WAV files using the mmscomputing compress and
 * decompress streams. decompressToWav reads a wave header from a stream and writes 16-bit PCM into
 * a new file. compressWav goes the other way, from a WAV file on disk to an 8-bit A-law WAV. Each
 * method opens its output file, copies the whole stream through the converter and then closes the
 * file.
 */
package de.meldalio.tpd.sbp.sync.imap;

import de.meldalio.tpd.sbp.util.AssertUtils;
import de.meldalio.tpd.vvm.audio.recorder.wav.WavAudioFormat;
import de.meldalio.tpd.vvm.audio.recorder.wav.WavAudioFormat.Encoding;
import de.meldalio.tpd.vvm.audio.recorder.wav.WaveFile;
import de.meldalio.tpd.vvm.audio.recorder.wav.WaveHeader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;

import uk.co.mmscomputing.sound.CompressInputStream;
import uk.co.mmscomputing.sound.DecompressInputStream;

public class WavConverter {
   public WavConverter() {
   }

   public static void decompressToWav(InputStream rawAudio, File wavAudio) throws IOException {
      WaveHeader wavHeader = new WaveHeader(rawAudio);
      // The output keeps the header's channel count and sample rate but always uses 16-bit signed
      // PCM.
      WavAudioFormat audioFormat = new WavAudioFormat(Encoding.PCM_SIGNED, wavHeader.getNumChannels(), wavHeader.getSampleRate(), 16);
      WaveFile wavFile = new WaveFile(wavAudio, audioFormat);
      OutputStream os = wavFile.openOutputStream();
      DecompressInputStream decompressedStream = new DecompressInputStream(rawAudio, true);
      // rawAudio is not closed here, so the caller keeps ownership of it.
      IOUtils.copy(decompressedStream, os);
      wavFile.close();
   }

   public static void compressWav(String rawAudio, File wavAudio) throws IOException {
      // Both arguments must be non-null. A path that is not a regular file, such as a directory,
      // raises FileNotFoundException before any output file is created.
      AssertUtils.assertNoneNull(rawAudio, wavAudio);
      File tempFile = new File(rawAudio);
      if(!tempFile.isFile()) {
         throw new FileNotFoundException("File " + rawAudio + " not found");
      } else {
         WaveFile tempWaveFile = new WaveFile(tempFile);
         InputStream is = tempWaveFile.openInputStream();
         // Channel count and sample rate are copied from the source file, and each sample is
         // stored as 8-bit A-law.
         WavAudioFormat audioFormat = new WavAudioFormat(Encoding.ALAW, tempWaveFile.getChannels(), tempWaveFile.getSampleRate(), 8);
         WaveFile wavFile = new WaveFile(wavAudio, audioFormat);
         OutputStream os = wavFile.openOutputStream();
         IOUtils.copy(new CompressInputStream(is, true), os);
         wavFile.close();
         tempWaveFile.close();
      }
   }
}
