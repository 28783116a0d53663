/*
 * Binds a Spinner to a reactive list of the user's phone numbers and keeps its selection in step
 * with a number the subclass reports. setUp wires everything in one call: it stores the provider
 * and spinner, installs an adapter from createAdapter, subscribes to observePhoneNumbers on the
 * Android main thread, and forwards user picks to onPhoneNumberSelected. Each emitted list
 * replaces the adapter's list, refreshes the spinner and reselects the position of
 * getSelectedPhoneNumber. Subclasses supply the current number and the reaction to a pick, and may
 * replace the adapter or the number source.
 */
package de.meldalio.tpd.sbp.widget;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.tcs.user.UserPhoneNumber;
import de.meldalio.tpd.sbp.tcs.user.UserPhoneNumbersProvider;
import de.meldalio.tpd.sbp.util.PhoneNumberUtils;
import de.meldalio.tpd.vvm.commons.utils.Objects;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public abstract class AbstractNumberChooser {
    /**
     * Null until setUp; updateSelection dereferences it, so setUp must run first.
     */
    private Spinner spinner;
    /**
     * Created in setUp via createAdapter; setPhoneNumbers swaps its list.
     */
    PhoneNumberSpinnerAdapter adapter;
    /**
     * Set by setUp before subscribing, because the default observePhoneNumbers reads it.
     */
    protected UserPhoneNumbersProvider phoneNumbersProvider;

    /**
     * Finds the first adapter entry equal to the subclass's current number and selects that
     * position; for list [A, B] with current B the index is 1, and Iterables.indexOf yields -1
     * when no entry matches.
     */
    private void updateSelection() {
        final UserPhoneNumber number = this.getSelectedPhoneNumber();
        int index = Iterables.indexOf(this.adapter.phoneNumbers, new Predicate<UserPhoneNumber>() {
            @Override
            public boolean apply(UserPhoneNumber candidate) {
                return Objects.equals(number, candidate);
            }
        });
        this.spinner.setSelection(index);
    }

    public abstract UserPhoneNumber getSelectedPhoneNumber();

    protected PhoneNumberSpinnerAdapter createAdapter(Context context) {
        return new PhoneNumberSpinnerAdapter(context);
    }

    public Subscription setUp(UserPhoneNumbersProvider phoneNumbersProvider, Spinner spinner, Toolbar toolbar) {
        this.phoneNumbersProvider = phoneNumbersProvider;
        this.spinner = spinner;
        // The adapter must exist before subscribing, because each emission calls setPhoneNumbers,
        // which writes to it.
        this.adapter = this.createAdapter(toolbar.getContext());
        this.spinner.setAdapter(this.adapter);
        // Emissions are moved to the main thread because setPhoneNumbers touches the adapter and
        // spinner views, which Android allows only on the UI thread; the caller owns the returned
        // subscription and must unsubscribe it.
        Subscription subscription = this.observePhoneNumbers().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<UserPhoneNumber>>() {
            @Override
            public void call(List<UserPhoneNumber> phoneNumbers) {
                AbstractNumberChooser.this.setPhoneNumbers(phoneNumbers);
            }
        });
        this.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner position indexes directly into the adapter's current list.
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
     * The list is swapped and the adapter notified before reselecting, so the index is computed
     * against the new list.
     */
    protected final void setPhoneNumbers(List<UserPhoneNumber> phoneNumbers) {
        this.adapter.phoneNumbers = phoneNumbers;
        this.adapter.notifyDataSetChanged();
        this.updateSelection();
    }

    protected Observable<List<UserPhoneNumber>> observePhoneNumbers() {
        return this.phoneNumbersProvider.getPhoneNumbers();
    }

    public static class PhoneNumberSpinnerAdapter extends BaseAdapter {
        /**
         * Starts empty so getCount is 0 before the first emission; it is replaced as a whole
         * rather than changed in place.
         */
        List<UserPhoneNumber> phoneNumbers = new ArrayList();
        protected final Context context;
        private final LayoutInflater inflater;

        public PhoneNumberSpinnerAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * Shared by getView and getDropDownView: it inflates the layout only when there is no
         * recycled view, then fills its text view with the formatted number at that position.
         */
        View getViewForPosition(int position, View convertView, ViewGroup parent, int layoutResource) {
            if(convertView == null) {
                convertView = this.inflater.inflate(layoutResource, parent, false);
            }

            TextView textView = (TextView)convertView.findViewById(16908308);
            UserPhoneNumber phoneNumber = this.getPhoneNumber(position);
            textView.setText(this.formatLabel(phoneNumber));
            return convertView;
        }

        public UserPhoneNumber getPhoneNumber(int position) {
            return (UserPhoneNumber)this.phoneNumbers.get(position);
        }

        protected String formatLabel(UserPhoneNumber number) {
            return PhoneNumberUtils.formatNationalNumber(number.getPhoneNumber());
        }

        public int getCount() {
            return this.phoneNumbers.size();
        }

        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return this.getViewForPosition(position, convertView, parent, R.layout.spinner_phone_number_item);
        }

        public Object getItem(int position) {
            return this.getPhoneNumber(position);
        }

        /**
         * Ids come from the element's hashCode, so two equal numbers get the same id.
         */
        public long getItemId(int position) {
            return (long)((UserPhoneNumber)this.phoneNumbers.get(position)).hashCode();
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            return this.getViewForPosition(position, convertView, parent, R.layout.spinner_phone_number_item);
        }
    }
}
