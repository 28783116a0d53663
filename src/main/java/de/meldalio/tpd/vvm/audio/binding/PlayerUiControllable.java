/*
 * Combines duration, button visibility and progress callbacks, so subscribe wires one UI to three
 * streams.
 */
package de.meldalio.tpd.vvm.audio.binding;

public interface PlayerUiControllable extends DurationListener, PlayerButtonView, ProgressListener
{

}
