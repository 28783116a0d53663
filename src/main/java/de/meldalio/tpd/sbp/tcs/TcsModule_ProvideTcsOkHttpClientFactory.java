/*
 * Supplies an OkHttpClient to the dependency graph by calling TcsModule.createOkHttpClient with a
 * DiscoveryController taken from its provider. Every get builds a new client.
 */
package de.meldalio.tpd.sbp.tcs;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

import de.meldalio.tpd.sbp.discovery.DiscoveryController;

import javax.inject.Provider;

public final class TcsModule_ProvideTcsOkHttpClientFactory implements Factory<OkHttpClient> {
  private final TcsModule module;

  private final Provider<DiscoveryController> discoveryControllerProvider;

  public TcsModule_ProvideTcsOkHttpClientFactory(TcsModule module, Provider<DiscoveryController> discoveryControllerProvider) {
    // These null checks run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert discoveryControllerProvider != null;
    this.discoveryControllerProvider = discoveryControllerProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public OkHttpClient provideOkHttpClient() {
    OkHttpClient provided = module.createOkHttpClient(discoveryControllerProvider.get());
    // A null from the module method becomes an immediate error rather than being handed to
    // dependants.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(TcsModule module, Provider<DiscoveryController> discoveryControllerProvider) {
    return new TcsModule_ProvideTcsOkHttpClientFactory(module, discoveryControllerProvider);
  }

}
