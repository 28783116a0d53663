/*
 * Owns one background-priority daemon HandlerThread, started in the constructor, and exposes its
 * looper and a handler bound to it for posting work to that thread; quitLooper stops the thread.
 */
package de.meldalio.tpd.sbp.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class BackgroundTasksController {

    private HandlerThread thread;
    private Handler handler;

    BackgroundTasksController() {
        thread = new HandlerThread("util", android.os.Process.THREAD_PRIORITY_BACKGROUND);
        thread.setDaemon(true);
        thread.start();
        // getLooper waits until the started thread has its looper, so start must run before this
        // line.
        handler = new Handler(getLooper());
    }

    public Handler getHandler() {
        return handler;
    }

    public Looper getLooper() {
        return thread.getLooper();
    }

    public void quitLooper() {
        thread.quit();
    }
}
