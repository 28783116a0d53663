/*
 * Fills a UserController's restClientLazy, discoveryController and gson fields from three
 * providers. The REST client provider is wrapped in a lazy holder instead of being called, while
 * the other two providers are queried during injection.
 */
package de.meldalio.tpd.sbp.tcs.user;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheckLazy;

import de.meldalio.tpd.sbp.discovery.DiscoveryController;
import de.meldalio.tpd.sbp.tcs.TcsRestClient;

import javax.inject.Provider;

public final class UserController_MembersInjector implements MembersInjector<UserController> {
  private final Provider<TcsRestClient> lazyRestClientProvider;
  private final Provider<DiscoveryController> discoveryControllerProvider;
  private final Provider<Gson> gsonProvider;

  public UserController_MembersInjector(Provider<TcsRestClient> lazyRestClientProvider, Provider<DiscoveryController> discoveryControllerProvider, Provider<Gson> gsonProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert lazyRestClientProvider != null;
    this.lazyRestClientProvider = lazyRestClientProvider;
    assert discoveryControllerProvider != null;
    this.discoveryControllerProvider = discoveryControllerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(UserController instance) {
    // A null instance fails here, before any provider or lazy wrapper is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheckLazy calls the provider only on its first get() and returns the same client after
    // that, so injecting the controller does not create the REST client.
    instance.restClientLazy = DoubleCheckLazy.create(lazyRestClientProvider);
    instance.discoveryController = discoveryControllerProvider.get();
    instance.gson = gsonProvider.get();
  }

  public static MembersInjector<UserController> create(Provider<TcsRestClient> lazyRestClientProvider, Provider<DiscoveryController> discoveryControllerProvider, Provider<Gson> gsonProvider) {
    return new UserController_MembersInjector(lazyRestClientProvider, discoveryControllerProvider, gsonProvider);
  }
}
