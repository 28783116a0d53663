/*
 * Sets authClient and gson on an existing TcsRestClient, pulling each one from its provider on
 * every injectMembers call.
 */
package de.meldalio.tpd.sbp.tcs;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TcsRestClient_MembersInjector implements MembersInjector<TcsRestClient> {
  private final Provider<TcsAuthRestClient> authClientProvider;

  private final Provider<Gson> gsonProvider;

  public TcsRestClient_MembersInjector(Provider<TcsAuthRestClient> authClientProvider, Provider<Gson> gsonProvider) {
    // These null checks run only when Java assertions are enabled.
    assert authClientProvider != null;
    this.authClientProvider = authClientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(TcsRestClient instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in place, so the instance passed in is the one that becomes usable. A
    // null instance is rejected before either provider is asked.
    instance.authClient = authClientProvider.get();
    instance.gson = gsonProvider.get();
  }

  public static MembersInjector<TcsRestClient> create(Provider<TcsAuthRestClient> authClientProvider, Provider<Gson> gsonProvider) {
    return new TcsRestClient_MembersInjector(authClientProvider, gsonProvider);
  }

}
