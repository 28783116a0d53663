/*
 * Creates a new TcsRestClient on every get by calling its package-private constructor. It then
 * lets the members injector set authClient and gson.
 */
package de.meldalio.tpd.sbp.tcs;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TcsRestClient_Factory implements Factory<TcsRestClient> {
  private final MembersInjector<TcsRestClient> membersInjector;

  public TcsRestClient_Factory(MembersInjector<TcsRestClient> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public TcsRestClient get() {
    return createInstance();
  }

  public TcsRestClient createInstance() {
    TcsRestClient instance = new TcsRestClient();
    // Injection must follow construction, because the client's fields stay unset until this runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TcsRestClient> create(MembersInjector<TcsRestClient> membersInjector) {
    return new TcsRestClient_Factory(membersInjector);
  }

}
