/*
 * Expands or collapses a view by animating its layout-params height from its current height to
 * either its measured wrap-content height or zero. At the start the view is made visible at the
 * start height; at the end, or at once when not animated, the height returns to WRAP_CONTENT and
 * visibility to VISIBLE or GONE.
 */
package de.meldalio.tpd.sbp.ui.inbox.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows or hides a view by animating its height between 0 and its natural (wrap content) height.
 */
public class ExpandHeightAnimatorHelper {

    private static final int DURATION_MILLIS = 250;

    private final View view;

    public ExpandHeightAnimatorHelper(View view) {
        this.view = view;
    }

    /**
     * Without animation the end state is applied at once and null is returned.
     */
    public Animator createAnimator(final boolean show, boolean animated) {
        if (!animated) {
            applyEndState(show);
            return null;
        }
        // A GONE view is treated as height 0, since getHeight may still report its old laid-out
        // size.
        int startHeight = view.getVisibility() == View.GONE ? 0 : view.getHeight();
        int endHeight = show ? measureTargetHeight() : 0;
        view.setVisibility(View.VISIBLE);
        setHeight(startHeight);

        // Example: hiding a shown 120 px view animates 120 to 0; showing it from GONE animates 0
        // to its measured height.
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        animator.setDuration(DURATION_MILLIS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Also runs after a cancel, as the animator calls onAnimationEnd after
                // onAnimationCancel.
                applyEndState(show);
            }
        });
        return animator;
    }

    private int measureTargetHeight() {
        View parent = (View) view.getParent();
        int width = parent != null ? parent.getWidth() : view.getWidth();
        // Measuring against the parent's exact width lets wrapped content reach its true height;
        // with width 0, before layout, the width is left unspecified.
        int widthSpec = width > 0
                ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    private void applyEndState(boolean show) {
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void setHeight(int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Without layout params, as before the view is attached, height changes are skipped.
        if (params != null) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }
}
