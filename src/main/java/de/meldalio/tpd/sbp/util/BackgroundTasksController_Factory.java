/*
 * Dagger factory singleton that builds a new BackgroundTasksController, and so a new thread, on
 * each get call.
 */
package de.meldalio.tpd.sbp.util;

import dagger.internal.Factory;

public enum BackgroundTasksController_Factory implements Factory<BackgroundTasksController> {
  INSTANCE;

  @Override
  public BackgroundTasksController get() {
    return new BackgroundTasksController();
  }

  public static Factory<BackgroundTasksController> create() {
    return INSTANCE;
  }
}
