/*
 * Dagger factory that builds a UserController from a PreferenceHelper, so the cache preference is
 * set in the constructor. It then injects the REST client, discovery controller and Gson fields.
 * Each get() builds a new controller, and until injectMembers returns, those three fields are
 * null.
 */
package de.meldalio.tpd.sbp.tcs.user;

import dagger.MembersInjector;
import dagger.internal.Factory;

import de.meldalio.tpd.vvm.commons.preference.PreferenceHelper;

import javax.inject.Provider;

public final class UserController_Factory implements Factory<UserController> {
  private final MembersInjector<UserController> membersInjector;
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public UserController_Factory(MembersInjector<UserController> membersInjector, Provider<PreferenceHelper> preferenceHelperProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public UserController get() {
    UserController instance = new UserController(preferenceHelperProvider.get());
    // This must follow construction, because loadCachedProperties and the fetch both need gson and
    // discoveryController, which are set only here.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserController> create(MembersInjector<UserController> membersInjector, Provider<PreferenceHelper> preferenceHelperProvider) {
    return new UserController_Factory(membersInjector, preferenceHelperProvider);
  }
}
