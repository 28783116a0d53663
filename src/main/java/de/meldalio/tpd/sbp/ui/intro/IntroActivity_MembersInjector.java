/*
 * Fills an IntroActivity's injected fields. The constructor takes the base class's members
 * injector plus providers for the preference helper and the auth flow controller. injectMembers
 * first runs the base injector and then sets each field from a provider call. create is a static
 * factory around the same constructor.
 */
package de.meldalio.tpd.sbp.ui.intro;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.app.BaseFragmentActivity;
import de.meldalio.tpd.sbp.auth.AuthFlowController;
import de.meldalio.tpd.vvm.commons.preference.PreferenceHelper;

import javax.inject.Provider;

public final class IntroActivity_MembersInjector
    implements MembersInjector<IntroActivity> {

  private final MembersInjector<BaseFragmentActivity> membersInjector;
  private final Provider<PreferenceHelper> preferenceHelperProvider;
  private final Provider<AuthFlowController> authFlowControllerProvider;

  public IntroActivity_MembersInjector(MembersInjector<BaseFragmentActivity> membersInjector,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AuthFlowController> authFlowControllerProvider) {
    // These asserts only check for null when Java assertions are enabled; otherwise null arguments
    // are stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
    assert authFlowControllerProvider != null;
    this.authFlowControllerProvider = authFlowControllerProvider;
  }

  public static MembersInjector<IntroActivity> create(
      MembersInjector<BaseFragmentActivity> membersInjector,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AuthFlowController> authFlowControllerProvider) {
    return new IntroActivity_MembersInjector(
        membersInjector, preferenceHelperProvider, authFlowControllerProvider);
  }

  @Override
  public void injectMembers(IntroActivity instance) {
    // A null instance is rejected before the base injector or any provider runs, so nothing is
    // injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    membersInjector.injectMembers(instance);
    instance.preferenceHelper = preferenceHelperProvider.get();

    instance.authFlowController = authFlowControllerProvider.get();
  }
}
