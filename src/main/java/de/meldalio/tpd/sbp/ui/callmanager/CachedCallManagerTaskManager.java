/*
 * Caches the last downloaded value for one phone number and setting type, and publishes the
 * loading progress. Tasks from the factory run through the base class: onStart and onResult push
 * PENDING_LOAD and then a DONE state into a BehaviorSubject. onSuccess stores the value and
 * notifies every registered listener. A stored argument is uploaded by each load; reload drops it
 * and the cache, while refresh keeps both.
 */
package de.meldalio.tpd.sbp.ui.callmanager;

import android.content.Context;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.tcs.user.UserPhoneNumber;
import de.meldalio.tpd.sbp.widget.LoadingActionText;
import de.meldalio.tpd.sbp.widget.LoadingState;
import de.meldalio.tpd.vvm.commons.utils.Objects;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public final class CachedCallManagerTaskManager extends AbstractCallManagerTaskManager {
    /**
     * Starts as NOT_LOADED, and each new subscriber receives the latest state first.
     */
    private final BehaviorSubject<LoadingState> stateSubject = BehaviorSubject.create(LoadingState.NOT_LOADED);
    /**
     * A HashSet, so a listener added twice is notified once per result.
     */
    private final Set<OnLoadResult> listeners = new HashSet<>();
    private final UserPhoneNumber phoneNumber;
    // initial text: string resource id
    private final BehaviorSubject actionTextSubject = BehaviorSubject.create(new LoadingActionText(R.string.callmanager_get_progress));
    private Object data;
    private Object argument;

    public CachedCallManagerTaskManager(Context context, TaskFactory factory, UserPhoneNumber phoneNumber) {
        super(context, factory);
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void showProgress(int progressId) {
        actionTextSubject.onNext(new LoadingActionText(progressId));
    }

    @Override
    public void onResult(ErrorResult<Object> result) {

        if (result.hasException()) {
            // An IOException maps to DONE_ERROR_NETWORK, and any other exception, for example a
            // runtime exception from download, maps to DONE_ERROR_BUSINESS.
            if (result.getException() instanceof IOException) {
                stateSubject.onNext(LoadingState.DONE_ERROR_NETWORK);
            } else {
                stateSubject.onNext(LoadingState.DONE_ERROR_BUSINESS);
            }
        } else {
            stateSubject.onNext(LoadingState.DONE_SUCCESS);
        }
    }

    @Override
    protected void onSuccess(Object argument, UserPhoneNumber whichPhoneNumber) {
        // Checked only when assertions are enabled.
        assert Objects.equals(phoneNumber, whichPhoneNumber);

        this.data = argument;

        notifyListeners(argument);
    }

    private void notifyListeners(Object argument) {
        for (OnLoadResult listener : listeners) {
            listener.onLoaded(argument);
        }
    }

    private boolean hasData() {
        return data != null;
    }

    public void addListener(OnLoadResult listener) {
        // With data cached, the listener gets it at once; otherwise a load starts only when no
        // task is running, and a running task's result still reaches the listener.
        if (hasData()) {
            listener.onLoaded(data);
        } else if (!isTaskRunning()) {
            reload();
        }
        // Adding after the load starts still catches its result, since finishTask runs later in
        // onPostExecute on the UI thread.
        listeners.add(listener);
    }

    /**
     * @param listener the listener to remove
     */
    public void removeListener(OnLoadResult listener) {
        listeners.remove(listener);
    }

    @Override
    public void onStart() {
        stateSubject.onNext(LoadingState.PENDING_LOAD);
    }

    void clearData() {
        this.data = null;
    }

    public void setArgument(Object argument) {
        this.argument = argument;
        // If a task is already running, execute ignores this load, but the argument stays stored
        // and is uploaded by the next load.
        loadData();
    }

    public void reload() {
        clearData();

        // drop the pending argument, everything is loaded again
        this.argument = null;

        loadData();
    }

    public void refresh() {
        // keeps both the cached data and the pending argument

        loadData();
    }

    private void loadData() {
        // The task is created even if execute then drops it because another task is running.
        final AbstractCallManagerTask task = taskFactory.createTask();
        task.setPhoneNumber(phoneNumber);

        // With no argument the task only downloads; with one it uploads the argument first and
        // then downloads.
        if (argument == null) {
            execute(task);
        } else {
            execute(task, argument);
        }

    }

    public BehaviorSubject getActionTextSubject() {
        return actionTextSubject;
    }

    public Observable<LoadingState> getStateObservable() {
        return stateSubject;
    }

    public final boolean hasArgument() {
        return argument != null;
    }
}
