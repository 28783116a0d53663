/*
 * Assigns the controller's resource field from a Provider, since the controller has no constructor
 * parameters to receive it. The provider is asked on each injectMembers call, so whether
 * controllers share one resource depends on the provider.
 */
package de.meldalio.tpd.sbp.tcs.settings.blocking;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutgoingCallBlockerController_MembersInjector implements MembersInjector<OutgoingCallBlockerController> {
  private final Provider<OutgoingCallBlockerResource> resourceProvider;

  public OutgoingCallBlockerController_MembersInjector(Provider<OutgoingCallBlockerResource> resourceProvider) {
    assert resourceProvider != null;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public void injectMembers(OutgoingCallBlockerController instance) {
    // Rejects null with an explicit message before the field assignment below would throw.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.resource = resourceProvider.get();
  }

  public static MembersInjector<OutgoingCallBlockerController> create(Provider<OutgoingCallBlockerResource> resourceProvider) {
    return new OutgoingCallBlockerController_MembersInjector(resourceProvider);
  }
}
