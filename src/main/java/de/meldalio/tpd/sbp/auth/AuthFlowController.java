package de.meldalio.tpd.sbp.auth;

import android.app.Activity;
import android.content.Intent;

/**
 * Handles flow of authentication process. The flow transitions are triggered by calling the
 * appropriate {@code start...} method of this class.
 */
public abstract class AuthFlowController {

    /**
     * The activity class that every flow intent starts; it reads the refresh type through
     * LoginActivityHelper.
     */
    private final Class<?> activityClass;

    public AuthFlowController(Class<?> activityClass) {
        this.activityClass = activityClass;
    }

    /**
     * Starts the flow activity with the login refresh type.
     */
    public void startLogin(Activity fromActivity) {
        startFlow(fromActivity, LoginActivityHelper.REFRESH_TYPE_LOGIN);
    }

    /**
     * Starts the flow activity with the default refresh type.
     */
    public void restart(Activity fromActivity) {
        startDefault(fromActivity);
    }

    /**
     * Starts Authentication flow.
     */
    public abstract void startAuthentication(Activity fromActivity);

    /**
     * Puts the refresh type into the intent extras before starting, so the activity can read it
     * when it is created.
     */
    protected void startFlow(Activity fromActivity, int refreshType) {
        final Intent intent = new Intent(fromActivity, activityClass);
        LoginActivityHelper.putRefreshType(intent, refreshType);
        fromActivity.startActivity(intent);
    }

    /**
     * restart and startWithoutRefresh both end here with REFRESH_TYPE_NONE.
     */
    protected void startDefault(Activity fromActivity) {
        startFlow(fromActivity, LoginActivityHelper.REFRESH_TYPE_NONE);
    }

    /**
     * Starts the flow activity with the refresh refresh type.
     */
    public void startRefresh(Activity fromActivity) {
        startFlow(fromActivity, LoginActivityHelper.REFRESH_TYPE_REFRESH);
    }

    /**
     * Starts the flow activity with the post-login refresh type.
     */
    public void startPostLogin(Activity fromActivity) {
        startFlow(fromActivity, LoginActivityHelper.REFRESH_TYPE_POST_LOGIN);
    }

    /**
     * Starts the flow activity without a refresh type.
     */
    public void startWithoutRefresh(Activity fromActivity) {
        startFlow(fromActivity, LoginActivityHelper.REFRESH_TYPE_NONE);
    }
}
