/*
 * Turns taps on the call and SMS buttons of a voicemail notification into a phone call or an SMS
 * to the sender. The two static methods build intents whose action names the button and whose
 * extra holds the number, and onReceive dispatches on that action. Each handler acts only on a
 * non-empty number: it hands the number to ReplyUtil and then collapses the status bar through
 * NotificationController. Both collaborators are injected at the start of each onReceive and are
 * unset before that.
 */
package de.meldalio.tpd.sbp.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.ui.inbox.reply.ReplyUtil;

import timber.log.Timber;

public class NotificationActionReceiver extends BroadcastReceiver {

    private static final String INTENT_ACTION_SMS_CALLER = "de.meldalio.tpd.sbp.intent.action.NOTIFICATION_SMS_CALLER";
    private static final String INTENT_ACTION_CALL_CALLER = "de.meldalio.tpd.sbp.intent.action.NOTIFICATION_CALL_CALLER";
    private static final String INTENT_EXTRA_PHONE_NUMBER = "de.meldalio.tpd.sbp.intent.extra.phone_number";

    /**
     * Set by injection inside onReceive, so these are null until a broadcast has been received.
     */
    NotificationController notificationController;
    ReplyUtil replyUtil;

    public static Intent createCallCallerIntent(String phoneNumber) {
        return new Intent(INTENT_ACTION_CALL_CALLER).putExtra(INTENT_EXTRA_PHONE_NUMBER, phoneNumber);
    }

    private void callCaller(Context context, String phoneNumber) {
        // A null or empty extra is dropped silently: no call is placed and the shade stays as it
        // is.
        if (!TextUtils.isEmpty(phoneNumber)) {
            replyUtil.placeCall(context, phoneNumber);
            notificationController.collapseStatusBar();
        }
    }

    public static Intent createSmsCallerIntent(String phoneNumber) {
        return new Intent(INTENT_ACTION_SMS_CALLER).putExtra(INTENT_EXTRA_PHONE_NUMBER, phoneNumber);
    }

    private void sendSms(Context context, String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            replyUtil.sendSms(context, phoneNumber);
            notificationController.collapseStatusBar();
        }
    }

    @Override public void onReceive(Context context, Intent intent) {
        // Must run first, because both handlers below dereference replyUtil and
        // notificationController.
        SbpInjector.from(context).appComponent().inject(this);

        String action = intent.getAction();
        // Switching on a null String throws NullPointerException, so an intent without an action
        // is logged and ignored here.
        if (action == null) {
            Timber.w("Intent action missing.");
            return;
        }

        switch (action) {
            case INTENT_ACTION_CALL_CALLER:
                // Both actions read the same extra key that the two static intent builders write.
                String phoneNumber = intent.getStringExtra(INTENT_EXTRA_PHONE_NUMBER);
                callCaller(context, phoneNumber);
                break;
            case INTENT_ACTION_SMS_CALLER:
                String phoneNumber2 = intent.getStringExtra(INTENT_EXTRA_PHONE_NUMBER);
                sendSms(context, phoneNumber2);
                break;
            default:
                Timber.w("Unknown intent action.");
                break;
        }
    }
}
