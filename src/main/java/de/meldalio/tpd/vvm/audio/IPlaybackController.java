/*
 * Marker interface for playback controllers, offering a shared NO_OP instance.
 */
package de.meldalio.tpd.vvm.audio;

public interface IPlaybackController {

    IPlaybackController NO_OP = new NoOpPlaybackController();

}
