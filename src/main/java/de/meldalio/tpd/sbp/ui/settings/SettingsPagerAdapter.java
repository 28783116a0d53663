/*
 * Supplies the settings pager with one call manager page per tab. The tab list follows Tab's
 * declaration order, minus dial blocking for inclusive users. Each getItem call creates a new page
 * carrying the current phone number as its phoneNumber argument. setPhoneNumber stores the number
 * and calls notifyDataSetChanged, and because getItemPosition returns POSITION_NONE, existing
 * pages are then destroyed and recreated with the new argument. setPrimaryItem tracks the selected
 * page and sends onExit to the old page and onEnter to the new one, so every page must implement
 * EnterExitListener.
 */
package de.meldalio.tpd.sbp.ui.settings;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.app.BaseFragmentActivity;
import de.meldalio.tpd.sbp.tcs.user.UserPhoneNumber;
import de.meldalio.tpd.sbp.ui.callmanager.AbstractCallManagerFragment;
import de.meldalio.tpd.sbp.ui.callmanager.callblocking.CallBlockingFragment;
import de.meldalio.tpd.sbp.ui.callmanager.callforwarding.CallForwardingFragment;
import de.meldalio.tpd.sbp.ui.callmanager.callforwarding.OfflineRuleFragment;
import de.meldalio.tpd.sbp.ui.callmanager.dialblocking.DialBlockingFragment;
import de.meldalio.tpd.sbp.ui.callmanager.displaynumber.DisplayNumberFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class SettingsPagerAdapter extends FragmentStatePagerAdapter {

    private final BaseFragmentActivity activity;

    private final List tabs;

    private UserPhoneNumber phoneNumber;

    private Fragment currentFragment;

    public SettingsPagerAdapter( BaseFragmentActivity activity, FragmentManager fragmentManager,
                                 boolean isInclusiveUser ) {
        super( fragmentManager );
        this.activity = activity;
        // A mutable copy is needed because the list from Arrays.asList is fixed-size, and remove
        // would throw on it.
        this.tabs = new ArrayList<>( Arrays.asList( Tab.values() ) );
        if ( isInclusiveUser ) {
            // The full order is call forwarding, dial blocking, call barring, number display,
            // offline. For an inclusive user, position 1 therefore becomes call barring.
            tabs.remove( Tab.TAB_DIAL_BLOCKING );
        }
    }

    private Fragment createFragment( int position, Tab tab ) {
        AbstractCallManagerFragment abstractfragment;
        switch ( tab ) {
            case TAB_CALL_FORWARDING:
                abstractfragment = new CallForwardingFragment();
                break;

            case TAB_OFFLINE:
                abstractfragment = new OfflineRuleFragment();
                break;

            case TAB_DIAL_BLOCKING:
                abstractfragment = new DialBlockingFragment();
                break;

            case TAB_CALL_BARRING:
                abstractfragment = new CallBlockingFragment();
                break;

            case TAB_NUMBER_DISPLAY:
                abstractfragment = new DisplayNumberFragment();
                break;

            // Reached only by a Tab constant that has no case above; such a constant fails here
            // with its position and name.
            default:
                String s = (new StringBuilder("Unknown tab on position ")).append(position).append(" with ID ").append(tab).toString();
                throw new IllegalStateException(s);
        }
        return abstractfragment;
    }

    @Override
    public int getItemPosition( Object obj ) {
        // -2 is PagerAdapter.POSITION_NONE. After notifyDataSetChanged, every page is therefore
        // treated as gone and rebuilt through getItem.
        return -2;
    }

    @Override
    public Fragment getItem( int i ) {
        Fragment fragment = createFragment(i, (Tab) tabs.get( i ) );
        Bundle bundle = new Bundle();
        // phoneNumber is null here if getItem runs before setPhoneNumber has been called.
        bundle.putParcelable("phoneNumber", phoneNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setPhoneNumber( UserPhoneNumber number ) {
        phoneNumber = number;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public void setPrimaryItem( ViewGroup viewgroup, int position, Object object ) {
        super.setPrimaryItem( viewgroup, position, object );
        Timber.d( "setPrimaryItem %d", position );
        Fragment fragment = (Fragment) object;
        // The pager calls this repeatedly for the same page. This identity check makes onEnter and
        // onExit fire only when the selection actually changes.
        if ( fragment == currentFragment) {
            return;
        }
        // currentFragment is null before the first selection, so no onExit is sent then.
        if ( currentFragment != null ) {
            Timber.d( (new StringBuilder( "Exiting fragment: " )).append(currentFragment).toString() );
            ( (EnterExitListener) currentFragment ).onExit();
        }
        if ( fragment != null ) {
            Timber.d( (new StringBuilder( "Entering fragment: " )).append(fragment).toString() );
            ( (EnterExitListener) fragment ).onEnter();
        }
        currentFragment = fragment;
    }

    @Override
    public CharSequence getPageTitle( int position ) {
        // Titles are read from the filtered list, so they stay aligned with the positions used by
        // getItem.
        return activity.getText( ( (Tab) tabs.get( position ) ).titleResId );
    }

    private static enum Tab {
        TAB_CALL_FORWARDING( R.string.label_call_forwarding),
        TAB_DIAL_BLOCKING( R.string.label_dial_blocking ),
        TAB_CALL_BARRING( R.string.label_call_blocking ),
        TAB_NUMBER_DISPLAY( R.string.label_display_number ),
        TAB_OFFLINE( R.string.label_call_forwarding_offline );

        final int titleResId;


        private Tab( int titleResId ) {
            this.titleResId = titleResId;
        }
    }
}
