package de.meldalio.tpd.sbp.tcs.user;

import android.text.TextUtils;

import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Gson-populated user data. Fields may be null if the JSON lacks them.
 */
public class UserController$UserProperties {

    List<String> phoneNumbers;
    String alias;
    String type;

    public String getAlias() {
        return alias;
    }

    List<UserPhoneNumber> getPhoneNumbers() {
        // Copies into a new list so the lazy transform does not run again on each access. A null
        // phoneNumbers list, or a null entry, throws.
        List<UserPhoneNumber> numbers = Lists.a(Lists.transform(phoneNumbers, new Function<String, UserPhoneNumber>() {
            @Override
            public UserPhoneNumber apply(String phoneNumber) {
                return UserPhoneNumber.of(phoneNumber);
            }
        }));
        return numbers;
    }

    public boolean isInclusiveUser() {
        // Null type yields false, without an exception.
        return TextUtils.equals("SubUser", type);
    }
}
