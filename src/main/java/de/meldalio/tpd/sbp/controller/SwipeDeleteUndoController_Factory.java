/*
 * Dagger Factory for SwipeDeleteUndoController: get creates a controller with the package-private
 * constructor and injects its voicemail and undo controllers before returning it. Each call yields
 * a new controller with its own empty pendingDeletes set.
 */
package de.meldalio.tpd.sbp.controller;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SwipeDeleteUndoController_Factory
    implements Factory<SwipeDeleteUndoController> {
  private final MembersInjector<SwipeDeleteUndoController> membersInjector;

  public SwipeDeleteUndoController_Factory(
      MembersInjector<SwipeDeleteUndoController> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SwipeDeleteUndoController get() {
    SwipeDeleteUndoController instance = new SwipeDeleteUndoController();
    // delete and commit both use the injected controllers, so they must be set before the instance
    // is returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SwipeDeleteUndoController> create(
      MembersInjector<SwipeDeleteUndoController> membersInjector) {
    return new SwipeDeleteUndoController_Factory(membersInjector);
  }
}
