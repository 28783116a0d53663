/*
 * Keeps the number chosen in the base chooser in a BehaviorSubject. getSelectedPhoneNumber returns
 * the latest choice, or null before any. Subscribers get the current number and then every later
 * one.
 */
package de.meldalio.tpd.sbp.ui.callmanager;

import de.meldalio.tpd.sbp.tcs.user.UserPhoneNumber;
import de.meldalio.tpd.sbp.widget.AbstractNumberChooser;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public final class CallManagerNumberChooser extends AbstractNumberChooser {

    final BehaviorSubject<UserPhoneNumber> subject = BehaviorSubject.create();

    @Override
    public UserPhoneNumber getSelectedPhoneNumber() {
        return subject.getValue();
    }

    @Override
    protected void onPhoneNumberSelected(UserPhoneNumber phoneNumber) {
        subject.onNext(phoneNumber);
    }

    public Observable<UserPhoneNumber> getNumberObservable() {
        return subject;
    }

}
