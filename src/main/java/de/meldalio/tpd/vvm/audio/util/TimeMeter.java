package de.meldalio.tpd.vvm.audio.util;

import android.os.SystemClock;

/**
 * Measures the time between start() and stop() in milliseconds; while running it reports the time
 * since start().
 */
public class TimeMeter {

    private volatile long startTime = 0;
    private volatile long stopTime = 0;
    private volatile boolean running = false;

    public void start() {
        // elapsedRealtime is not affected by wall-clock changes.
        startTime = SystemClock.elapsedRealtime();
        running = true;
    }

    public void stop() {
        stopTime = SystemClock.elapsedRealtime();
        running = false;
    }

    public int getElapsed() {
        // Before any start() both times are 0, so this reports 0.
        long end = running ? SystemClock.elapsedRealtime() : stopTime;
        // An int holds about 24.8 days of milliseconds.
        return (int) Math.max(0, end - startTime);
    }
}
