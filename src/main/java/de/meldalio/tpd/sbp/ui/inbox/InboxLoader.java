/*
 * A CursorLoader that queries the voicemail provider for the inbox list. It chooses the row filter
 * from the entry picked in MessageFilterNumberChooser and orders rows by folder, then by newest
 * date first.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import android.content.Context;
import android.support.v4.content.CursorLoader;

import de.meldalio.tpd.sbp.model.VoicemailHelper;
import de.meldalio.tpd.sbp.provider.VoicemailProvider;
import de.meldalio.tpd.sbp.tcs.user.UserPhoneNumber;
import de.meldalio.tpd.sbp.util.PhoneNumberUtils;

final class InboxLoader extends CursorLoader {

    public InboxLoader(Context context, UserPhoneNumber userPhoneNumber) {
        super(context);

        applyNumberFilter(userPhoneNumber);
    }

    private void applyNumberFilter(UserPhoneNumber phoneNumber) {
        setUri(VoicemailProvider.BASE_URI);
        setProjection(VoicemailHelper.PROJECTION);

        setSortOrder("folder ASC, date DESC");

        // A null number or ALL_NUMBERS selects the whole inbox without arguments, and
        // SAVED_MESSAGES selects saved messages. Any other number uses the recipient selection
        // with that number, dashes stripped, as the single argument. Matching uses
        // UserPhoneNumber.equals.
        if (phoneNumber == null || MessageFilterNumberChooser.ALL_NUMBERS.equals(phoneNumber)) {
            setSelection(VoicemailHelper.INBOX_SELECTION);
        } else if (MessageFilterNumberChooser.SAVED_MESSAGES.equals(phoneNumber)) {
            setSelection(VoicemailHelper.SAVED_SELECTION);
        } else {
            setSelection(VoicemailHelper.INBOX_RECIPIENT_SELECTION);
            setSelectionArgs(new String[]{PhoneNumberUtils.stripDashes(phoneNumber.getPhoneNumber())});
        }
    }
}
