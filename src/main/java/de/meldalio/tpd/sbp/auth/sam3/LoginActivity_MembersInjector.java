/*
 * Fills LoginActivity's injected fields. It first runs the BaseFragmentActivity injector for
 * inherited members, then takes a LoginController and a DiscoveryController from their providers
 * and assigns them. create is a static factory that calls the constructor with the same three
 * arguments.
 */
package de.meldalio.tpd.sbp.auth.sam3;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.app.BaseFragmentActivity;
import de.meldalio.tpd.sbp.discovery.DiscoveryController;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector
  implements MembersInjector<LoginActivity>
{
  private final MembersInjector<BaseFragmentActivity> superMembersInjector;
  private final Provider<LoginController> loginControllerProvider;
  private final Provider<DiscoveryController> discoveryControllerProvider;
  
  public LoginActivity_MembersInjector(MembersInjector<BaseFragmentActivity> superMembersInjector, Provider<LoginController> loginControllerProvider, Provider<DiscoveryController> discoveryControllerProvider)
  {
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is stored
    // as given and fails with a NullPointerException when injectMembers first uses it.
    assert (superMembersInjector != null);
    this.superMembersInjector = superMembersInjector;
    assert (loginControllerProvider != null);
    this.loginControllerProvider = loginControllerProvider;
    assert (discoveryControllerProvider != null);
    this.discoveryControllerProvider = discoveryControllerProvider;
  }
  
  public static MembersInjector<LoginActivity> create(MembersInjector<BaseFragmentActivity> superMembersInjector, Provider<LoginController> loginControllerProvider, Provider<DiscoveryController> discoveryControllerProvider)
  {
    return new LoginActivity_MembersInjector(superMembersInjector, loginControllerProvider, discoveryControllerProvider);
  }
  
  @Override
  public void injectMembers(LoginActivity instance)
  {
    if (instance == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass injector runs first, so inherited members are set before the two login fields
    // are assigned.
    superMembersInjector.injectMembers(instance);
    instance.loginController = loginControllerProvider.get();
    instance.discoveryController = discoveryControllerProvider.get();
  }
}
