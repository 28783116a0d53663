package de.meldalio.tpd.vvm.audio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import de.meldalio.tpd.vvm.audio.recorder.RecorderController;
import de.meldalio.tpd.vvm.audio.recorder.VolumeMeter;

/**
 * Microphone view of the recorder: keeps the progress, the playback duration, the controller (for
 * record or playback mode) and a volume meter; it redraws every frame while animating.
 */
public abstract class BaseMicView extends View {

    protected int progress;
    protected int playbackDuration;
    protected RecorderController controller;
    protected VolumeMeter volumeMeter;
    /**
     * Starts true. stopAnimation ends the frame loop, and a later setVolumeMeter starts it again.
     */
    private boolean animating = true;

    public BaseMicView(Context context) {
        super(context);
    }

    public BaseMicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setController(RecorderController controller) {
        this.controller = controller;
        invalidate();
    }

    public void setPlaybackDuration(int playbackDuration) {
        this.playbackDuration = playbackDuration;
        invalidate();
    }

    public void setVolumeMeter(VolumeMeter volumeMeter) {
        this.volumeMeter = volumeMeter;
        // A new meter restarts the frame loop even after stopAnimation.
        animating = true;
        invalidate();
    }

    public void stopAnimation() {
        animating = false;
    }

    protected float getVolume() {
        // Clamped to 0..1 so that drawing code never sees a meter's out-of-range value.
        return volumeMeter != null ? Math.max(0f, Math.min(1f, volumeMeter.getVolume())) : 0f;
    }

    /**
     * Called at the end of onDraw by subclasses: schedules the next frame while animating.
     */
    protected void scheduleNextFrame() {
        // No frames without a meter or while this view is hidden, so an idle view does not redraw
        // forever. Only this view's own visibility is checked.
        if (animating && volumeMeter != null && getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
