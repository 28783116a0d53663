/*
 * Starts sharing a stored voicemail by email. Both entry points get the file name and MIME type
 * through externalStorageController, copy the attachment into the app's files directory through
 * temporaryAttachmentStorageController, and then launch an ACTION_SEND activity. shareVoicemail
 * builds a chooser over the email clients that EmailClient recognises, while
 * shareVoicemailWithProvider sends a single intent carrying a FileProvider content Uri to the
 * copy. Either method logs an error and launches nothing when the name is empty or the copy fails.
 */
package de.meldalio.tpd.sbp.controller.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.controller.ExternalStorageController;
import de.meldalio.tpd.sbp.model.Voicemail;

import java.util.List;

import timber.log.Timber;

public class ShareMessageController {

    /**
     * Filled by the members injector; both fields must be set before a share method runs, as
     * neither method checks them.
     */
    ExternalStorageController externalStorageController;

    TemporaryAttachmentStorageController temporaryAttachmentStorageController;

    /**
     * Package-private; the factory in this package constructs the controller and then injects its
     * fields.
     */
    ShareMessageController() {
    }

    // Offers a chooser limited to the known email clients, each given the Uri its ShareType asks for
    @Deprecated
    public void shareVoicemail(Context context, Voicemail voicemail) {
        Uri voicemailUri = voicemail.getUri();
        String attachmentName = externalStorageController.getFileName(voicemailUri);
        // The name is also used as the name of the local copy, so an empty one leaves nothing to
        // write to.
        if (TextUtils.isEmpty(attachmentName)) {
            Timber.e("Attachment filename is empty, email forwarding is skipped");
            return;
        }

        String mimeType = externalStorageController.getMimeType(voicemailUri);
        // With no known MIME type the fallback depends on the manufacturer: an HTC device gets
        // text/html and any other device gets message/rfc822. The type decides which activities
        // queryIntentActivities returns.
        if (TextUtils.isEmpty(mimeType)) {
            if (Build.MANUFACTURER.equalsIgnoreCase("htc")) {
                mimeType = "text/html";
            } else {
                mimeType = "message/rfc822";
            }
        }

        // Passing true makes the copy world-readable, so clients handed the plain file Uri tempUri
        // can open it.
        if (!temporaryAttachmentStorageController.copyAttachment(voicemailUri, attachmentName, true)) {
            Timber.e("Copy help file failed, email forwarding is skipped");
            return;
        }

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType(mimeType);
        // getFileStreamPath points into the same files directory that openFileOutput wrote to, so
        // tempUri addresses the fresh copy.
        Uri tempUri = Uri.fromFile(context.getFileStreamPath(attachmentName));

        PackageManager pm = context.getPackageManager();
        // Flag 0 lists every matching activity, including ones that no EmailClient constant names;
        // createShareIntents drops those.
        List<ResolveInfo> appInfos = pm.queryIntentActivities(emailIntent, 0);
        List<Intent> shareIntents = EmailClient.createShareIntents(appInfos, emailIntent, voicemailUri, tempUri);
        String shareTitle = context.getString(R.string.share_voicemail_dialog_title);
        Intent shareIntent;

        if (shareIntents.isEmpty()) {
            // With no recognised client, a chooser is still shown, wrapping a custom action
            // restricted to this app's own package.
            shareIntent = new Intent("no-target-action");
            shareIntent.setPackage("de.meldalio.tpd.sbp");
            shareIntent = Intent.createChooser(shareIntent, shareTitle);
        } else {
            // remove(0) makes the first intent the chooser's target and leaves only the others for
            // EXTRA_INITIAL_INTENTS, so no intent is listed twice.
            shareIntent = Intent.createChooser(shareIntents.remove(0), shareTitle);
            shareIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, shareIntents.toArray(new Parcelable[shareIntents.size()]));
        }

        context.startActivity(shareIntent);
    }

    /**
     * Unlike shareVoicemail, this keeps the copy private and lets the system pick the receiver,
     * granting read access through a content Uri.
     */
    public void shareVoicemailWithProvider(Context context, Voicemail voicemail) {
        Uri voicemailUri = voicemail.getUri();
        String rawPath = externalStorageController.getFileName(voicemailUri);
        if (TextUtils.isEmpty(rawPath)) {
            Timber.e("Attachment filename is empty, email forwarding is skipped");
            return;
        }

        String mimeType = externalStorageController.getMimeType(voicemailUri);
        if (TextUtils.isEmpty(mimeType)) {
            if (Build.MANUFACTURER.equalsIgnoreCase("htc")) {
                mimeType = "text/html";
            } else {
                mimeType = "message/rfc822";
            }
        }

        // Passing false stores the copy with MODE_PRIVATE, so the receiver can reach it only
        // through the Uri grant below.
        if (!temporaryAttachmentStorageController.copyAttachment(voicemailUri, rawPath, false)) {
            Timber.e("Copy help file failed, email forwarding is skipped");
            return;
        }

        // The authority must match a FileProvider that this app declares, and the file has to lie
        // in a path that provider exposes.
        Uri contentUri = FileProvider.getUriForFile(context, "de.meldalio.tpd.sbp.shareprovider", context.getFileStreamPath(rawPath));
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType(mimeType);
        emailIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        // setFlags replaces any earlier flags; the read grant lets the receiving activity open
        // contentUri.
        emailIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        context.startActivity(emailIntent);
    }
}
