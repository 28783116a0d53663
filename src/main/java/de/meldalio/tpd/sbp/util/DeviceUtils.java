/*
 * Answers two questions about the device form: whether the resources mark it as a tablet, cached
 * after the first lookup through the application instance, and whether an activity is being
 * recreated for a configuration change.
 */
package de.meldalio.tpd.sbp.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.app.FragmentActivity;

import de.meldalio.tpd.sbp.IpvmApplication;
import de.meldalio.tpd.sbp.R;

public final class DeviceUtils {

    /**
     * Stays null until the first isTablet call and then keeps the resource value for the life of
     * the process.
     */
    private static Boolean tablet;

    public static boolean isTablet() {
        if (tablet == null) tablet = getApp().getResources().getBoolean(R.bool.qualifier_tablet);
        return tablet;
    }

    public static boolean isPhone() {
        return !isTablet();
    }

    /**
     * @return true if the activity is being recreated because of a configuration change.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static boolean isActivityChangingConfigurations(FragmentActivity activity) {
        // Before Honeycomb the platform check does not exist, so false is returned.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB ? false : activity.isChangingConfigurations();
    }

    private static IpvmApplication getApp() {
        return IpvmApplication.getInstance();
    }
}
