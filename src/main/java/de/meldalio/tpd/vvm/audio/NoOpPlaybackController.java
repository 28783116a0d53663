/*
 * Empty implementation backing IPlaybackController.NO_OP; the interface declares nothing to
 * implement.
 */
package de.meldalio.tpd.vvm.audio;

final class NoOpPlaybackController implements IPlaybackController {

}
