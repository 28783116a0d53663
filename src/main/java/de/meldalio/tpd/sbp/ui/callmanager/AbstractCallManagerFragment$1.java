package de.meldalio.tpd.sbp.ui.callmanager;

import de.meldalio.tpd.sbp.widget.LoadingState;

import rx.functions.Action1;

/**
 * Forwards each loading state to the fragment so it can react to a finished load.
 */
class AbstractCallManagerFragment$1 implements Action1<LoadingState> {

    final AbstractCallManagerFragment fragment;

    AbstractCallManagerFragment$1(AbstractCallManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(LoadingState loadingState) {
        fragment.handleLoadingState(loadingState);
    }

}
