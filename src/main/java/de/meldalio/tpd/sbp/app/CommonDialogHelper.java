/*
 * Shows one of three predefined error dialogs: no connection, server error or sync server error.
 * Each public method passes a fixed tag; configureDialog picks the title, message and OK button
 * for that tag, and showDialog builds the dialog and shows it on the given activity.
 */
package de.meldalio.tpd.sbp.app;

import android.support.v4.app.FragmentActivity;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.ui.dialog.SbpDialogBuilder;

public final class CommonDialogHelper
{
    private static SbpDialogBuilder buildDialog(FragmentActivity context, String tag) {
        return configureDialog(tag, new SbpDialogBuilder(context));
    }

    /**
     * Only the three tags below are known; any other tag, including null, throws
     * IllegalArgumentException before the dialog is shown.
     */
    private static SbpDialogBuilder configureDialog(String tag, SbpDialogBuilder dialogBuilder) {
        // The tag is set before the content is chosen, so every dialog built here carries the tag
        // its screen asked for.
        dialogBuilder.setTag(tag);
        if ("DIALOG_NO_CONNECTION".equals(tag)) {
            dialogBuilder
                    .setTitle(R.string.sbp_generic_error_dialog_no_connection_title)
                    .setMessage(R.string.sbp_generic_error_dialog_no_connection_message)
                    .setPositiveButton(R.string.ok);
        } else if ("DIALOG_SERVER_ERROR".equals(tag)) {
            dialogBuilder.setTitle(R.string.sbp_generic_error_dialog_server_error_title)
                    .setMessage(R.string.sbp_generic_error_dialog_server_error_message)
                    .setPositiveButton(R.string.ok);
        } else if ("DIALOG_SERVER_ERROR_SYNC".equals(tag)) {
            dialogBuilder.setTitle(R.string.sbp_generic_error_dialog_server_error_sync_title)
                    .setMessage(R.string.sbp_generic_error_dialog_server_error_sync_message)
                    .setPositiveButton(R.string.ok);
        } else {
            // Reaching this branch means a caller passed a tag with no title and message set up
            // above.
            throw new IllegalArgumentException("Dialog with tag " + tag + " not defined in DialogCreateHelper!");
        }

        return dialogBuilder;
    }

    public static void showNoConnectionDialog(FragmentActivity context) {
        showDialog(context, "DIALOG_NO_CONNECTION");
    }


    public static void showServerErrorDialog(FragmentActivity context) {
        showDialog(context, "DIALOG_SERVER_ERROR");
    }

    /**
     * Building and showing happen in one step, so every call creates a new builder.
     */
    private static void showDialog(FragmentActivity context, String tag) {
        buildDialog(context, tag).show(context);
    }

    public static void showServerErrorSyncDialog(FragmentActivity context) {
        showDialog(context, "DIALOG_SERVER_ERROR_SYNC");
    }
}
