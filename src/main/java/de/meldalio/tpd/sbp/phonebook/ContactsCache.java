/*
 * Maps whitespace-free phone numbers to phonebook contacts. The map is filled by
 * ContactsController.findContact when getContact misses, or when ContactsCacheUpdater calls
 * cacheContact. Entries are overwritten by later matches and never removed.
 */
package de.meldalio.tpd.sbp.phonebook;

import android.app.Application;
import android.text.TextUtils;

import com.google.common.base.Optional;

import de.meldalio.tpd.sbp.phonebook.model.Contact;

import java.util.HashMap;
import java.util.Map;

public class ContactsCache {

    Application application;
    ContactsController contactsController;
    // Keyed by phone number with all whitespace removed
    private final Map<String, Contact> contacts = new HashMap<>();

    ContactsCache() {
    }

    private String stripWhitespace(String input) {
        return input.replaceAll("\\s", "");
    }

    public void cacheContact(final String number) {
        if (!TextUtils.isEmpty(number)) {
            Optional<Contact> contact = contactsController.findContact(number);
            if (contact.isPresent()) {
                contacts.put(stripWhitespace(number), contact.get());
            }
        }
    }

    /**
     * The raw number is looked up but stored under the stripped key, so "030 12 34" and "0301234"
     * share one entry. Unmatched numbers are never stored, so they are looked up again on each
     * call.
     */
    public Optional<Contact> getContact(final String number) {
        final String normalizedNumber = stripWhitespace(number);
        if (!contacts.containsKey(normalizedNumber)) {
            cacheContact(number);
        }
        return Optional.fromNullable(contacts.get(normalizedNumber));
    }
}
