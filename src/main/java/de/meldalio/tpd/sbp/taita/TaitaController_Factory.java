/*
 * Creates a new TaitaController on each get call and fills its injected fields through the given
 * members injector before returning it.
 */
package de.meldalio.tpd.sbp.taita;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TaitaController_Factory implements Factory<TaitaController> {
  private final MembersInjector<TaitaController> membersInjector;

  public TaitaController_Factory(MembersInjector<TaitaController> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public TaitaController get() {
    return createController();
  }

  public TaitaController createController() {
    TaitaController instance = new TaitaController();

    // Injection runs before the instance is returned, so a caller never receives a controller with
    // unset dependencies. Each call builds a separate controller, so item lists and loading state
    // are not shared between the instances this factory makes.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TaitaController> create(MembersInjector<TaitaController> membersInjector) {
    return new TaitaController_Factory(membersInjector);
  }
}
