/*
 * Shows a non-cancelable update prompt at most once per process. On the positive button it opens
 * the store listing for the given app id, and any other button notifies a caller-supplied
 * listener. Because the fragment is created with the no-argument constructor, showOnce hands the
 * app id and listener to the instance through static fields before showing it.
 */
package de.meldalio.tpd.sbp.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import de.meldalio.tpd.sbp.R;

public class NewVersionDialog extends StyledDialogFragment {
    // Ensures the dialog is shown at most once per process
    private static final AtomicBoolean shown = new AtomicBoolean(false);
    /**
     * Read later by onPositiveClick and onOtherButtonClick, and overwritten only when showOnce
     * actually shows the dialog.
     */
    private static String appId;
    private static OnNonPositiveClickListener nonPositiveClickListener;


    public static boolean showOnce(final FragmentActivity activity, final String appId, final OnNonPositiveClickListener nonPositiveClickListener) {
        // getAndSet returns the previous value, so only the first call sees false and shows the
        // dialog; every later call returns false without showing, even after the first dialog has
        // been closed.
        boolean showDialog = shown.getAndSet(true) == false;
        if (showDialog) {
            NewVersionDialog.appId = appId;
            NewVersionDialog.nonPositiveClickListener = nonPositiveClickListener;
            final SbpDialogBuilder builder = createBuilder(activity);
            builder.show(activity, new NewVersionDialog());
        }
        return showDialog;
    }


    public static SbpDialogBuilder createBuilder(Context context) {

        final SbpDialogBuilder dialogBuilder = SbpDialogBuilder.create(context).setTag("NewVersionDialog");
        // Cancelable is false, so the dialog can only be closed through its two buttons.
        dialogBuilder.setTitle(R.string.new_version_dialog_title)
                .setMessage(R.string.new_version_dialog_message)
                .setCancelable(false)
                .setNegativeButton(R.string.later)
                .setPositiveButton(R.string.new_version_dialog_positive);
        return dialogBuilder;
    }


    @Override
    public void onPositiveClick(final DialogInterface dialog) {
        // The market: URI is tried first; if no activity can handle it, ActivityNotFoundException
        // triggers the fallback to the web store URL with the same id.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appId)));
        }
    }


    @Override
    public void onOtherButtonClick(final DialogInterface dialog, final int which) {
        // Fires for any non-positive button, which here is only the "later" button; a null
        // listener is allowed and skipped.
        if (nonPositiveClickListener != null) {
            nonPositiveClickListener.onNonPositiveClick();
        }
    }

    public interface OnNonPositiveClickListener {

        void onNonPositiveClick();
    }
}
