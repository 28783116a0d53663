/*
 * Holds the login activity's refresh type and the steps around a login. The refresh type is read
 * once from the launching intent's extras, where AuthFlowController.startFlow put it with
 * putRefreshType. onRefreshFinished uses the type to choose between starting a sync, navigating to
 * MainActivity, or finishing. The static handleError and handleRestException turn login failures
 * into dialogs.
 */
package de.meldalio.tpd.sbp.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.app.CommonDialogHelper;
import de.meldalio.tpd.sbp.app.MainActivity;
import de.meldalio.tpd.sbp.discovery.UnsupportedVersionException;
import de.meldalio.tpd.sbp.sync.SyncType;
import de.meldalio.tpd.sbp.sync.SyncVoicemailService;
import de.meldalio.tpd.sbp.tcs.TcsExceptionReason;
import de.meldalio.tpd.sbp.tcs.TcsRestException;
import de.meldalio.tpd.sbp.ui.dialog.SbpDialogBuilder;

import java.io.IOException;

public class LoginActivityHelper {

    /**
     * This key is shared by putRefreshType and the constructor, so writers and readers of the
     * extra always match.
     */
    private static final String EXTRA_REFRESH_TYPE = "EXTRA_REFRESH_TYPE";

    public static final int REFRESH_TYPE_NONE = 0;
    public static final int REFRESH_TYPE_LOGIN = 1;
    public static final int REFRESH_TYPE_POST_LOGIN = 2;
    public static final int REFRESH_TYPE_REFRESH = 3;

    private int refreshType = REFRESH_TYPE_NONE;

    private final Activity activity;

    public LoginActivityHelper(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
        Bundle argumentsBundle = activity.getIntent().getExtras();
        if (argumentsBundle != null) {
            // getInt returns 0 if the key is missing, so extras without it give REFRESH_TYPE_NONE.
            // Intents with no extras at all keep the same default.
            refreshType = argumentsBundle.getInt(EXTRA_REFRESH_TYPE);
        }
    }

    public static void putRefreshType(Intent intent, int refreshType) {
        intent.putExtra(EXTRA_REFRESH_TYPE, refreshType);
    }

    public static void showErrorDialog(FragmentActivity context, int titleRes, int messageRes) {
        SbpDialogBuilder.create((Context) context)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(R.string.conversation_close)
                .setTag("LoginExceptionDialog")
                .show(context);
    }

    /**
     * Errors that are not a TcsRestException, an IOException or an UnsupportedVersionException
     * show no dialog at all.
     */
    public static void handleError(FragmentActivity activity, Throwable error) {
        if (error instanceof TcsRestException) {
            handleRestException(activity, (TcsRestException) error);
        } else if (error instanceof IOException) {
            CommonDialogHelper.showNoConnectionDialog(activity);
        } else if (error instanceof UnsupportedVersionException) {
            InsufficientVersionDialog.show(activity);
        }
    }

    /**
     * Returns true only for PSTN_CUSTOMER. USER_HAS_NO_NUMBERS and every other reason still show a
     * dialog but return false. A null reason makes the switch throw a NullPointerException.
     */
    static boolean handleRestException(FragmentActivity context, TcsRestException restException) {
        boolean handled = false;
        final TcsExceptionReason reason = restException.getReason();
        switch (reason) {

            case PSTN_CUSTOMER:
                handled = true;
                PstnDialog.showDialog(context);
                break;

            case USER_HAS_NO_NUMBERS:
                LoginActivityHelper.showErrorDialog(context, R.string.UserHasNoLinesErrorTitle,
                        R.string.UserHasNoLinesErrorMessage);
                break;

            default:
                CommonDialogHelper.showServerErrorDialog(context);
                break;
        }
        return handled;
    }

    public int getRefreshType() {
        return refreshType;
    }

    /**
     * For example, REFRESH_TYPE_LOGIN starts a full sync and then, like POST_LOGIN and REFRESH,
     * navigates if navigateToMain is true and finishes otherwise. NONE and any unknown value
     * always navigate to MainActivity, whatever the flag.
     */
    public void onRefreshFinished(boolean navigateToMain) {
        switch (getRefreshType()) {
            case REFRESH_TYPE_LOGIN:
                SyncVoicemailService.start(activity, SyncType.Everything);
                // falls through to navigate or finish
            case LoginActivityHelper.REFRESH_TYPE_POST_LOGIN:
            case LoginActivityHelper.REFRESH_TYPE_REFRESH:
                if (navigateToMain) {
                    navigateToMain();
                } else {
                    activity.finish();
                }
                break;
            default:
                navigateToMain();
                break;
        }
    }

    public void navigateToMain() {
        final Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP removes any activities above an existing MainActivity in the task, instead of
        // stacking a second copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    public void exitToBackground() {
        // moveTaskToBack(true) sends the whole task to the background even if this is not its root
        // activity. finish then ends this activity.
        activity.moveTaskToBack(true);
        activity.finish();
    }

}
