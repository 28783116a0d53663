/*
 * Sets the environment and HTTP client fields of an existing DiscoveryResource, each from its own
 * provider, so fetchValues has the source of the discovery URL and the client it sends the request
 * with.
 */
package de.meldalio.tpd.sbp.discovery;

import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.Environment;

import javax.inject.Provider;

public final class DiscoveryResource_MembersInjector
  implements MembersInjector<DiscoveryResource>
{
  private final Provider<Environment> environmentProvider;
  private final Provider<OkHttpClient> httpClientProvider;

  public DiscoveryResource_MembersInjector(Provider<Environment> environmentProvider, Provider<OkHttpClient> httpClientProvider)
  {
    assert (environmentProvider != null);
    this.environmentProvider = environmentProvider;
    assert (httpClientProvider != null);
    this.httpClientProvider = httpClientProvider;
  }

  public static MembersInjector<DiscoveryResource> create(Provider<Environment> environmentProvider, Provider<OkHttpClient> httpClientProvider)
  {
    return new DiscoveryResource_MembersInjector(environmentProvider, httpClientProvider);
  }

  @Override
  public void injectMembers(DiscoveryResource discoveryResource)
  {
    // A null target is rejected with an explicit message instead of failing on the first field
    // write.
    if (discoveryResource == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Both providers are queried on each injection, environment first and then the client; if
    // either get throws, the resource is left partly filled.
    discoveryResource.environment = this.environmentProvider.get();
    discoveryResource.httpClient = this.httpClientProvider.get();
  }
}
