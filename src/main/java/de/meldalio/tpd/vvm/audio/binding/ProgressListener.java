/*
 * Receives the playback progress taken from the controller's progress stream.
 */
package de.meldalio.tpd.vvm.audio.binding;

public interface ProgressListener extends AudioListener
{
    void setProgress(int progress);
}
