/*
 * Receives each AudioPlayerEvent from the controller's event stream.
 */
package de.meldalio.tpd.vvm.audio.binding;

import de.meldalio.tpd.vvm.audio.event.AudioPlayerEvent;

public abstract interface PlayerEventListener
  extends AudioListener
{
  public abstract void onEvent(AudioPlayerEvent event);
}
