/*
 * Builds a CallForwardingTask for each get call: a new instance from the package-private
 * constructor, filled by the members injector, so no two callers share one task.
 */
package de.meldalio.tpd.sbp.ui.callmanager.callforwarding;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CallForwardingTask_Factory implements Factory<CallForwardingTask> {
  private final MembersInjector<CallForwardingTask> membersInjector;

  public CallForwardingTask_Factory(MembersInjector<CallForwardingTask> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CallForwardingTask get() {
    CallForwardingTask task = new CallForwardingTask();
    membersInjector.injectMembers(task);
    return task;
  }

  public static Factory<CallForwardingTask> create(MembersInjector<CallForwardingTask> membersInjector) {  
      return new CallForwardingTask_Factory(membersInjector);  
  }
}
