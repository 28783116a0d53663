/*
 * Dagger members injector for SettingsFragment. injectMembers first runs the BaseFragment injector
 * passed in as delegate, so the base class fields are set, then assigns userController from its
 * provider. create is the factory entry point. The asserts check the constructor arguments only
 * when assertions are enabled.
 */
package de.meldalio.tpd.sbp.ui.settings;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.app.BaseFragment;
import de.meldalio.tpd.sbp.tcs.user.UserController;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {

    private final MembersInjector<BaseFragment> delegate;

    private final Provider<UserController> userControllerProvider;

    public SettingsFragment_MembersInjector( MembersInjector<BaseFragment> delegate,
                                             Provider<UserController> userControllerProvider ) {

         assert delegate != null;
         this.delegate = delegate;
         assert userControllerProvider != null;
         this.userControllerProvider = userControllerProvider;
    }

    public static MembersInjector<SettingsFragment> create( MembersInjector<BaseFragment> delegate,
                                                            Provider<UserController> userControllerProvider ) {

         return new SettingsFragment_MembersInjector( delegate, userControllerProvider );
    }

    @SuppressWarnings( "unchecked" )
    @Override
    public void injectMembers( SettingsFragment settingsfragment ) {
        // A null target fails at once with NullPointerException, before the delegate is reached.
        if ( settingsfragment == null )
             throw new NullPointerException( "Cannot inject members into a null reference" );
        delegate.injectMembers( settingsfragment );
        // get is called on every injection; whether it returns a fresh or a shared instance
        // depends on the provider.
        settingsfragment.userController = userControllerProvider.get();
    }
}
