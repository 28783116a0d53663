/*
 * Connects the combined player UI interface to a BaseMicView. Progress and duration are forwarded
 * to the view, and the play and pause visibility calls are ignored.
 */
package de.meldalio.tpd.vvm.audio.binding;

import de.meldalio.tpd.vvm.audio.IPlaybackController;
import de.meldalio.tpd.vvm.audio.recorder.RecorderController;
import de.meldalio.tpd.vvm.audio.widget.BaseMicView;

public final class MicViewAdapter implements PlayerUiControllable
{
    private final BaseMicView view;

    public MicViewAdapter(BaseMicView view)
    {
        this.view = view;
    }

    @Override
    public void setProgress(int progress)
    {
        view.setProgress(progress);
    }

    public void setController(IPlaybackController controller)
    {
        // Callers must pass a RecorderController, because this cast throws ClassCastException for
        // any other IPlaybackController.
        view.setController((RecorderController) controller);
    }

    @Override
    public void setPlayVisible(boolean visible)
    {
    }


    @Override
    public void setDuration(int duration)
    {
        view.setPlaybackDuration(duration);
    }

    @Override
    public void setPauseVisible(boolean visible)
    {
    }
}
