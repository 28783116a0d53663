/*
 * Decides how to answer a voicemail and starts the matching Android intent. replyByCall and
 * replyByMessage collect the sender's phone numbers and email addresses from the
 * ContactsController, and fall back to the bare sender number when no contact matches. replyWith
 * then either replies at once to a single method or opens ReplyDialogFragment for several. The
 * dialogs call back into replyWith and replyToSingleNumber, and the intents themselves come from
 * the private create methods here.
 */
package de.meldalio.tpd.sbp.ui.inbox.reply;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.google.common.base.Optional;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.controller.ToastHelper;
import de.meldalio.tpd.sbp.model.Voicemail;
import de.meldalio.tpd.sbp.phonebook.ContactsController;
import de.meldalio.tpd.sbp.phonebook.model.Contact;
import de.meldalio.tpd.sbp.phonebook.model.ContactMethod;
import de.meldalio.tpd.sbp.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public final class ReplyUtil {

    @Inject
    Application application;

    @Inject
    ContactsController contactsController;

    /**
     * Instances come from ReplyUtil_Factory, which fills application and contactsController after
     * construction, so no method may run before injection.
     */
    ReplyUtil() {
    }

    public void replyByCall(Activity activity, FragmentManager fragmentManager, Voicemail voicemail) {
        List numbers = getContactMethods(voicemail);
        replyWith(activity, fragmentManager, ReplyAction.CALL, numbers, voicemail);
    }

    public void replyByMessage(Activity activity, FragmentManager fragmentManager,
                               Voicemail voicemail) {
        List numbers = getContactMethods(voicemail);
        List emails = getEmailMethods(voicemail);
        // Example: a contact with two numbers and one email opens the chooser dialog. A sender
        // with no matching contact gives one number and no emails, so an SMS to that sender starts
        // directly. If both lists are empty, the last branch passes an empty list and nothing
        // happens.
        if (!numbers.isEmpty() && !emails.isEmpty()) {
            ReplyViaMessageDialogFragment.show(
                    activity, fragmentManager, new ArrayList(numbers), new ArrayList(emails), voicemail);
        } else if (!numbers.isEmpty()) {
            replyWith(activity, fragmentManager, ReplyAction.SMS, numbers, voicemail);
        } else {
            replyWith(activity, fragmentManager, ReplyAction.EMAIL, emails, voicemail);
        }
    }

    public void placeCall(Context context, String number) {
        // TextUtils.isEmpty also covers null, so a missing number is only logged.
        if (TextUtils.isEmpty(number)) {
            Timber.w("Cannot place call; phone number was not specified.");
            return;
        }

        Intent intent = createCallIntent(number);
        if (IntentUtils.canResolveIntent(context, intent)) {
            context.startActivity(intent);
        } else {
            Timber.w("Cannot place call; call intent cannot be resolved.");
        }
    }

    public void sendSms(Context context, String number) {
        if (TextUtils.isEmpty(number)) {
            Timber.w("Cannot send sms; phone number was not specified.");
            return;
        }

        Intent intent = createSmsIntent(number);
        if (IntentUtils.canResolveIntent(context, intent)) {
            context.startActivity(intent);
        } else {
            Timber.w("Cannot place call; sms intent cannot be resolved.");
        }
    }

    // A single contact method is used directly, several are offered in a selection dialog
    void replyWith(Activity activity, FragmentManager fragmentManager,
                   ReplyAction action, List items, Voicemail voicemail) {
        // An empty list matches neither branch, so no intent starts and no dialog is shown.
        if (items.size() == 1) {
            ContactMethod contactMethod = (ContactMethod) items.get(0);
            replyToSingleNumber(activity, action, contactMethod.getAddress());
        } else if (items.size() > 1) {
            showReplyDialog(activity, fragmentManager, action, items, voicemail);
        }
    }

    /**
     * For every action, an ActivityNotFoundException is caught, the R.string.email_error toast is
     * shown and the error is logged.
     */
    void replyToSingleNumber(Activity activity, ReplyAction action, String number) {
        try {
            Intent intent = null;
            switch (action) {
                case CALL:
                    intent = createCallIntent(number);
                    break;
                case SMS:
                    intent = createSmsIntent(number);
                    break;
                case EMAIL:
                    intent = createEmailIntent(number);
                    break;
                default:
                    return;
            }
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastHelper.showToast(activity, R.string.email_error);
            Timber.e(e, "Can not replyToSingleNumber");
        }
    }

    private Intent createEmailIntent(String number) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // The subject comes from the application's string resources, which is why this builder is
        // the only one that is not static.
        intent.setData(Uri.parse("mailto:" + Uri.encode(number)));
        intent.putExtra(Intent.EXTRA_SUBJECT,
                application.getString(R.string.email_subject_reply));
        return intent;
    }

    // Before KitKat the SMS app is opened through the legacy mms-sms intent
    private static Intent createSmsIntent(String phoneNumber) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent = createSendToSmsIntent(phoneNumber);
        } else {
            intent = createLegacySmsIntent(phoneNumber);
        }
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from a plain Context that is not an
        // activity, as placeCall and sendSms may receive.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private static Intent createLegacySmsIntent(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setType("vnd.android-dir/mms-sms");
        intent.putExtra("address", phoneNumber);
        return intent;
    }

    private static Intent createSendToSmsIntent(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // Uri.encode percent-encodes characters such as '+' and spaces, so "+49 30" becomes
        // "smsto:%2B49%2030". Locale.ENGLISH keeps the formatting independent of the device
        // locale.
        Uri uri = Uri.parse(String.format(Locale.ENGLISH, "smsto:%s", Uri.encode(phoneNumber)));
        intent.setData(uri);
        return intent;
    }

    private static Intent createCallIntent(String phoneNumber) {
        // Unlike the SMS and email builders, this one appends the number after tel: as given,
        // without Uri.encode.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private static void showReplyDialog(Activity activity, FragmentManager fragmentManager,
                                        ReplyAction action, List items, Voicemail voicemail) {
        ReplyDialogFragment.show(
                activity, fragmentManager, action, new ArrayList(items), voicemail);
    }

    private List getContactMethods(Voicemail voicemail) {
        // A matching contact supplies its stored phone numbers. Otherwise a known sender becomes
        // one method labelled R.string.contact_phone_unknown, and otherwise the list is empty.
        Optional contact = contactsController.findContactForVoicemail(voicemail);
        if (contact.isPresent()) {
            return contactsController.getPhoneMethods((Contact) contact.get());
        } else if (voicemail.hasSender()) {
            return getMethodsForNumber(voicemail.getSender());
        } else {
            return emptyMethods();
        }
    }

    private List getMethodsForNumber(String number) {
        return singletonMethods(number, application.getString(R.string.contact_phone_unknown));
    }

    private List singletonMethods(String number, String label) {
        List methods = new ArrayList(1);
        methods.add(ContactMethod.create(number, label));
        return methods;
    }

    private List getEmailMethods(Voicemail voicemail) {
        // Email addresses come only from a matching contact, so a voicemail with a sender but no
        // contact yields an empty list.
        Optional contact = contactsController.findContactForVoicemail(voicemail);
        if (contact.isPresent()) {
            return contactsController.getEmailMethods((Contact) contact.get());
        } else {
            return emptyMethods();
        }
    }

    private List emptyMethods() {
        return new ArrayList(0);
    }
}
