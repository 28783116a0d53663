/*
 * Receives the playback duration taken from the controller's duration stream.
 */
package de.meldalio.tpd.vvm.audio.binding;

public interface DurationListener extends AudioListener
{
    void setDuration(int duration);
}
