/*
 * Dagger Factory for ExternalStorageController: get creates the controller with its
 * package-private constructor and injects its ContentResolver before returning it. Each call
 * yields a new instance.
 */
package de.meldalio.tpd.sbp.controller;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ExternalStorageController_Factory implements Factory<ExternalStorageController> {
  private final MembersInjector<ExternalStorageController> membersInjector;

  public ExternalStorageController_Factory(
      MembersInjector<ExternalStorageController> membersInjector) {
    // This check only runs when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ExternalStorageController get() {
    ExternalStorageController instance = new ExternalStorageController();
    // Without this step contentResolver would still be null, and getFileName and getMimeType would
    // fail.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ExternalStorageController> create(
      MembersInjector<ExternalStorageController> membersInjector) {
    return new ExternalStorageController_Factory(membersInjector);
  }
}
