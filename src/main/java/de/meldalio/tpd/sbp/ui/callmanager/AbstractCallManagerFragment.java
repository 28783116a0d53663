/*
 * Base for call-manager setting screens that share a cached task manager per setting type and
 * phone number. onAttach fetches the settings holder from the application injector, and onCreate
 * uses it with the phone number argument to get the manager. onCreateView wraps the subclass
 * layout in a loading-state wrapper. onViewCreated binds views and then connects the manager's
 * exception handler, listener, state stream and action-text stream to the fragment and wrapper.
 * onDestroyView removes the listener before clearing view bindings.
 */
package de.meldalio.tpd.sbp.ui.callmanager;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.app.BaseFragment;
import de.meldalio.tpd.sbp.tcs.user.UserPhoneNumber;
import de.meldalio.tpd.sbp.ui.settings.EnterExitListener;
import de.meldalio.tpd.sbp.widget.LoadingState;
import de.meldalio.tpd.sbp.widget.LoadingStateWrapperLayout;

import rx.Observable;
import rx.functions.Action1;

public abstract class AbstractCallManagerFragment extends BaseFragment
        implements OnLoadResult, EnterExitListener {

    // set by AbstractCallManagerFragment$$ViewInjector
    LoadingStateWrapperLayout loadingStateWrapper;

    private final int layoutResId;
    private final CallManagerSettingsType settingsType;
    private CallManagerSettingsHolder settingsHolder;
    private CachedCallManagerTaskManager taskManager;

    protected AbstractCallManagerFragment(CallManagerSettingsType settingType, int layoutResId) {
        this.settingsType = settingType;
        this.layoutResId = layoutResId;
    }

    /**
     * Called with every state the manager emits, through LoadingStateForwarder.
     */
    void handleLoadingState(LoadingState loadingState) {
        CachedCallManagerTaskManager taskManager = getTaskManager();
        if (LoadingState.DONE_SUCCESS == loadingState && taskManager != null && taskManager.hasArgument()) {
        }
    }

    private void subscribeToTasks() {
        // Set before addListener, because addListener can start a load, and a failed load is
        // passed to this handler when it finishes.
        taskManager.setExceptionHandler(createExceptionHandler());
        // addListener hands over cached data at once, or starts a load when there is no data and
        // no task is running.
        taskManager.addListener(this);
        // The state stream is a BehaviorSubject, so each subscription here first receives the
        // current state and then later ones.
        Observable<LoadingState> stateObservable = taskManager.getStateObservable();
        stateObservable.compose(getTransformer())
                .subscribe(new LoadingStateForwarder(this));
        // Progress texts from showProgress reach the wrapper's loading overlay through this
        // subscription.
        taskManager.getActionTextSubject().compose(getTransformer()).subscribe(loadingStateWrapper.loadingOverlay.getSubscriber());
        stateObservable
                .compose(getTransformer())
                .subscribe(loadingStateWrapper.getStateListener());
    }

    private void unsubscribe() {
        // The manager is kept in the holder beyond this view, so the fragment must leave its
        // listener set here or it would keep receiving results.
        taskManager.removeListener(this);
    }

    protected ChainExceptionHandler createExceptionHandler() {
        // Handlers are tried in order: the default handler first, then the fallback, and the first
        // one that accepts the exception ends the chain.
        return new ChainExceptionHandler(new DefaultExceptionHandler(getActivity()),
                DefaultExceptionHandler.createFallbackHandler(getActivity()));
    }

    public CachedCallManagerTaskManager getTaskManager() {
        return taskManager;
    }

    @Override
    public void onEnter() {

    }

    @Override
    public void onExit() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Obtained here because Android calls onAttach before onCreate, which needs the holder.
        settingsHolder = SbpInjector.from(activity).callManagerComponent().getCallManagerSettingsHolder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // The fragment must be created with an arguments bundle that holds a UserPhoneNumber under
        // "phoneNumber".
        UserPhoneNumber phoneNumber = (UserPhoneNumber) bundle.getParcelable("phoneNumber");
        // The same type and number give back the same manager, so fragments for one setting share
        // its data and running task.
        taskManager = settingsHolder.getManager(settingsType, phoneNumber);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Final, so subclasses provide only layoutResId and every screen gets the loading wrapper
        // around its content.
        LoadingStateWrapperLayout wrapper = LoadingStateWrapperLayout.inflate(inflater, container, false);
        wrapper.inflateContent(inflater, layoutResId);
        return wrapper;
    }

    void reload() {
        CachedCallManagerTaskManager taskManager = getTaskManager();
        if (taskManager != null) {
            // Uses refresh, not the manager's reload, so cached data and any pending argument are
            // kept and the argument is uploaded again.
            taskManager.refresh();
        }
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before the bindings are reset, while the fragment still holds
        // its views.
        unsubscribe();
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before subscribeToTasks, which reads loadingStateWrapper.
        ButterKnife.inject(this, view);
        subscribeToTasks();
    }

    /**
     * Forwards each emitted LoadingState to the fragment's handleLoadingState.
     */
    static class LoadingStateForwarder implements Action1<LoadingState> {

        final AbstractCallManagerFragment fragment;

        LoadingStateForwarder(AbstractCallManagerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void call(LoadingState loadingState) {
            fragment.handleLoadingState(loadingState);
        }

    }
}
