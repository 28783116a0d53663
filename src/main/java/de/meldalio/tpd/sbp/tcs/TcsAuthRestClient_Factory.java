/*
 * Builds TcsAuthRestClient instances for the dependency graph. Each get call constructs a new
 * client with its no-argument constructor and then hands it to the members injector, which fills
 * in its fields.
 */
package de.meldalio.tpd.sbp.tcs;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TcsAuthRestClient_Factory implements Factory<TcsAuthRestClient> {
  private final MembersInjector<TcsAuthRestClient> membersInjector;

  public TcsAuthRestClient_Factory(MembersInjector<TcsAuthRestClient> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public TcsAuthRestClient get() {
    return createInstance();
  }

  public TcsAuthRestClient createInstance() {
    TcsAuthRestClient instance = new TcsAuthRestClient();
    // Fields are filled after construction, never inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TcsAuthRestClient> create(
      MembersInjector<TcsAuthRestClient> membersInjector) {
    return new TcsAuthRestClient_Factory(membersInjector);
  }

}
