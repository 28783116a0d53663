/*
 * Source of the user's phone numbers, delivered as an Observable of lists.
 */
package de.meldalio.tpd.sbp.tcs.user;

import java.util.List;

import rx.Observable;

public interface UserPhoneNumbersProvider {

    Observable<List<UserPhoneNumber>> getPhoneNumbers();

}
