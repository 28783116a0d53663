/*
 * Builds and shows one-button information dialogs for call forwarding, picking title and message
 * by a tag string that also becomes the dialog's tag.
 */
package de.meldalio.tpd.sbp.ui.callmanager.callforwarding;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.ui.dialog.SbpDialogBuilder;

public class CallForwardingDialogFactory
{
    private static SbpDialogBuilder configureDialog(String tag, SbpDialogBuilder builder)
    {
        builder.setTag(tag);
        // Only three tags are recognised; any other tag gets a dialog whose tag is set but with no
        // title, message or button set here.
        if ("DIALOG_NOT_EDITABLE".equals(tag)) {
            builder.setTitle(R.string.callforwarding_not_editable_title);
            builder.setMessage(R.string.callforwarding_not_editable_message);
            builder.setPositiveButton(R.string.ok);
        } else if ("DIALOG_NOT_EDITABLE_OFFLINE".equals(tag)) {
            builder.setTitle(R.string.callforwarding_offline_not_editable_title);
            builder.setMessage(R.string.callforwarding_offline_not_editable_message);
            builder.setPositiveButton(R.string.ok);
        } else if ("DIALOG_NOT_EDITABLE_MASTER_RULE_ACTIVE".equals(tag)) {
            // The master-rule case sets no title, only a message and an OK button.
            builder.setMessage(R.string.callforwarding_master_rule_active);
            builder.setPositiveButton(R.string.ok);
        }
        return builder;
    }

    public static void show(FragmentActivity activity, String tag)
    {
        // The activity serves as the Context for creating the builder and is passed again to show
        // the dialog.
        SbpDialogBuilder builder = SbpDialogBuilder.create((Context) activity);
        builder = configureDialog(tag, builder);
        builder.show(activity);
    }
}
