package de.meldalio.tpd.sbp.widget;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import de.meldalio.tpd.sbp.tcs.user.UserPhoneNumber;
import de.meldalio.tpd.sbp.tcs.user.UserPhoneNumbersProvider;
import de.meldalio.tpd.vvm.commons.utils.Objects;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Binds a spinner to the provider's phone numbers and reports each selection to the subclass.
 */
public abstract class AbstractNumberChooser {
    private Spinner spinner;
    AbstractNumberChooser$PhoneNumberSpinnerAdapter adapter;
    protected UserPhoneNumbersProvider phoneNumbersProvider;

    /**
     * Moves the spinner to whichever list entry equals the subclass's current number.
     */
    private void updateSelection() {
        final UserPhoneNumber number = this.getSelectedPhoneNumber();
        // Matches by equality rather than identity, so a freshly emitted list still finds the
        // number.
        int index = Iterables.indexOf(this.adapter.phoneNumbers, new Predicate<UserPhoneNumber>() {
            @Override
            public boolean apply(UserPhoneNumber candidate) {
                return Objects.equal(number, candidate);
            }
        });
        this.spinner.setSelection(index);
    }

    /**
     * Consulted after every list update to restore the spinner position.
     */
    public abstract UserPhoneNumber getSelectedPhoneNumber();

    protected AbstractNumberChooser$PhoneNumberSpinnerAdapter createAdapter(Context context) {
        return new AbstractNumberChooser$PhoneNumberSpinnerAdapter(context);
    }

    /**
     * Must run before the spinner is used; adapter, spinner and provider fields are only set here.
     */
    public Subscription setUp(UserPhoneNumbersProvider phoneNumbersProvider, Spinner spinner, Toolbar toolbar) {
        this.phoneNumbersProvider = phoneNumbersProvider;
        this.spinner = spinner;
        this.adapter = this.createAdapter(toolbar.getContext());
        this.spinner.setAdapter(this.adapter);
        // Updates are delivered on the main thread because they touch the adapter and spinner; the
        // caller owns the returned subscription.
        Subscription subscription = this.observePhoneNumbers().a(AndroidSchedulers.mainThread()).subscribe(new Action1<List<UserPhoneNumber>>() {
            @Override
            public void call(List<UserPhoneNumber> phoneNumbers) {
                AbstractNumberChooser.this.setPhoneNumbers(phoneNumbers);
            }
        });
        this.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position comes from the adapter's current list, so it refers to the most
                // recent emission.
                UserPhoneNumber phoneNumber = AbstractNumberChooser.this.adapter.getPhoneNumber(i);
                AbstractNumberChooser.this.onPhoneNumberSelected(phoneNumber);
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        return subscription;
    }

    protected abstract void onPhoneNumberSelected(UserPhoneNumber phoneNumber);

    /**
     * Replaces the list, refreshes the views, then reselects, in that order, so the index refers
     * to the new entries.
     */
    protected final void setPhoneNumbers(List<UserPhoneNumber> phoneNumbers) {
        this.adapter.phoneNumbers = phoneNumbers;
        this.adapter.notifyDataSetChanged();
        this.updateSelection();
    }

    /**
     * Subclasses may override this to supply a different stream than the provider's.
     */
    protected Observable<List<UserPhoneNumber>> observePhoneNumbers() {
        return this.phoneNumbersProvider.getPhoneNumbers();
    }
}
