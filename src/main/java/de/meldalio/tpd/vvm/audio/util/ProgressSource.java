package de.meldalio.tpd.vvm.audio.util;

/**
 * Anything whose current progress in milliseconds can be polled by a ProgressUpdater.
 */
public interface ProgressSource {
    /**
     * Polled on the main thread by ProgressUpdater; the value is in milliseconds.
     */
    int getProgress();
}
