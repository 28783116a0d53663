/*
 * Fills SplashActivity's injected fields. The base-class injector runs first for
 * BaseFragmentActivity's members, then the preference helper and auth flow controller are taken
 * from their providers and assigned directly. create and the constructor only store the three
 * collaborators, and every injectMembers call asks each provider anew.
 */
package de.meldalio.tpd.sbp.ui.splash;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.app.BaseFragmentActivity;
import de.meldalio.tpd.sbp.auth.AuthFlowController;
import de.meldalio.tpd.vvm.commons.preference.PreferenceHelper;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final MembersInjector<BaseFragmentActivity> delegateInjector;
  private final Provider<PreferenceHelper> preferenceHelperProvider;
  private final Provider<AuthFlowController> authFlowControllerProvider;

  public SplashActivity_MembersInjector(
      MembersInjector<BaseFragmentActivity> delegateInjector,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AuthFlowController> authFlowControllerProvider) {  
    // Java assertions are off by default, so these null checks may not run, and a null would then
    // only fail inside injectMembers.
    assert delegateInjector != null;
    this.delegateInjector = delegateInjector;
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
    assert authFlowControllerProvider != null;
    this.authFlowControllerProvider = authFlowControllerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      MembersInjector<BaseFragmentActivity> delegateInjector,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AuthFlowController> authFlowControllerProvider) {  
      return new SplashActivity_MembersInjector(delegateInjector, preferenceHelperProvider, authFlowControllerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {  
    // Rejects a null target before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected first, so base-class state is ready before this class's
    // fields are set.
    delegateInjector.injectMembers(instance);  
    instance.preferenceHelper = preferenceHelperProvider.get();
    instance.authFlowController = authFlowControllerProvider.get();
  }
}
