/*
 * Image view that shows a spinning progress arc, a success mark or an error mark, and can hide
 * itself shortly after showing a result. showLoading layers a background drawable with the arc
 * from ExecutingArc and starts the rotation animation; showSuccess and showError swap in a static
 * image and stop the rotation. Hiding, whether direct or delayed, clears the animation, sets the
 * view to GONE and then notifies the hide listener.
 */
package de.meldalio.tpd.sbp.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

import de.meldalio.tpd.sbp.R;

public final class ProgressIcon extends ImageView {
    private final Animation rotationAnimation;
    /**
     * Never null: both constructors start with NO_OP and the setter rejects null, so hide can call
     * it without a check.
     */
    private ProgressIcon$OnProgressIconHideListener onHideListener;

    public ProgressIcon(Context context) {
        super(context);
        this.onHideListener = ProgressIcon$OnProgressIconHideListener.NO_OP;
        this.rotationAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.rotation);
    }

    public ProgressIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.onHideListener = ProgressIcon$OnProgressIconHideListener.NO_OP;
        this.rotationAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.rotation);
    }

    /**
     * Builds a fresh layered drawable on each call, with the arc drawn over the background, then
     * starts the rotation and makes the view visible.
     */
    public void showLoading() {
        Drawable bg = this.getResources().getDrawable(R.drawable.progress_icon_background);
        ShapeDrawable arc = ExecutingArc.createArcDrawable();
        LayerDrawable d = new LayerDrawable(new Drawable[]{bg, arc});
        this.setImageDrawable(d);
        this.startAnimation(this.rotationAnimation);
        this.setVisibility(VISIBLE);
    }

    /**
     * With shouldHide set, hide runs about 1120 ms later, and each call starts its own Timer; the
     * Handler binds to the calling thread's Looper, so this must be called from a Looper thread
     * such as the UI thread.
     */
    public void showSuccess(boolean shouldHide) {
        this.setImageResource(R.drawable.progress_icon_success);
        this.clearAnimation();
        this.setVisibility(VISIBLE);
        if (shouldHide) {
            final Handler handler = new Handler();
            // the timer fires on a background thread, so hiding is posted back to this thread
            TimerTask t = new TimerTask() {
                public void run() {
                    handler.post(new Runnable() {
                        public void run() {
                            ProgressIcon.this.hide();
                        }
                    });
                }
            };
            (new Timer()).schedule(t, 1120L);
        }

    }

    /**
     * Used both directly and by the delayed hide; the listener is told after the view is gone.
     */
    public void hide() {
        this.clearAnimation();
        this.setVisibility(GONE);
        this.onHideListener.onHide();
    }

    /**
     * Works like showSuccess but with the error image; the delayed hide follows the same Handler
     * rule.
     */
    public void showError(boolean shouldHide) {
        this.setImageResource(R.drawable.progress_icon_error);
        this.clearAnimation();
        this.setVisibility(VISIBLE);
        if (shouldHide) {
            final Handler handler = new Handler();
            TimerTask t = new TimerTask() {
                public void run() {
                    handler.post(new Runnable() {
                        public void run() {
                            ProgressIcon.this.hide();
                        }
                    });
                }
            };
            (new Timer()).schedule(t, 1120L);
        }

    }

    public void setOnHideListener(ProgressIcon$OnProgressIconHideListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("OnHideListener cannot be null");
        } else {
            this.onHideListener = listener;
        }
    }
}
