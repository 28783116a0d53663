/*
 * Turns player state changes into play and pause button visibility on a PlayerButtonView.
 * PlayerControllerSubscribeUtil wraps each button view in one of these to reuse its state wiring.
 */
package de.meldalio.tpd.vvm.audio.binding;

import de.meldalio.tpd.vvm.audio.engine.AudioPlayerService;

public final class PlayerButtonAdapter implements PlayerStateListener
{
    private final PlayerButtonView view;

    public PlayerButtonAdapter(PlayerButtonView view)
    {
        this.view = view;
    }

    @Override
    public void onStateChanged(AudioPlayerService.State state)
    {
        switch (state)
        {
            // Only play is hidden here, and pause visibility is left unchanged, so a pause button
            // already shown stays shown.
            case PLAY_REQUESTED:
                view.setPlayVisible(false);
                break;

            // Only pause is visible while playing.
            case PLAYING:
                view.setPauseVisible(true);
                view.setPlayVisible(false);
                break;

            case PAUSED:
                view.setPauseVisible(false);
                view.setPlayVisible(true);
                break;

            // Neither button is shown while the player cannot play.
            case NOT_READY_TO_PLAY:
                view.setPlayVisible(false);
                view.setPauseVisible(false);
                break;

            case READY_TO_PLAY:
                view.setPlayVisible(true);
                view.setPauseVisible(false);
                break;

            // Any state not listed above shows play and leaves pause as it was.
            default:
                view.setPlayVisible(true);
                break;
        }
    }

}
