/*
 * Base for AsyncTasks that sync one call-manager setting. On the worker thread, runTask uploads
 * the first argument if there is one, then downloads the current value, and wraps either the value
 * or the exception in an ErrorResult. The owning manager is set by its execute before the task
 * starts. The manager receives onStart in onPreExecute, progress ids through showProgress, and the
 * result plus this task's phone number through finishTask in onPostExecute.
 */
package de.meldalio.tpd.sbp.ui.callmanager;

import android.content.Context;
import android.os.AsyncTask;

import de.meldalio.tpd.sbp.tcs.TcsRestException;
import de.meldalio.tpd.sbp.tcs.user.UserPhoneNumber;
import de.meldalio.tpd.sbp.util.Toasts;

import java.io.IOException;

import timber.log.Timber;

public abstract class AbstractCallManagerTask extends AsyncTask {
    private AbstractCallManagerTaskManager taskManager;
    private UserPhoneNumber phoneNumber;

    public AbstractCallManagerTask() {
    }

    protected abstract void upload(Object argument) throws TcsRestException, IOException;

    protected abstract Object download() throws TcsRestException, IOException;

    protected Context getContext() {
        return taskManager.getContext();
    }

    /**
     * progress must be a string resource id, because onProgressUpdate looks it up with getText.
     */
    public final void reportProgress(int progress) {
        publishProgress(progress);
    }

    /**
     * Runs on the worker thread: uploads the first argument, if there is one, and then downloads.
     *
     * @param args the arguments
     * @return the downloaded value or the exception that occurred
     */
    protected final ErrorResult<Object> runTask(Object... args) {
        ErrorResult<Object> result;
        // When the manager runs the task with no argument, args is empty and only the download
        // happens.
        if (args.length > 0) {
            Object arg = args[0];
            try {
                upload(arg);
            } catch (Exception e) {
                Timber.e(e, "exception during upload");
                // Shows the upload exception as a toast on the UI thread; the download is skipped
                // and the exception becomes the result.
                publishProgress(e);
                return new ErrorResult<>(e);
            }
        }
        try {
            Object download = download();
            result = new ErrorResult<Object>(download);
        } catch (Exception e) {
            Timber.e(e, "exception during download");
            result = new ErrorResult<>(e);
        }
        return result;
    }

    public UserPhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    void setTaskManager(AbstractCallManagerTaskManager taskManager) {
        this.taskManager = taskManager;
    }

    void setPhoneNumber(UserPhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runTask(params);
    }

    @Override
    protected final void onProgressUpdate(Object... values) {
        // Integers come from reportProgress; anything else is an upload exception passed to
        // publishProgress.
        if (values[0] instanceof Integer) {
            Integer id = (Integer) values[0];
            taskManager.showProgress(id);
            CharSequence text = getContext().getText(id);
            Toasts.show("" + text);
        } else {
            Toasts.show("Exception: " + values[0]);
        }

    }

    protected final void deliverResult(ErrorResult<Object> result) {
        taskManager.finishTask(result, phoneNumber);
    }

    @Override
    protected final void onPreExecute() {
        taskManager.onStart();
    }

    @Override
    protected void onPostExecute(Object result) {
        // doInBackground always returns runTask's ErrorResult, so the result has that type.
        deliverResult((ErrorResult<Object>) result);
    }
}
