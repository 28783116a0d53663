/*
 * Shows a two-button dialog whose confirm button opens a URL, read from a string resource, in
 * whatever app handles ACTION_VIEW for it. showDialog sets the title, message and button texts on
 * the shared builder and shows a new PstnDialog instance. The inherited StyledDialogFragment
 * button callbacks then decide what each button does.
 */
package de.meldalio.tpd.sbp.auth;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.ui.dialog.SbpDialogBuilder;
import de.meldalio.tpd.sbp.ui.dialog.StyledDialogFragment;

public class PstnDialog extends StyledDialogFragment {

    public static void showDialog(FragmentActivity activity) {
        SbpDialogBuilder builder = SbpDialogBuilder.create((Context) activity)
                .setTag("PstnLoginDialog");
        builder.setTitle(R.string.account_registration_pstn_dialog_title)
                .setMessage(R.string.account_registration_pstn_dialog_message)
                .setPositiveButton(R.string.common_action_move_to)
                .setNegativeButton(R.string.common_action_cancel);
        builder.show(activity, new PstnDialog());
    }

    @Override public void onPositiveClick(DialogInterface dialog) {
        String url = getString(R.string.account_registration_pstn_dialog_onlink_url);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
        // The dialog is cancelled only after the view intent has been started, so it closes
        // whether or not the link could be opened.
        dialog.cancel();
    }

    /**
     * Every other button, including cancel, just closes the dialog without opening the link.
     */
    @Override public void onOtherButtonClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
