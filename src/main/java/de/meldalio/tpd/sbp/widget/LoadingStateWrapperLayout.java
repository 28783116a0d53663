/*
 * Frame layout that wraps a content area together with a loading overlay and a no-connection view,
 * and switches their visibility from a LoadingState. ButterKnife binds its children once inflation
 * finishes, so content inflation and state changes work only after that. Callers can pass states
 * directly or through the Action1 from getStateListener, for example as an Rx subscriber.
 */
package de.meldalio.tpd.sbp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import rx.functions.Action1;

import de.meldalio.tpd.sbp.R;

public class LoadingStateWrapperLayout extends FrameLayout {
    View noConnectionView;
    ViewGroup contentContainer;
    public PendingOverlayView loadingOverlay;

    public LoadingStateWrapperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflates the loading_state_wrapper layout, whose root must be this class for the cast to
     * succeed.
     */
    public static LoadingStateWrapperLayout inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        return (LoadingStateWrapperLayout)inflater.inflate(R.layout.loading_state_wrapper, parent, attachToRoot);
    }

    public Action1<LoadingState> getStateListener() {
        return new Action1<LoadingState>() {
            @Override
            public void call(LoadingState loadingState) {
                LoadingStateWrapperLayout.this.setLoadingState(loadingState);
            }
        };
    }

    /**
     * Attaches the inflated content as children of contentContainer, not of this layout.
     */
    public void inflateContent(LayoutInflater inflater, int contentLayoutRes) {
        inflater.inflate(contentLayoutRes, this.contentContainer);
    }

    /**
     * The overlay always gets the state first; then DONE_ERROR_NETWORK, for example, shows the
     * no-connection view and hides the content, while NOT_LOADED and DONE_ERROR_BUSINESS leave
     * both visibilities unchanged.
     */
    public void setLoadingState(LoadingState loadingState) {
        this.loadingOverlay.setLoadingState(loadingState);
        switch (loadingState) {
            case PENDING_LOAD:
            case PENDING_UPLOAD:
                // Pending states hide the no-connection view but keep the content's visibility as
                // it was, so the overlay sits over it.
                this.noConnectionView.setVisibility(GONE);
                break;
            case DONE_SUCCESS:
                this.contentContainer.setVisibility(VISIBLE);
                this.noConnectionView.setVisibility(GONE);
                break;
            case DONE_ERROR_NETWORK:
                this.noConnectionView.setVisibility(VISIBLE);
                this.contentContainer.setVisibility(GONE);
        }

    }

    /**
     * Views are injected here, after the children exist; until then the three fields are null.
     */
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);
    }
}
