/*
 * Builds TemporaryAttachmentStorageController instances for Dagger. Each call to get constructs a
 * new controller through its package-private constructor and passes it to the stored members
 * injector, so application and contentResolver are set before the caller receives it.
 */
package de.meldalio.tpd.sbp.controller.share;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TemporaryAttachmentStorageController_Factory
    implements Factory<TemporaryAttachmentStorageController> {
  private final MembersInjector<TemporaryAttachmentStorageController> membersInjector;

  public TemporaryAttachmentStorageController_Factory(
      MembersInjector<TemporaryAttachmentStorageController> membersInjector) {
    // Enforced only when assertions are enabled; otherwise a null injector fails later inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public TemporaryAttachmentStorageController get() {
    TemporaryAttachmentStorageController instance = new TemporaryAttachmentStorageController();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TemporaryAttachmentStorageController> create(
      MembersInjector<TemporaryAttachmentStorageController> membersInjector) {
    return new TemporaryAttachmentStorageController_Factory(membersInjector);
  }
}
