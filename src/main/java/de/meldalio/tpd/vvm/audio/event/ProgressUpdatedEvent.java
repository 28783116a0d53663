/*
 * Carries one int progress value, which the constructor sets and which getProgress and toString
 * expose.
 */
package de.meldalio.tpd.vvm.audio.event;

public class ProgressUpdatedEvent {

    int mProgress;

    public ProgressUpdatedEvent(int progress) {
        mProgress = progress;
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    public String toString() {
        return "ProgressUpdatedEvent{" +
                "mProgress=" + mProgress +
                '}';
    }
}
