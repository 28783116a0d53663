package de.meldalio.tpd.sbp.ui.inbox.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Drags the part of a row with the given id sideways under the finger. Let go more than half the
 * row's width away, the part slides out and the listener hears of the dismissed position; let go
 * earlier, it slides back. A finger that first moves up or down leaves the list to scroll.
 */
public class SwipeableRecyclerViewTouchListener implements RecyclerView.OnItemTouchListener {

    public interface SwipeListener {
        boolean canSwipe(int position);

        void onDismissedBySwipeLeft(RecyclerView recyclerView, int[] reverseSortedPositions);

        void onDismissedBySwipeRight(RecyclerView recyclerView, int[] reverseSortedPositions);
    }

    private final RecyclerView recyclerView;
    private final SwipeListener listener;
    private final int swipeViewId;
    private final int touchSlop;

    /** The part under the finger while it may still be dragged, else null. */
    private View swipeView;
    private int position;
    private float startX;
    private float startY;
    private boolean dragging;

    public SwipeableRecyclerViewTouchListener(RecyclerView recyclerView, SwipeListener listener, int swipeViewId) {
        this.recyclerView = recyclerView;
        this.listener = listener;
        this.swipeViewId = swipeViewId;
        this.touchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragging = false;
            swipeView = null;
            View row = rv.findChildViewUnder(event.getX(), event.getY());
            position = row == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(row);
            if (position != RecyclerView.NO_POSITION && listener.canSwipe(position)) {
                // swipeView stays null when the row has no view with swipeViewId, and then the
                // touch is not followed.
                swipeView = row.findViewById(swipeViewId);
                startX = event.getX();
                startY = event.getY();
            }
            // Down is never taken, so the row still receives it and can be clicked.
            return false;
        }
        return follow(event);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent event) {
        // Receives events only after onInterceptTouchEvent has returned true.
        follow(event);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Returns whether the event is part of a sideways drag, so that the list takes the touch from
     * the row.
     */
    private boolean follow(MotionEvent event) {
        if (swipeView == null) {
            return false;
        }
        float dx = event.getX() - startX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Vertical movement is checked first. With touchSlop 16, a move of dx 20 and dy 18
                // gives up the swipe.
                if (!dragging && Math.abs(event.getY() - startY) > touchSlop) {
                    swipeView = null;
                    return false;
                }
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                    // Keeps the list's parents from taking the horizontal drag for themselves.
                    recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    swipeView.setTranslationX(dx);
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean dismissed = dragging && event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(dx) > swipeView.getWidth() / 2;
                if (dismissed) {
                    slideOut(swipeView, position, dx > 0);
                } else {
                    // Clears a listener left by slideOut, which the view's animator would
                    // otherwise run again for this animation.
                    swipeView.animate().translationX(0).setListener(null);
                }
                swipeView = null;
                return dragging;
            default:
                return dragging;
        }
    }

    /**
     * The part is put back in place once the listener is told, as the row stays in the list to
     * show the pending delete.
     */
    private void slideOut(final View view, final int position, final boolean right) {
        view.animate().translationX(right ? view.getWidth() : -view.getWidth()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Dropped first, because the view's animator keeps its listener for later
                // animations.
                view.animate().setListener(null);
                view.setTranslationX(0);
                // Always a single position: the one found at the down event.
                int[] positions = {position};
                if (right) {
                    listener.onDismissedBySwipeRight(recyclerView, positions);
                } else {
                    listener.onDismissedBySwipeLeft(recyclerView, positions);
                }
            }
        });
    }
}
