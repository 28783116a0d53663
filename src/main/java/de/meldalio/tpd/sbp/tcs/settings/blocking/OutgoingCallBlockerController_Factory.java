/*
 * Supplies OutgoingCallBlockerController instances to Dagger. get creates one through the
 * package-private constructor and then hands it to the members injector, which fills its resource
 * field. Each call returns a separate, injected controller.
 */
package de.meldalio.tpd.sbp.tcs.settings.blocking;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OutgoingCallBlockerController_Factory implements Factory<OutgoingCallBlockerController> {
  private final MembersInjector<OutgoingCallBlockerController> membersInjector;

  public OutgoingCallBlockerController_Factory(MembersInjector<OutgoingCallBlockerController> membersInjector) {
    // The assert only runs when assertions are enabled with -ea; otherwise a null injector fails
    // later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public OutgoingCallBlockerController get() {
    OutgoingCallBlockerController controller = new OutgoingCallBlockerController();
    membersInjector.injectMembers(controller);
    return controller;
  }

  public static Factory<OutgoingCallBlockerController> create(MembersInjector<OutgoingCallBlockerController> membersInjector) {
    return new OutgoingCallBlockerController_Factory(membersInjector);
  }
}
