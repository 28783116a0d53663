package de.meldalio.tpd.sbp.app;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * Detail screens of the main activity: each is shown over the current one and removed again by
 * Back.
 */
public class MainFlow {

    private final MainActivity activity;

    public MainFlow(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The flow of the hosting main activity; null for other activities.
     */
    public static MainFlow from(Activity activity) {
        return activity instanceof MainActivity ? ((MainActivity) activity).mainFlow : null;
    }

    /**
     * Only back stack entries count, so a screen shown without a back stack entry is not a detail
     * screen here.
     */
    public boolean hasFragments() {
        return activity.getSupportFragmentManager().getBackStackEntryCount() > 0;
    }

    public void showFragment(Fragment fragment, String tag) {
        activity.replaceFragmentAnimated(fragment, tag);
    }

    /**
     * Removes the top detail screen; false when there is none.
     */
    public boolean handleBackPress() {
        if (!hasFragments()) {
            return false;
        }
        // popBackStack only queues the pop, so the entry is still on the stack when this returns.
        activity.getSupportFragmentManager().popBackStack();
        activity.scheduleToolbarUpdate();
        return true;
    }
}
