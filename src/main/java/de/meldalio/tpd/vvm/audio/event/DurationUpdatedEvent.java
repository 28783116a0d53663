/*
 * Carries one int duration, which the constructor sets and which getDuration and toString expose.
 */
package de.meldalio.tpd.vvm.audio.event;

public class DurationUpdatedEvent {

    int mDuration;

    public DurationUpdatedEvent(int duration) {
        mDuration = duration;
    }

    public int getDuration() {
        return mDuration;
    }

    @Override
    public String toString() {
        return "DurationUpdatedEvent{" +
                "mDuration=" + mDuration +
                '}';
    }
}
