/*
 * Supplies OutgoingCallBlockerResource instances to Dagger. get constructs one and passes it to
 * the members injector, which sets its REST client and discovery controller, so each call returns
 * a new, injected resource.
 */
package de.meldalio.tpd.sbp.tcs.settings.blocking;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OutgoingCallBlockerResource_Factory implements Factory<OutgoingCallBlockerResource> {
  private final MembersInjector<OutgoingCallBlockerResource> membersInjector;

  public OutgoingCallBlockerResource_Factory(MembersInjector<OutgoingCallBlockerResource> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public OutgoingCallBlockerResource get() {
    OutgoingCallBlockerResource resource = new OutgoingCallBlockerResource();
    membersInjector.injectMembers(resource);
    return resource;
  }

  public static Factory<OutgoingCallBlockerResource> create(MembersInjector<OutgoingCallBlockerResource> membersInjector) {
    return new OutgoingCallBlockerResource_Factory(membersInjector);
  }
}
