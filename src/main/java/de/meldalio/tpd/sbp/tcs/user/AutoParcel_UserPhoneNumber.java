/*
 * Concrete parcelable class behind UserPhoneNumber.of, holding one phone number string that can
 * never be null. Equality and hash code depend only on that string, and any UserPhoneNumber whose
 * getPhoneNumber is equal counts as equal. writeToParcel stores the string with writeValue, and
 * CREATOR reads it back with readValue and this class's loader before passing it through the
 * null-checking constructor.
 */
package de.meldalio.tpd.sbp.tcs.user;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcel_UserPhoneNumber extends UserPhoneNumber {

    public static final android.os.Parcelable.Creator CREATOR = new android.os.Parcelable.Creator<AutoParcel_UserPhoneNumber>() {
        @Override
        public AutoParcel_UserPhoneNumber createFromParcel(Parcel in) {
            return new AutoParcel_UserPhoneNumber(in);
        }

        @Override
        public AutoParcel_UserPhoneNumber[] newArray(int size) {
            return new AutoParcel_UserPhoneNumber[size];
        }
    };
    private final java.lang.String phoneNumber;
    private static final ClassLoader classLoader = AutoParcel_UserPhoneNumber.class.getClassLoader();

    private AutoParcel_UserPhoneNumber(Parcel in) {
        // If the parcel holds a null value, the constructor below throws NullPointerException
        // instead of producing an empty number.
        this((java.lang.String) in.readValue(classLoader));
    }

    AutoParcel_UserPhoneNumber(java.lang.String phoneNumber) {
        if (phoneNumber == null) {
            throw new NullPointerException("Null phoneNumber");
        }
        this.phoneNumber = phoneNumber;
    }

    @Override
    public java.lang.String getPhoneNumber() {
        return this.phoneNumber;
    }

    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public boolean equals(Object o) {
        boolean result;
        if (o == this) {
            result = true;
        } else if (o instanceof UserPhoneNumber) {
            UserPhoneNumber that = (UserPhoneNumber) o;
            result = this.phoneNumber.equals(that.getPhoneNumber());
        } else {
            result = false;
        }
        return result;
    }

    public int hashCode() {
        // The hash is 1000003 XOR the string's hash; for example, a string hash of 5 gives 1000003
        // ^ 5 = 1000006.
        int h = 1000003 * 1;
        h ^= this.phoneNumber.hashCode();
        return h;
    }

    public java.lang.String toString() {
        return "UserPhoneNumber{phoneNumber=" + this.phoneNumber + "}";
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.phoneNumber);
    }
}
