/*
 * Cleans up and formats phone numbers taken from message addresses. normalizeNumber cuts off an
 * address suffix and a marker, rejects anything whose characters after the first are not all
 * digits, and adds a leading 0 in some cases. getFirstAddressNumber applies it to the first
 * address, and formatNationalNumber renders a number in German national format with
 * libphonenumber.
 */
package de.meldalio.tpd.sbp.util;

import android.text.TextUtils;

import com.android.email.mail.Address;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import timber.log.Timber;

public final class PhoneNumberUtils {

    /**
     * Example: "4930123@host" becomes "4930123" and then "04930123", because it neither starts
     * with + nor has 0 as its second digit; "+4930123" stays as it is; "unknown", one-character
     * input and non-digit text give null.
     */
    public static String normalizeNumber(String number) {
        //remove all after @
        if (number == null) return null;
        int atPos = number.indexOf('@');
        if (atPos != -1) {
            number = number.substring(0, atPos);
        }
        if (number.contains("+SprachBox")) {
            number = number.replace("+SprachBox", "");
        }
        // The first character may be anything, such as +; only the characters after it must be
        // digits.
        if (number.length() > 1 && !number.equals("unknown") && TextUtils.isDigitsOnly(number.substring(1))) {
            if (number.charAt(0) != '+' && number.charAt(1) != '0') {
                number = "0" + number;
            }
        } else {
            return null;
        }
        return number;
    }

    public static String getFirstAddressNumber(Address[] addrs) {
        if (addrs == null || addrs.length == 0) {
            return null;
        }
        return PhoneNumberUtils.normalizeNumber(addrs[0].getAddress());
    }

    public static String stripDashes(String number) {
        return number == null ? null : number.replace("-", "");
    }

    public static String formatNationalNumber(String sbpNumber) {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        try {
            // Numbers without a country code are read as German; if parsing fails, the input is
            // returned unchanged.
            PhoneNumber phoneNumber = phoneNumberUtil.parse(sbpNumber, "DE");
            return phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
        } catch (NumberParseException e) {
            Timber.e(e, "NumberParseException");
            return sbpNumber;
        }
    }
}
