package com.android.debug.hv;

import android.app.Activity;
import android.content.Context;

/**
 * Plain stand-in for ViewServer (outside code): the original serves an app's windows to the
 * desktop Hierarchy Viewer, a host debugging tool. Here every method is empty: nothing is
 * registered or served.
 */
public class ViewServer {

    private static ViewServer instance;

    private ViewServer() {
    }

    public static synchronized ViewServer get(Context context) {
        if (instance == null) {
            instance = new ViewServer();
        }
        return instance;
    }

    public void addWindow(Activity activity) {
    }

    public void removeWindow(Activity activity) {
    }

    public void setFocusedWindow(Activity activity) {
    }
}
