/*
 * Dagger factory that creates a SyncScheduler with its no-argument constructor and then runs the
 * members injector on it, so each get() returns a new instance.
 */
package de.meldalio.tpd.sbp.sync;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SyncScheduler_Factory 
  implements Factory
{
  
  private final MembersInjector membersInjector;
  
  public SyncScheduler_Factory(MembersInjector membersInjector)
  {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory create(MembersInjector membersInjector)
  {
    return new SyncScheduler_Factory(membersInjector);
  }

  @Override
  public Object get()
  {
    return newInstance();
  }

  public SyncScheduler newInstance()
  {
    SyncScheduler syncscheduler = new SyncScheduler();
    // Without this step application and preferenceHelper stay null and scheduling would fail.
    membersInjector.injectMembers(syncscheduler);
    return syncscheduler;
  }
}
