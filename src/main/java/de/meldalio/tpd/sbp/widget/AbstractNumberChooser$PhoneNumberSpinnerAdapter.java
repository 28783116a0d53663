package de.meldalio.tpd.sbp.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import de.meldalio.tpd.sbp.tcs.user.UserPhoneNumber;
import de.meldalio.tpd.sbp.util.PhoneNumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each number as a national-format label; the list is replaced wholesale by the chooser
 * rather than mutated.
 */
public class AbstractNumberChooser$PhoneNumberSpinnerAdapter extends BaseAdapter {
    /**
     * Starts empty so the count is zero before the first emission arrives.
     */
    List<UserPhoneNumber> phoneNumbers = new ArrayList();
    protected final Context context;
    private final LayoutInflater inflater;

    public AbstractNumberChooser$PhoneNumberSpinnerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Reuses a recycled view when given and only inflates when none exists.
     */
    View getViewForPosition(int position, View convertView, ViewGroup parent, int layoutResource) {
        if(convertView == null) {
            convertView = this.inflater.inflate(layoutResource, parent, false);
        }

        // The layout must contain a TextView with this id, or the cast fails.
        TextView textView = (TextView)convertView.findViewById(16908308);
        UserPhoneNumber phoneNumber = this.getPhoneNumber(position);
        textView.setText(this.formatLabel(phoneNumber));
        return convertView;
    }

    /**
     * Throws for positions outside the current list.
     */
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
        // Dropdown rows and the collapsed view share one layout resource.
        return this.getViewForPosition(position, convertView, parent, 2130968651);
    }

    public Object getItem(int position) {
        return this.getPhoneNumber(position);
    }

    public long getItemId(int position) {
        // Ids come from the number's hashCode, so equal numbers share an id and ids can collide.
        return (long)((UserPhoneNumber)this.phoneNumbers.get(position)).hashCode();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return this.getViewForPosition(position, convertView, parent, 2130968651);
    }
}
