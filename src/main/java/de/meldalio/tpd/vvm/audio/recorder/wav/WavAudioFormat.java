/*
 * An immutable value that holds the four audio parameters of a WAV stream, set once in the
 * constructor; nothing is checked, so zero or negative values pass through unchanged.
 */
package de.meldalio.tpd.vvm.audio.recorder.wav;

/**
 * Encoding, channel count, sample rate and sample size of a WAV file's audio.
 */
public class WavAudioFormat {

    /**
     * WaveHeader writes ALAW as format code 6 and PCM_SIGNED as 1, and it reads any code other
     * than 6 as PCM_SIGNED.
     */
    public enum Encoding {
        PCM_SIGNED, ALAW
    }

    private final Encoding encoding;
    private final int channels;
    private final int sampleRate;
    private final int sampleSizeInBits;

    public WavAudioFormat(Encoding encoding, int channels, int sampleRate, int sampleSizeInBits) {
        this.encoding = encoding;
        this.channels = channels;
        this.sampleRate = sampleRate;
        this.sampleSizeInBits = sampleSizeInBits;
    }

    public Encoding getEncoding() {
        return encoding;
    }

    public int getChannels() {
        return channels;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getSampleSizeInBits() {
        return sampleSizeInBits;
    }
}
