/*
 * Fills the token manager and HTTP client fields of an existing TcsAuthRestClient from two
 * providers, calling each provider's get on every injectMembers call.
 */
package de.meldalio.tpd.sbp.tcs;

import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.auth.TokenManagerAdapter;

import javax.inject.Provider;

public final class TcsAuthRestClient_MembersInjector implements MembersInjector<TcsAuthRestClient> {
  private final Provider<TokenManagerAdapter> tokenManagerProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  public TcsAuthRestClient_MembersInjector(Provider<TokenManagerAdapter> tokenManagerProvider, Provider<OkHttpClient> httpClientProvider) {
    // Null providers are rejected only when Java assertions are enabled; otherwise a null is
    // stored and fails with a NullPointerException at injection time.
    assert tokenManagerProvider != null;
    this.tokenManagerProvider = tokenManagerProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public void injectMembers(TcsAuthRestClient instance) {
    // A null target fails fast with a clear message instead of a bare NullPointerException on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tokenManager = tokenManagerProvider.get();
    instance.httpClient = httpClientProvider.get();
  }

  public static MembersInjector<TcsAuthRestClient> create(Provider<TokenManagerAdapter> tokenManagerProvider, Provider<OkHttpClient> httpClientProvider) {
    return new TcsAuthRestClient_MembersInjector(tokenManagerProvider, httpClientProvider);
  }

}
