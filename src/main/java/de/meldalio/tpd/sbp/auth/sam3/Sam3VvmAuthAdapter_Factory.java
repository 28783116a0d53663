/*
 * Dagger Factory for Sam3VvmAuthAdapter: get builds a new adapter with the package-private
 * constructor and runs the members injector on it, so every call returns a separate, fully
 * injected instance.
 */
package de.meldalio.tpd.sbp.auth.sam3;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class Sam3VvmAuthAdapter_Factory implements Factory<Sam3VvmAuthAdapter> {
  private final MembersInjector<Sam3VvmAuthAdapter> membersInjector;

  public Sam3VvmAuthAdapter_Factory(MembersInjector<Sam3VvmAuthAdapter> membersInjector) {
    // The assert only runs when the JVM has assertions enabled; otherwise a null injector fails
    // later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Sam3VvmAuthAdapter get() {
    Sam3VvmAuthAdapter instance = new Sam3VvmAuthAdapter();
    // Injection must happen before the adapter is returned, because its tokenManager field stays
    // null until then.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<Sam3VvmAuthAdapter> create(
      MembersInjector<Sam3VvmAuthAdapter> membersInjector) {
    return new Sam3VvmAuthAdapter_Factory(membersInjector);
  }
}
