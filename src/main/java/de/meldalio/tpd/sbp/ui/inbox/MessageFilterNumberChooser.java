/*
 * A number picker for the inbox filter. observePhoneNumbers takes the user's numbers and adds two
 * marker entries, ALL_NUMBERS first and SAVED_MESSAGES last. Picking an entry stores it in
 * selectedNumber, which InboxLoader compares against the markers to choose its query.
 * MessageFilterAdapter gives the markers their own labels, and selectedNumber survives recreation
 * through saveState and restoreState.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import android.content.Context;
import android.os.Bundle;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.tcs.user.UserPhoneNumber;
import de.meldalio.tpd.sbp.widget.AbstractNumberChooser;

import icepick.Icepick;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class MessageFilterNumberChooser extends AbstractNumberChooser {

    /**
     * Marker values built from fixed strings rather than real numbers; callers detect them with
     * equals.
     */
    public static final UserPhoneNumber ALL_NUMBERS = UserPhoneNumber.of("allNumbersSelected");
    public static final UserPhoneNumber SAVED_MESSAGES = UserPhoneNumber.of("savedMessagesSelected");

    /**
     * Defaults to ALL_NUMBERS, so with no selection and no saved state the whole inbox is shown.
     */
    UserPhoneNumber selectedNumber = ALL_NUMBERS;

    /**
     * Use `ALL_NUMBERS` or `SAVED_MESSAGES` to check if something other than some specific number is
     * selected
     */
    @Override
    public UserPhoneNumber getSelectedPhoneNumber() {
        return selectedNumber;
    }

    @Override
    protected PhoneNumberSpinnerAdapter createAdapter(Context context) {
        return new MessageFilterAdapter(context);
    }

    @Override
    protected void onPhoneNumberSelected(UserPhoneNumber phoneNumber) {
        selectedNumber = phoneNumber;
    }

    @Override
    protected Observable<List<UserPhoneNumber>> observePhoneNumbers() {
        // The provider's list is copied before the markers are added, so the original is not
        // modified; [A, B] becomes [ALL_NUMBERS, A, B, SAVED_MESSAGES].
        return phoneNumbersProvider.getPhoneNumbers().map(new Func1<List<UserPhoneNumber>, List<UserPhoneNumber>>() {
            @Override
            public List<UserPhoneNumber> call(List<UserPhoneNumber> userPhoneNumbers) {
                List<UserPhoneNumber> withAllAndSaved = new ArrayList<>(userPhoneNumbers);
                withAllAndSaved.add(0, ALL_NUMBERS);
                withAllAndSaved.add(SAVED_MESSAGES);
                return withAllAndSaved;
            }
        });
    }

    /**
     * A null bundle leaves the current selection unchanged.
     */
    void restoreState(Bundle savedInstanceState) {
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    void saveState(Bundle outState) {
        Icepick.saveInstanceState(this, outState);
    }

    public static class MessageFilterAdapter extends PhoneNumberSpinnerAdapter {
        public MessageFilterAdapter(Context context) {
            super(context);
        }

        @Override
        protected String formatLabel(UserPhoneNumber phoneNumber) {
            // The markers get fixed resource labels, and real numbers fall through to the
            // superclass formatting.
            if (phoneNumber.equals(ALL_NUMBERS)) {
                return context.getString(R.string.inbox_ph_number_filter_all_numbers);
            } else if (phoneNumber.equals(SAVED_MESSAGES)) {
                return context.getString(R.string.inbox_ph_number_filter_saved_messages);
            }
            return super.formatLabel(phoneNumber);
        }
    }
}
