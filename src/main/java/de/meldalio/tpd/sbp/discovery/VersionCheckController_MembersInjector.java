package de.meldalio.tpd.sbp.discovery;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills in the package-visible discoveryController field; making that field private would break
 * this class.
 */
public final class VersionCheckController_MembersInjector
  implements MembersInjector<VersionCheckController>
{
  private final Provider<DiscoveryController> discoveryControllerProvider;

  public VersionCheckController_MembersInjector(Provider<DiscoveryController> paramProvider)
  {
    assert (paramProvider != null);
    this.discoveryControllerProvider = paramProvider;
  }

  public static MembersInjector<VersionCheckController> create(Provider<DiscoveryController> paramProvider)
  {
    return new VersionCheckController_MembersInjector(paramProvider);
  }

  @Override
  public void injectMembers(VersionCheckController paramVersionCheckController)
  {
    if (paramVersionCheckController == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Uses whatever instance the provider gives; the discovery cache is shared only when that
    // instance is shared.
    paramVersionCheckController.discoveryController = ((DiscoveryController)this.discoveryControllerProvider.get());
  }
}
