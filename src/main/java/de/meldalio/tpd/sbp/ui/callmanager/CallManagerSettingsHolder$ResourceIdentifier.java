/*
 * Abstract key pairing a setting type with a phone number; of builds the value class whose equals
 * and hashCode let the holder find one manager per pair.
 */
package de.meldalio.tpd.sbp.ui.callmanager;

import de.meldalio.tpd.sbp.tcs.user.UserPhoneNumber;

abstract class CallManagerSettingsHolder$ResourceIdentifier {
    static CallManagerSettingsHolder$ResourceIdentifier of(CallManagerSettingsType type, UserPhoneNumber phoneNumber) {
        return new AutoParcel_CallManagerSettingsHolder_ResourceIdentifier(type, phoneNumber);
    }

    abstract CallManagerSettingsType getType();

    abstract UserPhoneNumber getPhoneNumber();

}
