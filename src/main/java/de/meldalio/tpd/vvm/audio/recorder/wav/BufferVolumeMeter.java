/*
 * Tracks the loudest sample of each buffer of 16-bit PCM audio that the recording thread reads;
 * getPeak reports it as a fraction of full scale.
 */
package de.meldalio.tpd.vvm.audio.recorder.wav;

class BufferVolumeMeter
{
    private double rms = 0.0;
    private int peak = 0;

    public float getPeak() {
        // Divides by 32767, so a sample of -32768 yields slightly more than 1.0.
        return (float)peak/Short.MAX_VALUE;
    }

    public void updateFromBuffer(byte[] buffer, int readCount) {
        int maxPeakLower = 0;
        int maxPeakHigher = 0;
        double sumLower = 0.0;
        double sumHigher = 0.0;
        short sampleLower;
        short sampleHigher;
        for (int i = 0; i < readCount; i += 2) {
            // Decodes each byte pair with the low byte first: bytes 0x10, 0x01 give 0x0110, or
            // 272.
            sampleLower = (short) ((buffer[i] & 0xFF) | buffer[i + 1] << 8);
            sampleHigher = (short) ((buffer[i + 1] & 0xFF) | buffer[i] << 8);
            maxPeakLower = Math.max(maxPeakLower, Math.abs(sampleLower));
            maxPeakHigher = Math.max(maxPeakHigher, Math.abs(sampleHigher));
            sumLower += sampleLower * sampleLower;
            sumHigher += sampleHigher * sampleHigher;
        }
        rms = Math.sqrt(sumLower / (readCount / 2));
        double rmsHigher = Math.sqrt(sumHigher / (readCount / 2));
        peak = maxPeakLower;
    }

    public void reset() {
        rms = 0;
        peak = 0;
    }
}
