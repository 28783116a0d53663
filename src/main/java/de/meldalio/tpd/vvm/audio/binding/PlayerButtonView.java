/*
 * Receives play and pause button visibility, which PlayerButtonAdapter derives from player state.
 */
package de.meldalio.tpd.vvm.audio.binding;

public interface PlayerButtonView extends AudioListener
{
    void setPlayVisible(boolean visible);

    void setPauseVisible(boolean visible);
}
