/*
 * Settings screen with its own toolbar, showing a tabbed pager of call manager pages and a spinner
 * for choosing the user's phone number. Injection in onAttach supplies userController before
 * onViewCreated uses it, both to pick the tab set and to feed numbers into the chooser. The pager
 * stays hidden until the chooser emits a number. The adapter then receives that number and
 * rebuilds its pages with it, and the pager is shown.
 */
package de.meldalio.tpd.sbp.ui.settings;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;

import de.meldalio.pde.codelibrary.ui.helpers.PDEFontHelpers;
import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.app.BaseFragment;
import de.meldalio.tpd.sbp.app.BaseFragmentActivity;
import de.meldalio.tpd.sbp.app.HasOwnToolbar;
import de.meldalio.tpd.sbp.app.MainActivity;
import de.meldalio.tpd.sbp.tcs.user.UserController;
import de.meldalio.tpd.sbp.tcs.user.UserPhoneNumber;
import de.meldalio.tpd.sbp.ui.callmanager.CallManagerNumberChooser;

import rx.functions.Action1;

public final class SettingsFragment extends BaseFragment implements HasOwnToolbar {

    Toolbar toolbar;

    PagerSlidingTabStrip tabs;

    ViewPager viewPager;

    UserController userController;

    Spinner numberChooserSpinner;

    private CallManagerNumberChooser numberChooser = new CallManagerNumberChooser();


    @Override public CharSequence getTitle() {
        return null;
    }

    @Override
    public void onAttach( Activity activity ) {
        super.onAttach( activity );
        SbpInjector.from( activity ).appComponent().inject( this );
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState ) {
        // Reuses the call manager layout, which provides the toolbar, tabs, pager and number
        // chooser ids bound below.
        return inflater.inflate( R.layout.fragment_call_manager, container, false );
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState ) {
        super.onViewCreated( view, savedInstanceState );
        ButterKnife.inject( this, view );

        // Kept hidden until a number is chosen, so no page is shown before it has a phone number
        // argument.
        viewPager.setVisibility( View.GONE );

        // For inclusive users, the adapter leaves out the dial blocking tab.
        final SettingsPagerAdapter settingsPagerAdapter =
                new SettingsPagerAdapter( (BaseFragmentActivity) getActivity(), getChildFragmentManager(),
                        userController.isInclusiveUser() );
        viewPager.setAdapter( settingsPagerAdapter );

        tabs.setTypeface( PDEFontHelpers.getTeleGroteskNormal(getActivity()).getTypeface(), 0 );
        tabs.setViewPager( viewPager );

        ((MainActivity)getActivity()).setupDrawerButton(toolbar);

        addSubscription( numberChooser.setUp( userController.asPhoneNumbersProvider(), numberChooserSpinner, toolbar ) );
        // Every emitted number passes through getTransformer, then replaces the adapter's number,
        // which recreates all pages and reveals the pager.
        numberChooser.getNumberObservable().compose( getTransformer() ).subscribe( new Action1<UserPhoneNumber>() {
            @Override
            public void call( UserPhoneNumber number ) {
                settingsPagerAdapter.setPhoneNumber( number );
                viewPager.setVisibility( View.VISIBLE );
            }
        } );
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
