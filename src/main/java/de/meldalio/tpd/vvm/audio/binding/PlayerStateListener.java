/*
 * Receives each player state change from the controller's state stream.
 */
package de.meldalio.tpd.vvm.audio.binding;

import de.meldalio.tpd.vvm.audio.engine.AudioPlayerService;

public interface PlayerStateListener extends AudioListener
{
    void onStateChanged(AudioPlayerService.State state);
}
