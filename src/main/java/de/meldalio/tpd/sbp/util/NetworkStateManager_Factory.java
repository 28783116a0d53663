/*
 * Dagger factory that builds a NetworkStateManager from the provided application and then runs the
 * members injector on it. Each get call creates a new instance, and injection replaces the content
 * resolver that the constructor set.
 */
package de.meldalio.tpd.sbp.util;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkStateManager_Factory implements Factory<NetworkStateManager> {
  private final MembersInjector<NetworkStateManager> membersInjector;
  private final Provider<Application> applicationProvider;

  public NetworkStateManager_Factory(
      MembersInjector<NetworkStateManager> membersInjector,
      Provider<Application> applicationProvider) {
    // These checks run only when assertions are enabled; otherwise a null argument is stored as
    // given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NetworkStateManager get() {
    NetworkStateManager instance =
        new NetworkStateManager(applicationProvider.get());
    // Injection must follow construction, because it fills application, which
    // observeConnectivityChanges reads.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NetworkStateManager> create(
      MembersInjector<NetworkStateManager> membersInjector,
      Provider<Application> applicationProvider) {
    return new NetworkStateManager_Factory(membersInjector, applicationProvider);
  }
}
