package de.meldalio.tpd.sbp.ui.inbox.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import de.meldalio.tpd.sbp.R;

/**
 * Bar at the bottom of the list with a message and an undo button; the button hands the token of
 * the shown action back to the listener.
 */
public class UndoBarController {

    private static final int DURATION_MILLIS = 200;

    public interface UndoListener {
        void onUndo(Parcelable token);
    }

    private final View barView;
    private final TextView messageView;
    private final UndoListener undoListener;
    private Parcelable undoToken;

    public UndoBarController(View undoBarView, UndoListener undoListener) {
        this.barView = undoBarView;
        this.undoListener = undoListener;
        this.messageView = (TextView) undoBarView.findViewById(R.id.undobar_message);
        undoBarView.findViewById(R.id.undobar_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideUndoBar(false);
                UndoBarController.this.undoListener.onUndo(undoToken);
            }
        });
        hideUndoBar(true);
    }

    public void showUndoBar(boolean immediate, CharSequence message, Parcelable undoToken) {
        this.undoToken = undoToken;
        messageView.setText(message);
        barView.animate().cancel();
        barView.setVisibility(View.VISIBLE);
        if (immediate) {
            barView.setAlpha(1);
        } else {
            barView.animate().alpha(1).setDuration(DURATION_MILLIS).setListener(null);
        }
    }

    public void hideUndoBar(boolean immediate) {
        barView.animate().cancel();
        if (immediate) {
            barView.setVisibility(View.GONE);
            barView.setAlpha(0);
            undoToken = null;
        } else {
            barView.animate().alpha(0).setDuration(DURATION_MILLIS).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    barView.setVisibility(View.GONE);
                    undoToken = null;
                }
            });
        }
    }
}
