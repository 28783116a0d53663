/*
 * Reads the device contacts provider. findContact resolves a phone number to a Contact carrying a
 * lookup URI, and getPhoneMethods and getEmailMethods take that URI and list the contact's numbers
 * or email addresses with localized type labels. Both list methods share queryPrimaryData, which
 * filters data rows by contact id and puts primary entries first, and the read helpers rely on the
 * column order of each projection. application supplies resources for labels and contentResolver
 * runs every query; both must be injected before use.
 */
package de.meldalio.tpd.sbp.phonebook;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.google.common.base.Optional;

import de.meldalio.tpd.sbp.model.Voicemail;
import de.meldalio.tpd.sbp.phonebook.model.Contact;
import de.meldalio.tpd.sbp.phonebook.model.ContactMethod;
import de.meldalio.tpd.sbp.util.DbUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactsController {

    Application application;
    ContentResolver contentResolver;

    ContactsController() {
    }

    private Cursor queryPrimaryData(final Uri contactUri, final Uri contentUri, final String[] projection) {
        // The contact id is taken as the URI's last segment, which matches the URI findContact
        // builds, since that URI ends in the numeric id; for example, .../lookup/KEY/42 gives
        // "42".
        final String id = contactUri.getLastPathSegment();

        final String selection = String.format("%s=?", ContactsContract.Data.CONTACT_ID);
        final String[] selectionArgs = new String[]{id};
        // Super-primary rows sort before primary ones, and primary ones before the rest, so the
        // default number or address comes first in the list.
        final String orderBy = String.format("%s DESC, %s DESC", ContactsContract.Data.IS_SUPER_PRIMARY, ContactsContract.Data.IS_PRIMARY);

        return contentResolver.query(contentUri, projection, selection, selectionArgs, orderBy);
    }

    private ContactMethod readPhoneMethod(final Cursor cursor) {
        // Indexes 0 to 2 follow the projection in getPhoneMethods: number, type, label.
        // getTypeLabel uses the label for a custom type and the localized type name otherwise.
        final int type = cursor.getInt(1);
        final String label = cursor.getString(2);
        final CharSequence description = ContactsContract.CommonDataKinds.Phone.getTypeLabel(application.getResources(), type, label);
        return ContactMethod.create(cursor.getString(0), description.toString());
    }

    private ContactMethod readEmailMethod(final Cursor cursor) {
        final int type = cursor.getInt(1);
        final String label = cursor.getString(2);
        final CharSequence description = ContactsContract.CommonDataKinds.Email.getTypeLabel(application.getResources(), type, label);
        return ContactMethod.create(cursor.getString(0), description.toString());
    }

    public Optional<Contact> findContactForVoicemail(final Voicemail voicemail) {
        return findContact(voicemail.getSender());
    }

    public Optional<Contact> findContact(final String sender) {
        Optional<Contact> result;
        // An empty or null sender returns absent without any query.
        if (TextUtils.isEmpty(sender)) {
            result = Optional.absent();
        } else {
            // Uri.encode lets numbers containing characters such as '+' or '#' travel as a single
            // path segment of the phone-lookup filter URI.
            final Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(sender));
            final String[] projection = new String[]{
                    ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Contacts.LOOKUP_KEY,
                    ContactsContract.Contacts._ID,
                    ContactsContract.PhoneLookup.TYPE,
                    ContactsContract.PhoneLookup.LABEL
            };
            Cursor cursor = null;
            try {
                cursor = contentResolver.query(uri, projection, null, null, null);
                // Only the first matching row is used; a null cursor or an empty result yields
                // absent.
                if (cursor == null || !cursor.moveToFirst()) {
                    result = Optional.absent();
                } else {
                    final String lookupKey = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));
                    final long contactId = cursor.getLong(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    // Builds a lookup URI from both the lookup key and the id, so it ends in the
                    // id that queryPrimaryData later reads.
                    final Uri contactUri = ContentUris.appendId(ContactsContract.Contacts.CONTENT_LOOKUP_URI
                            .buildUpon()
                            .appendEncodedPath(lookupKey), contactId)
                            .build();
                    final Contact contact = Contact.create(
                            cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)),
                            contactUri,
                            ContactsContract.CommonDataKinds.Phone
                                    .getTypeLabel(application.getResources(),
                                            cursor.getInt(cursor.getColumnIndex(ContactsContract.PhoneLookup.TYPE)),
                                            cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.LABEL))));
                    result = Optional.of(contact);
                }
            } finally {
                // Closes the cursor on every path, including when a column read throws.
                DbUtils.closeQuietly(cursor);
            }
        }

        return result;
    }

    public List<ContactMethod> getPhoneMethods(final Uri contactUri) {
        final List<ContactMethod> result = new ArrayList<>();

        final String[] projection = new String[]{
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.TYPE,
                ContactsContract.CommonDataKinds.Phone.LABEL
        };

        final Cursor cursor = queryPrimaryData(contactUri, ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection);
        // With a null cursor or no rows, the list comes back empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                result.add(readPhoneMethod(cursor));
            }
            cursor.close();
        }

        return result;
    }

    public List<ContactMethod> getPhoneMethods(final Contact contact) {
        // Delegates with the contact's getId() value as the contact URI.
        return getPhoneMethods(contact.getId());
    }

    /**
     * Same flow as getPhoneMethods, but it reads email data rows, where column 0 is the address.
     */
    public List<ContactMethod> getEmailMethods(final Uri contactUri) {
        final List<ContactMethod> result = new ArrayList<>();

        final String[] projection = new String[]{
                ContactsContract.CommonDataKinds.Email.DATA,
                ContactsContract.CommonDataKinds.Email.TYPE,
                ContactsContract.CommonDataKinds.Email.LABEL
        };

        final Cursor cursor = queryPrimaryData(contactUri, ContactsContract.CommonDataKinds.Email.CONTENT_URI, projection);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                result.add(readEmailMethod(cursor));
            }
            cursor.close();
        }

        return result;
    }

    public List<ContactMethod> getEmailMethods(final Contact contact) {
        return getEmailMethods(contact.getId());
    }
}
