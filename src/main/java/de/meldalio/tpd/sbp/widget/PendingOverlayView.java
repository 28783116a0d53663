/*
 * Overlay that shows a progress icon and a line of text while a load or upload is pending, and
 * hides itself otherwise. Its children come from the pending_overlay layout, inflated in the
 * constructor. Text can be set directly from a resource id, or by subscribing the Subscriber from
 * getSubscriber to a stream of LoadingActionText.
 */
package de.meldalio.tpd.sbp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import rx.Subscriber;

import de.meldalio.tpd.sbp.R;

public class PendingOverlayView extends LinearLayout {
    private ProgressIcon progressIcon;
    private TextView textView;

    /**
     * Inflates with this view as root, so the icon and text view are found among its own children.
     */
    public PendingOverlayView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.pending_overlay, this);
        this.progressIcon = (ProgressIcon)this.findViewById(R.id.progressIcon);
        this.textView = (TextView)this.findViewById(R.id.pendingOverlayText);
    }

    /**
     * Each emitted LoadingActionText replaces the overlay text.
     */
    public Subscriber<LoadingActionText> getSubscriber() {
        return new Subscriber<LoadingActionText>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(LoadingActionText actionText) {
                PendingOverlayView.this.setActionText(actionText);
            }

            @Override
            public void onCompleted() {
            }
        };
    }

    public void setActionText(LoadingActionText actionText) {
        this.textView.setText(actionText.getTextResId());
    }

    /**
     * Every enum value is handled: the two pending states show the overlay and restart the
     * spinning icon, and all others hide the overlay.
     */
    public void setLoadingState(LoadingState state) {
        switch (state) {
            case PENDING_LOAD:
            case PENDING_UPLOAD:
                this.setVisibility(VISIBLE);
                this.getProgressIcon().showLoading();
                break;
            case DONE_SUCCESS:
            case DONE_ERROR_BUSINESS:
            case DONE_ERROR_NETWORK:
            case NOT_LOADED:
                this.setVisibility(GONE);
        }

    }

    public ProgressIcon getProgressIcon() {
        return this.progressIcon;
    }

    public void setText(int textResId) {
        this.textView.setText(textResId);
    }
}
