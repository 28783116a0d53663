package de.meldalio.tpd.sbp.ui.inbox.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.meldalio.tpd.sbp.R;

/**
 * The undo bar under the inbox list: its first child shows what can be undone and its undo_button
 * hands the token of the shown action to the listener. The bar itself is hidden by the listener's
 * owner, through hideUndoBar.
 */
public class UndoBarController {

    private static final int FADE_MILLIS = 200;

    public interface UndoListener {
        void onUndo(Parcelable token);
    }

    private final LinearLayout bar;
    private boolean shown;
    private Parcelable token;

    public UndoBarController(LinearLayout bar, final UndoListener listener) {
        this.bar = bar;
        bar.findViewById(R.id.undo_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the token of the last showUndoBar call, even after the bar was hidden.
                // The token is null before the first call.
                listener.onUndo(token);
            }
        });
    }

    public void showUndoBar(boolean immediate, CharSequence message, Parcelable token) {
        this.token = token;
        ((TextView) bar.getChildAt(0)).setText(message);
        fade(true, immediate);
    }

    public void hideUndoBar(boolean immediate) {
        fade(false, immediate);
    }

    /**
     * Fades the bar in or out; a fade still running is stopped first, and a bar coming up from
     * gone starts transparent.
     */
    private void fade(boolean show, boolean immediate) {
        // Recorded before the fade starts, so the end listener sees the latest request.
        shown = show;
        bar.animate().cancel();
        if (show && bar.getVisibility() != View.VISIBLE) {
            bar.setAlpha(0);
            bar.setVisibility(View.VISIBLE);
        }
        if (immediate) {
            bar.setAlpha(1);
            bar.setVisibility(show ? View.VISIBLE : View.GONE);
            return;
        }
        bar.animate().alpha(show ? 1 : 0).setDuration(FADE_MILLIS).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Checks shown, not show, so a fade-out that ends after a later show cannot hide
                // the bar.
                if (!shown) {
                    bar.setVisibility(View.GONE);
                }
            }
        });
    }
}
