/*
 * Builds the three notifications the app posts. The first lists details from the current voicemail
 * list; the second is a detail-free fallback used when that list is null or empty; the third shows
 * counts read from stored preferences. All three start from NotificationHelper.createBuilder and
 * share one content intent that opens SplashActivity. The detailed path takes the list newest
 * first, so element 0 supplies the timestamp, the ticker name, the large icon and the number
 * behind the call and SMS actions. The injected fields must be set before any create method runs.
 */
package de.meldalio.tpd.sbp.notification;

import android.annotation.TargetApi;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.text.TextUtils;

import com.google.common.base.Optional;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.controller.VoicemailController;
import de.meldalio.tpd.sbp.controller.VoicemailPresenter;
import de.meldalio.tpd.sbp.model.Voicemail;
import de.meldalio.tpd.sbp.phonebook.ContactsController;
import de.meldalio.tpd.sbp.phonebook.model.Contact;
import de.meldalio.tpd.sbp.preference.SyncPreferences;
import de.meldalio.tpd.sbp.ui.splash.SplashActivity;
import de.meldalio.tpd.vvm.commons.preference.PreferenceHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class NotificationFactory {

    Application application;
    VoicemailController voicemailController;
    VoicemailPresenter voicemailPresenter;
    ContactsController contactsController;
    PreferenceHelper preferenceHelper;
    Picasso picasso;

    NotificationFactory() {
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private Bitmap loadLargeIcon(RequestCreator requestCreator) {
        Bitmap largeIconBitmap = null;

        try {
            Resources res = application.getResources();
            // getDimension yields pixels as a float; the cast truncates, e.g. 96.7 becomes 96.
            int width = (int) res.getDimension(android.R.dimen.notification_large_icon_width);
            int height = (int) res.getDimension(android.R.dimen.notification_large_icon_height);

            largeIconBitmap = requestCreator
                    .placeholder(R.drawable.ic_ph_contacts_photo_36dp)
                    .error(R.drawable.ic_ph_contacts_photo_36dp)
                    .centerCrop()
                    .resize(width, height)
                    .get();
        } catch (IOException e) {
            // No photo could be loaded; the notification goes without a large icon.
        }
        return largeIconBitmap;
    }

    private CharSequence formatBold(String s) {
        // Parsing the wrapped text yields a styled CharSequence, so the inbox line shows the name
        // in bold rather than literal tags.
        return Html.fromHtml(String.format("<b>%s</b>", s));
    }

    private PendingIntent createContentIntent() {
        Intent intent = new Intent(application, SplashActivity.class);
        // With CLEAR_TOP, an existing SplashActivity in the task is brought forward and the
        // activities above it are closed, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Fixed request code 0 and no extras, so every notification built here resolves to the
        // same PendingIntent.
        return PendingIntent.getActivity(application, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Creates a notification with different text depending on the content.
     */
    @SuppressWarnings("deprecation")
    public Notification createVoicemailNotification() {
        List<Voicemail> voicemails = voicemailController.getVoicemailsNewestFirst();

        Notification notification;

        if (voicemails == null || voicemails.isEmpty()) {
            notification = createDefaultNotification();
        } else {
            int count = voicemails.size();
            // Decides two things below: whether a badge number is set, and whether the call and
            // SMS actions are added.
            boolean singleNotification = count == 1;
            Voicemail firstVoicemail = voicemails.get(0);

            NotificationCompat.Builder builder = NotificationHelper.createBuilder(application);

            builder.setWhen(firstVoicemail.getDateReceived());

            if (!singleNotification) {
                builder.setNumber(count);
            }

            // The count serves both to choose the plural form and as the format argument, e.g. 3
            // picks the plural text with 3 filled in.
            String newNewVoicemailsMessage = application.getResources().getQuantityString(R.plurals.notification_new_voicemails, count, count);
            builder.setTicker(String.format("%s: %s", voicemailPresenter.getDisplayName(firstVoicemail), newNewVoicemailsMessage));
            builder.setContentTitle(newNewVoicemailsMessage);

            // Sized to count because one display name is added per voicemail, in newest-first
            // order.
            List<String> displayNames = new ArrayList<>(count);
            for (Voicemail voicemail : voicemails) {
                displayNames.add(voicemailPresenter.getDisplayName(voicemail));
            }

            // The collapsed view shows every name, e.g. three voicemails give "A, B, C".
            builder.setContentText(TextUtils.join(", ", displayNames));

            int maxInboxLineCount = 5;

            NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
            // Worked example: 8 voicemails give lines for the first 5 names, and the summary below
            // receives 8 - 5 = 3; with 5 or fewer no summary is set.
            for (int i = 0; i < Math.min(count, maxInboxLineCount); i++) {
                style.addLine(formatBold(displayNames.get(i)));
            }
            if (count > maxInboxLineCount) {
                style.setSummaryText(application.getString(R.string.notification_inbox_style_summary_text, count - maxInboxLineCount));
            }
            builder.setStyle(style);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                Bitmap largeIcon = null;
                // Only the newest voicemail's contact is looked up. An absent contact skips the
                // photo request, leaving the notification without a large icon.
                Optional<Contact> firstContact = contactsController.findContactForVoicemail(firstVoicemail);
                if (firstContact.isPresent()) {
                    RequestCreator placeholder = picasso.load(firstContact.get().getId());
                    largeIcon = loadLargeIcon(placeholder);
                }
                // loadLargeIcon can also return null after a failed load, so this check covers
                // both cases.
                if (largeIcon != null) {
                    builder.setLargeIcon(largeIcon);
                }
            }

            builder.setContentIntent(createContentIntent());

            // Actions appear only when there is exactly one voicemail with a non-empty sender
            // number; several voicemails have no single number to reply to.
            if (singleNotification) {
                String senderNumber = firstVoicemail.getSenderNumber();
                if (!TextUtils.isEmpty(senderNumber)) {
                    // setPackage limits delivery of the broadcast to this app's own receivers.
                    Intent callSender = NotificationActionReceiver.createCallCallerIntent(senderNumber).setPackage(application.getPackageName());
                    // Both actions use request code 0 but differ in intent action, so Android
                    // treats them as separate PendingIntents. FLAG_UPDATE_CURRENT replaces the
                    // extras of an existing one, so the number always matches the latest
                    // voicemail.
                    PendingIntent contentIntent = PendingIntent.getBroadcast(application, 0, callSender, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    builder.addAction(0, application.getString(R.string.notification_action_call), contentIntent);

                    Intent smsSender = NotificationActionReceiver.createSmsCallerIntent(senderNumber).setPackage(application.getPackageName());
                    PendingIntent smsSenderPending = PendingIntent.getBroadcast(application, 0, smsSender, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    builder.addAction(0, application.getString(R.string.notification_action_sms), smsSenderPending);
                }
            }

            notification = builder.build();
        }
        return notification;
    }

    /**
     * Creates a notification without any voicemail details.
     */
    public Notification createDefaultNotification() {
        NotificationCompat.Builder builder = NotificationHelper.createBuilder(application);
        // No voicemail date is known here, so the current time is shown.
        builder.setWhen(System.currentTimeMillis());
        // The ticker and the title share one string because there are no details to put in either.
        String title = application.getString(R.string.notification_new_voicemail_unknown_count);
        builder.setTicker(title);
        builder.setContentTitle(title);
        builder.setContentIntent(createContentIntent());

        return builder.build();
    }

    public Notification createCountNotification() {
        // Each missing preference counts as 0, so a fresh install shows all three counts as zero.
        int voicemailCount = preferenceHelper.getInt(SyncPreferences.GCM_VOICEMAIL_COUNT, 0);
        int faxCount = preferenceHelper.getInt(SyncPreferences.GCM_FAX_COUNT, 0);
        int eccCount = preferenceHelper.getInt(SyncPreferences.GCM_ECC_COUNT, 0);

        NotificationCompat.Builder builder = NotificationHelper.createBuilder(application);
        builder.setWhen(System.currentTimeMillis());

        String title = application.getString(R.string.notification_title_new_immessages);
        // The three counts fill the format in the order voicemail, fax, ecc.
        String contentText = application.getString(R.string.notification_content_text_new_immessages, voicemailCount, faxCount, eccCount);

        builder.setTicker(title);
        builder.setContentTitle(title);
        builder.setContentText(contentText);
        builder.setContentIntent(createContentIntent());

        return builder.build();
    }
}
