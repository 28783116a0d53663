/*
 * Sets a CallForwardingResource's REST client and discovery controller from two providers. The
 * factory calls it on each new instance right after construction.
 */
package de.meldalio.tpd.sbp.tcs.settings.forwarding;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.discovery.DiscoveryController;
import de.meldalio.tpd.sbp.tcs.TcsRestClient;

import javax.inject.Provider;

public final class CallForwardingResource_MembersInjector implements MembersInjector<CallForwardingResource> {
  private final Provider<TcsRestClient> restClientProvider;
  private final Provider<DiscoveryController> discoveryControllerProvider;

  public CallForwardingResource_MembersInjector(Provider<TcsRestClient> restClientProvider, Provider<DiscoveryController> discoveryControllerProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled;
    // otherwise a null provider fails later, in injectMembers.
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
    assert discoveryControllerProvider != null;
    this.discoveryControllerProvider = discoveryControllerProvider;
  }

  @Override
  public void injectMembers(CallForwardingResource instance) {
    // A null instance fails here, before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are asked again on every injection, so each instance gets whatever the
    // providers return at that moment.
    instance.restClient = restClientProvider.get();
    instance.discoveryController = discoveryControllerProvider.get();
  }

  public static MembersInjector<CallForwardingResource> create(Provider<TcsRestClient> restClientProvider, Provider<DiscoveryController> discoveryControllerProvider) {
    return new CallForwardingResource_MembersInjector(restClientProvider, discoveryControllerProvider);
  }
}
