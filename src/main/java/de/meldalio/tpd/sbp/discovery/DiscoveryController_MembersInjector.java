/*
 * Fills the resource field of an already constructed DiscoveryController from a provider, so the
 * controller can be created first and wired afterwards.
 */
package de.meldalio.tpd.sbp.discovery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoveryController_MembersInjector
  implements MembersInjector<DiscoveryController>
{
  private final Provider<DiscoveryResource> resourceProvider;

  public DiscoveryController_MembersInjector(Provider<DiscoveryResource> resourceProvider)
  {
    assert (resourceProvider != null);
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<DiscoveryController> create(Provider<DiscoveryResource> resourceProvider)
  {
    return new DiscoveryController_MembersInjector(resourceProvider);
  }

  @Override
  public void injectMembers(DiscoveryController discoveryController)
  {
    if (discoveryController == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // The provider is asked on every injection; whether each controller gets its own resource
    // depends on how that provider is bound.
    discoveryController.resource = this.resourceProvider.get();
  }
}
