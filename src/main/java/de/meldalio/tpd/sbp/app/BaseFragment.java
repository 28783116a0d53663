/*
 * Base fragment that keeps an action bar title, collects subscriptions for cleanup and provides a
 * transformer for lifecycle-bound main-thread streams. Subscriptions added here are unsubscribed
 * when the fragment's view is destroyed.
 */
package de.meldalio.tpd.sbp.app;

import rx.Observable;
import rx.Subscription;
import rx.android.app.support.RxFragment;
import rx.android.internal.Assertions;
import rx.android.lifecycle.LifecycleObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment extends RxFragment implements ActionBarTitle {

    private CharSequence title;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Moves emissions to the main thread and ends the stream on the matching lifecycle event, so a
     * result is not delivered to a torn-down fragment.
     */
    private Observable.Transformer transformer = new Observable.Transformer<Object, Object>() {
        @Override public Observable<Object> call(Observable<Object> observable) {
            return LifecycleObservable.bindFragmentLifecycle(BaseFragment.this.lifecycle(), observable.observeOn(AndroidSchedulers.mainThread()));
        }
    };

    /**
     * Needs an attached fragment, because getActivity returns null otherwise and this line would
     * throw.
     */
    public void setTitle2(CharSequence title) {
        this.title = title;
        getActivity().setTitle(title);
    }

    public void setTitleRes(int titleResId) {
        setTitle2(getText(titleResId));
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override public CharSequence getTitle() {
        return title;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // clear unsubscribes everything added so far and keeps the composite usable, so a
        // recreated view can add new subscriptions.
        subscriptions.clear();
    }

    public Observable.Transformer getTransformer() {
        // Throws when called off the main thread.
        Assertions.assertUiThread();
        return transformer;
    }
}
