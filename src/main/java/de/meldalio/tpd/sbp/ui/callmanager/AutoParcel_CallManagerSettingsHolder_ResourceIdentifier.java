/*
 * Value class for the resource identifier that keys the holder's manager map. The constructor
 * rejects a null type or phone number. equals and hashCode use only those two fields, so two
 * identifiers built from the same pair find the same manager.
 */
package de.meldalio.tpd.sbp.ui.callmanager;

import de.meldalio.tpd.sbp.tcs.user.UserPhoneNumber;

final class AutoParcel_CallManagerSettingsHolder_ResourceIdentifier extends CallManagerSettingsHolder$ResourceIdentifier {

    private final CallManagerSettingsType type;
    private final UserPhoneNumber phoneNumber;

    AutoParcel_CallManagerSettingsHolder_ResourceIdentifier(
            CallManagerSettingsType type,
            UserPhoneNumber phoneNumber) {
        // Each null check names its field, so the exception message says which constructor
        // argument was missing.
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (phoneNumber == null) {
            throw new NullPointerException("Null phoneNumber");
        }
        this.phoneNumber = phoneNumber;
    }

    @Override
    CallManagerSettingsType getType() {
        return type;
    }

    @Override
    UserPhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public String toString() {
        return "ResourceIdentifier{"
                + "type=" + type + ", "
                + "phoneNumber=" + phoneNumber
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares with any ResourceIdentifier through its getters, not only instances of this
        // class.
        if (o instanceof CallManagerSettingsHolder$ResourceIdentifier) {
            CallManagerSettingsHolder$ResourceIdentifier that = (CallManagerSettingsHolder$ResourceIdentifier) o;
            return (this.type.equals(that.getType()))
                    && (this.phoneNumber.equals(that.getPhoneNumber()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the type hash and then the phone number hash in a fixed order; equal
        // identifiers give equal hashes because equals checks the same two fields.
        int h = 1;
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= phoneNumber.hashCode();
        return h;
    }
}
