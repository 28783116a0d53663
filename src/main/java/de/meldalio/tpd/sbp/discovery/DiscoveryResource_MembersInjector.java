package de.meldalio.tpd.sbp.discovery;

import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.Environment;

import javax.inject.Provider;

/**
 * Fills in the package-visible environment and httpClient fields from their providers.
 */
public final class DiscoveryResource_MembersInjector
  implements MembersInjector<DiscoveryResource>
{
  private final Provider<Environment> environmentProvider;
  private final Provider<OkHttpClient> httpClientProvider;

  public DiscoveryResource_MembersInjector(Provider<Environment> paramProvider, Provider<OkHttpClient> paramProvider1)
  {
    // Assertion only; with assertions off a null provider fails when a member is injected.
    assert (paramProvider != null);
    this.environmentProvider = paramProvider;
    assert (paramProvider1 != null);
    this.httpClientProvider = paramProvider1;
  }

  public static MembersInjector<DiscoveryResource> create(Provider<Environment> paramProvider, Provider<OkHttpClient> paramProvider1)
  {
    return new DiscoveryResource_MembersInjector(paramProvider, paramProvider1);
  }

  @Override
  public void injectMembers(DiscoveryResource paramDiscoveryResource)
  {
    if (paramDiscoveryResource == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Both providers are asked again on each injection, so scoping decides whether instances are
    // shared.
    paramDiscoveryResource.environment = ((Environment)this.environmentProvider.get());
    paramDiscoveryResource.httpClient = ((OkHttpClient)this.httpClientProvider.get());
  }
}
