package de.meldalio.tpd.sbp.ui.callmanager.callforwarding;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import de.meldalio.tpd.sbp.ui.dialog.SbpDialogBuilder;

public class CallForwardingDialogFactory
{
    /**
     * Sets the tag on every builder; a tag matching none of the three known names gets no title,
     * message or button.
     */
    private static SbpDialogBuilder configureDialog(String tag, SbpDialogBuilder builder)
    {
        builder.setTag(tag);
        if ("DIALOG_NOT_EDITABLE".equals(tag)) {
            builder.setTitle(2131231114);
            builder.setMessage(2131231111);
            builder.setPositiveButton(2131231227);
        } else if ("DIALOG_NOT_EDITABLE_OFFLINE".equals(tag)) {
            builder.setTitle(2131231113);
            builder.setMessage(2131231112);
            builder.setPositiveButton(2131231227);
        } else if ("DIALOG_NOT_EDITABLE_MASTER_RULE_ACTIVE".equals(tag)) {
            // The master-rule dialog has no title, only a message and the positive button.
            builder.setMessage(2131231110);
            builder.setPositiveButton(2131231227);
        }
        return builder;
    }

    public static void show(FragmentActivity activity, String tag)
    {
        SbpDialogBuilder builder = SbpDialogBuilder.create((Context) activity);
        builder = configureDialog(tag, builder);
        builder.show(activity);
    }
}
