/*
 * Wires an existing VersionCheckController by setting its discoveryController field from a
 * provider, so the controller and its DiscoveryController can be created separately.
 */
package de.meldalio.tpd.sbp.discovery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VersionCheckController_MembersInjector
  implements MembersInjector<VersionCheckController>
{
  private final Provider<DiscoveryController> discoveryControllerProvider;

  public VersionCheckController_MembersInjector(Provider<DiscoveryController> discoveryControllerProvider)
  {
    assert (discoveryControllerProvider != null);
    this.discoveryControllerProvider = discoveryControllerProvider;
  }

  public static MembersInjector<VersionCheckController> create(Provider<DiscoveryController> discoveryControllerProvider)
  {
    return new VersionCheckController_MembersInjector(discoveryControllerProvider);
  }

  @Override
  public void injectMembers(VersionCheckController versionCheckController)
  {
    if (versionCheckController == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // If the provider hands out one shared DiscoveryController, version checks reuse its cached
    // discovery fetch instead of sending the request again.
    versionCheckController.discoveryController = this.discoveryControllerProvider.get();
  }
}
