/*
 * Builds DiscoveryResource instances for the injector: get creates a new object through the
 * package-private constructor, then hands it to the members injector, which sets its environment
 * and HTTP client before it is returned.
 */
package de.meldalio.tpd.sbp.discovery;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DiscoveryResource_Factory
  implements Factory<DiscoveryResource>
{
  private final MembersInjector<DiscoveryResource> discoveryResourceMembersInjector;

  public DiscoveryResource_Factory(MembersInjector<DiscoveryResource> membersInjector)
  {
    assert (membersInjector != null);
    this.discoveryResourceMembersInjector = membersInjector;
  }

  public static Factory<DiscoveryResource> create(MembersInjector<DiscoveryResource> membersInjector)
  {
    return new DiscoveryResource_Factory(membersInjector);
  }

  @Override
  public DiscoveryResource get()
  {
    return createInstance();
  }

  public DiscoveryResource createInstance()
  {
    DiscoveryResource discoveryResource = new DiscoveryResource();
    // Without this step fetchValues would find environment and httpClient still null.
    this.discoveryResourceMembersInjector.injectMembers(discoveryResource);
    return discoveryResource;
  }
}
