/*
 * Fills the two package-private fields of OutgoingCallBlockerResource from providers, because its
 * constructor takes no arguments. Both providers are asked again for each instance injected.
 */
package de.meldalio.tpd.sbp.tcs.settings.blocking;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.discovery.DiscoveryController;
import de.meldalio.tpd.sbp.tcs.TcsRestClient;

import javax.inject.Provider;

public final class OutgoingCallBlockerResource_MembersInjector implements MembersInjector<OutgoingCallBlockerResource> {
  private final Provider<TcsRestClient> restClientProvider;
  private final Provider<DiscoveryController> discoveryControllerProvider;

  public OutgoingCallBlockerResource_MembersInjector(
      Provider<TcsRestClient> restClientProvider,
      Provider<DiscoveryController> discoveryControllerProvider) {
    // These asserts only run with -ea; without it a null provider fails at injection time instead.
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
    assert discoveryControllerProvider != null;
    this.discoveryControllerProvider = discoveryControllerProvider;
  }

  @Override
  public void injectMembers(OutgoingCallBlockerResource instance) {
    // Rejects null with an explicit message before the field assignments below would throw.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields must be set, since every resource method reads the discovery controller first
    // and then the REST client.
    instance.restClient = restClientProvider.get();
    instance.discoveryController = discoveryControllerProvider.get();
  }

  public static MembersInjector<OutgoingCallBlockerResource> create(
      Provider<TcsRestClient> restClientProvider,
      Provider<DiscoveryController> discoveryControllerProvider) {
    return new OutgoingCallBlockerResource_MembersInjector(
        restClientProvider, discoveryControllerProvider);
  }
}
