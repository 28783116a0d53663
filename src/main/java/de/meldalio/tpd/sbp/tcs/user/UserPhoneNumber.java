/*
 * Parcelable phone number value type. of() wraps the string in the generated implementation, which
 * throws NullPointerException for null.
 */
package de.meldalio.tpd.sbp.tcs.user;

import android.os.Parcelable;

public abstract class UserPhoneNumber implements Parcelable {

    public static UserPhoneNumber of(String phoneNumber) {
        return new AutoParcel_UserPhoneNumber(phoneNumber);
    }

    public abstract String getPhoneNumber();

}
