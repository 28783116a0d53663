/*
 * Fills a SideMenuFragment's injected fields: the BaseFragment injector runs first, then the user
 * controller and the voicemail controller are fetched from their providers and assigned directly
 * to the package-private fields. The providers are kept from construction and queried on every
 * call.
 */
package de.meldalio.tpd.sbp.app;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.controller.VoicemailController;
import de.meldalio.tpd.sbp.tcs.user.UserController;

import javax.inject.Provider;

public final class SideMenuFragment_MembersInjector implements MembersInjector<SideMenuFragment> {
  private final MembersInjector<BaseFragment> delegateInjector;
  private final Provider<UserController> userControllerProvider;
  private final Provider<VoicemailController> voicemailControllerProvider;

  public SideMenuFragment_MembersInjector(
      MembersInjector<BaseFragment> delegateInjector,
      Provider<UserController> userControllerProvider,
      Provider<VoicemailController> voicemailControllerProvider) {
    // These null checks act only when assertions are enabled.
    assert delegateInjector != null;
    this.delegateInjector = delegateInjector;
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
    assert voicemailControllerProvider != null;
    this.voicemailControllerProvider = voicemailControllerProvider;
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<SideMenuFragment> create(
      MembersInjector<BaseFragment> delegateInjector,
      Provider<UserController> userControllerProvider,
      Provider<VoicemailController> voicemailControllerProvider) {
    return new SideMenuFragment_MembersInjector(delegateInjector, userControllerProvider, voicemailControllerProvider);
  }

  @Override
  public void injectMembers(SideMenuFragment instance) {
    // Injecting into null is refused up front, before the base injector would touch it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields first, so this class's fields are assigned after the hierarchy above is
    // filled.
    delegateInjector.injectMembers(instance);
    instance.userController = userControllerProvider.get();
    instance.voicemailController = voicemailControllerProvider.get();
  }
}
