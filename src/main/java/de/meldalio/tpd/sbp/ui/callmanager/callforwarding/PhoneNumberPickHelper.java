package de.meldalio.tpd.sbp.ui.callmanager.callforwarding;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;

/**
 * Builds the request that lets the user pick a phone number from the contacts, and reads the
 * picked number from its result. The request code 43 is chosen by the callers.
 */
public final class PhoneNumberPickHelper {

    private PhoneNumberPickHelper() {
    }

    public static Intent createPickIntent() {
        return new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
    }

    /**
     * @return the picked number, or null when the pick was cancelled or the entry has no number
     */
    public static String getPickedNumber(Activity activity, int resultCode, Intent data) {
        String number = null;
        // A cancelled pick, or a result without a URI, gives null without querying.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            final Cursor cursor = activity.getContentResolver().query(data.getData(),
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            // The query may return null, and an empty cursor leaves the number null. The cursor is
            // closed either way.
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        number = cursor.getString(0);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return number;
    }
}
