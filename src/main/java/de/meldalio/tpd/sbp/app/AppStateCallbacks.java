/*
 * Forwards the platform's trim-memory signal to the application: any level at or above UI_HIDDEN
 * calls onUiHidden, so it fires when the UI leaves the screen and again for the more severe
 * background levels.
 */
package de.meldalio.tpd.sbp.app;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import de.meldalio.tpd.sbp.IpvmApplication;

/**
 * Tells the application when its UI is no longer visible.
 */
public class AppStateCallbacks implements ComponentCallbacks2 {

    private final IpvmApplication application;

    public AppStateCallbacks(IpvmApplication application) {
        this.application = application;
    }

    @Override
    public void onTrimMemory(int level) {
        if (level >= TRIM_MEMORY_UI_HIDDEN) {
            application.onUiHidden();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }
}
