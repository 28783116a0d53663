/*
 * Builds ShareMessageController instances for Dagger. Each call to get constructs a fresh
 * controller and hands it to the stored members injector, which fills both fields before the
 * controller is returned.
 */
package de.meldalio.tpd.sbp.controller.share;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ShareMessageController_Factory implements Factory<ShareMessageController> {
  private final MembersInjector<ShareMessageController> membersInjector;

  public ShareMessageController_Factory(
      MembersInjector<ShareMessageController> membersInjector) {
    // This check runs only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ShareMessageController get() {
    ShareMessageController instance = new ShareMessageController();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShareMessageController> create(
      MembersInjector<ShareMessageController> membersInjector) {
    return new ShareMessageController_Factory(membersInjector);
  }
}
