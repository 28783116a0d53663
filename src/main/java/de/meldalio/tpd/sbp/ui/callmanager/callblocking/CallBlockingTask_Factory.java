/*
 * Supplies CallBlockingTask instances for Dagger. Each get call builds a new task with the
 * package-private constructor and has the members injector fill its fields before returning it.
 */
package de.meldalio.tpd.sbp.ui.callmanager.callblocking;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CallBlockingTask_Factory implements Factory<CallBlockingTask> {
  private final MembersInjector<CallBlockingTask> membersInjector;

  public CallBlockingTask_Factory(MembersInjector<CallBlockingTask> membersInjector) {
    // This null check only runs when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CallBlockingTask get() {
    return newInstance();
  }

  public static Factory<CallBlockingTask> create(MembersInjector<CallBlockingTask> membersInjector) {
    return new CallBlockingTask_Factory(membersInjector);
  }

  public CallBlockingTask newInstance() {
    CallBlockingTask task = new CallBlockingTask();
    membersInjector.injectMembers(task);
    return task;
  }
}
