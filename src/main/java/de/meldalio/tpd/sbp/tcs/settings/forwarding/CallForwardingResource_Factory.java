/*
 * Dagger factory that creates a CallForwardingResource with its no-argument constructor and passes
 * it straight to the members injector, so every get() returns a new instance with its fields
 * filled.
 */
package de.meldalio.tpd.sbp.tcs.settings.forwarding;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CallForwardingResource_Factory implements Factory<CallForwardingResource> {
  private final MembersInjector<CallForwardingResource> membersInjector;

  public CallForwardingResource_Factory(MembersInjector<CallForwardingResource> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CallForwardingResource get() {
    CallForwardingResource instance = new CallForwardingResource();
    // Injection must come after construction, so the constructor cannot use restClient or
    // discoveryController.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CallForwardingResource> create(MembersInjector<CallForwardingResource> membersInjector) {
    return new CallForwardingResource_Factory(membersInjector);
  }
}
