/*
 * Runs at most one call-manager task at a time and routes its lifecycle. execute binds and starts
 * a task only when no task is current. finishTask clears the current task and passes the result to
 * onResult. It then calls onSuccess with the value, or passes the exception to the exception
 * handler. setExceptionHandler must be called before a failing task finishes, and an exception the
 * handler rejects is rethrown on the UI thread.
 */
package de.meldalio.tpd.sbp.ui.callmanager;

import android.content.Context;

import de.meldalio.tpd.sbp.tcs.user.UserPhoneNumber;
import de.meldalio.tpd.sbp.util.Toasts;

import timber.log.Timber;

abstract class AbstractCallManagerTaskManager {

    protected final Context context;
    protected final TaskFactory taskFactory;
    private ExceptionHandler exceptionHandler;
    /**
     * Set by execute and cleared only by finishTask; while it is non-null, further execute calls
     * are ignored.
     */
    protected AbstractCallManagerTask currentTask;

    protected AbstractCallManagerTaskManager(Context context, TaskFactory factory) {
        this.context = context;
        this.taskFactory = factory;
    }

    public final void setExceptionHandler(ExceptionHandler exceptionHandler) {
        this.exceptionHandler = exceptionHandler;
    }

    /**
     * Must be called from the UI thread
     *
     * @param progressId the progress string resource (not a argument)
     */
    public abstract void showProgress(int progressId);

    final boolean handleException(Exception e) {
        return exceptionHandler.handle(e);
    }

    protected abstract void onResult(ErrorResult<Object> result);

    protected abstract void onSuccess(Object argument, UserPhoneNumber phoneNumber);

    public final Context getContext() {
        return context;
    }

    protected abstract void onStart();

    protected void execute(AbstractCallManagerTask task, Object... params) {
        // A second start while a task runs is dropped with a verbose log; the exception is created
        // only to carry a stack trace and is never thrown.
        if (isTaskRunning()) {
            final IllegalStateException e = new IllegalStateException("only one async task may be active at each moment");
            Timber.v(e, "Trying to execute task but one is already running: " + currentTask);
        } else {
            this.currentTask = task;
            task.setTaskManager(this);
            task.execute(params);
        }
    }

    /**
     * @return whether this manager is currently running a task
     */
    public final boolean isTaskRunning() {
        return currentTask != null;
    }

    /**
     * Called when the running task has finished; unhandled exceptions are rethrown.
     *
     * @param result the resulting operation
     */
    final void finishTask(ErrorResult<Object> result, UserPhoneNumber phoneNumber) {
        // Cleared first, so code reached from onResult, onSuccess or the handler can start a new
        // task.
        currentTask = null;
        onResult(result);

        if (result.hasException()) {
            Exception exception = result.getException();
            // The exception is shown as a toast and logged whether or not a handler later accepts
            // it.
            Toasts.show("" + exception);
            Timber.e(exception, "exception");

            if (!handleException(exception)) {
                throw new IllegalStateException("Exception not handled exception", exception);
            }
        } else {

            Object argument = result.getValue();
            onSuccess(argument, phoneNumber);
        }
    }
}
