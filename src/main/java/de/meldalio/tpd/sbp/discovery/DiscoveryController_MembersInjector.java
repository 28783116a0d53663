package de.meldalio.tpd.sbp.discovery;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the package-visible resource field; the field must stay non-private for this assignment to
 * compile.
 */
public final class DiscoveryController_MembersInjector
  implements MembersInjector<DiscoveryController>
{
  private final Provider<DiscoveryResource> resourceProvider;

  public DiscoveryController_MembersInjector(Provider<DiscoveryResource> paramProvider)
  {
    assert (paramProvider != null);
    this.resourceProvider = paramProvider;
  }

  public static MembersInjector<DiscoveryController> create(Provider<DiscoveryResource> paramProvider)
  {
    return new DiscoveryController_MembersInjector(paramProvider);
  }

  @Override
  public void injectMembers(DiscoveryController paramDiscoveryController)
  {
    // Fails fast with a clear message instead of a bare NullPointerException on the field write.
    if (paramDiscoveryController == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Takes a resource from the provider on every injection.
    paramDiscoveryController.resource = ((DiscoveryResource)this.resourceProvider.get());
  }
}
