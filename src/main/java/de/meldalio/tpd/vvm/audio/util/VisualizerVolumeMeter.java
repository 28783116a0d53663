package de.meldalio.tpd.vvm.audio.util;

import android.media.audiofx.Visualizer;

import de.meldalio.tpd.vvm.audio.Audio;
import de.meldalio.tpd.vvm.audio.recorder.VolumeMeter;

/**
 * Reads the peak level of one audio session through a Visualizer and scales it to 0..1. Without a
 * Visualizer (not permitted on the device) the volume is 0.
 */
public class VisualizerVolumeMeter implements VolumeMeter {

    private Visualizer visualizer;
    private final Visualizer.MeasurementPeakRms measurement = new Visualizer.MeasurementPeakRms();

    public VisualizerVolumeMeter(int sessionId) {
        try {
            // The constructor throws when the session or the device refuses a Visualizer; the
            // meter then reports 0.
            visualizer = new Visualizer(sessionId);
            visualizer.setMeasurementMode(Visualizer.MEASUREMENT_MODE_PEAK_RMS);
            visualizer.setEnabled(true);
        } catch (RuntimeException e) {
            Audio.logDebug("No visualizer for session " + sessionId, e);
            visualizer = null;
        }
    }

    @Override
    public float getVolume() {
        // A failed measurement counts as silence, not as an error.
        if (visualizer == null || visualizer.getMeasurementPeakRms(measurement) != Visualizer.SUCCESS) {
            return 0;
        }
        // Peak is in millibel, from -9600 (silence) to 0 (full scale).
        return (float) Math.pow(10, measurement.mPeak / 2000.0);
    }

    public void release() {
        if (visualizer != null) {
            visualizer.release();
            // Later calls to getVolume return 0, and a second release does nothing.
            visualizer = null;
        }
    }
}
