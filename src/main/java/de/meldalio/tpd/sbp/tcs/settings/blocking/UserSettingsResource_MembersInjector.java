/*
 * Fills the REST client and discovery controller fields of UserSettingsResource from providers,
 * since its constructor takes no arguments. Each injectMembers call asks both providers again.
 */
package de.meldalio.tpd.sbp.tcs.settings.blocking;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.discovery.DiscoveryController;
import de.meldalio.tpd.sbp.tcs.TcsRestClient;

import javax.inject.Provider;

public final class UserSettingsResource_MembersInjector implements MembersInjector<UserSettingsResource> {
  private final Provider<TcsRestClient> restClientProvider;
  private final Provider<DiscoveryController> discoveryControllerProvider;

  public UserSettingsResource_MembersInjector(
      Provider<TcsRestClient> restClientProvider,
      Provider<DiscoveryController> discoveryControllerProvider) {
    // Only checked when assertions are enabled; otherwise a null provider is caught at injection.
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
    assert discoveryControllerProvider != null;
    this.discoveryControllerProvider = discoveryControllerProvider;
  }

  @Override
  public void injectMembers(UserSettingsResource instance) {
    // Rejects null with an explicit message before the field assignments below would throw.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are needed, because each resource method resolves its URL through discovery and
    // then calls the REST client.
    instance.restClient = restClientProvider.get();
    instance.discoveryController = discoveryControllerProvider.get();
  }

  public static MembersInjector<UserSettingsResource> create(
      Provider<TcsRestClient> restClientProvider,
      Provider<DiscoveryController> discoveryControllerProvider) {
    return new UserSettingsResource_MembersInjector(restClientProvider, discoveryControllerProvider);
  }
}
