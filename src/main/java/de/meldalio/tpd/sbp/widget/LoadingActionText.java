/*
 * Immutable holder for a string resource id, which PendingOverlayView shows as its overlay text.
 */
package de.meldalio.tpd.sbp.widget;

public class LoadingActionText {
    final int textResId;

    public LoadingActionText(int textResId) {
        this.textResId = textResId;
    }

    public int getTextResId() {
        return this.textResId;
    }
}
