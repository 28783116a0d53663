/*
 * Dagger factory that creates a SyncAuthAdapter with its no-argument constructor and then runs the
 * members injector on it, so each get() returns a new instance.
 */
package de.meldalio.tpd.sbp.sync;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SyncAuthAdapter_Factory 
  implements Factory
{
  
  private final MembersInjector membersInjector;
  
  public SyncAuthAdapter_Factory(MembersInjector membersInjector)
  {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory create(MembersInjector membersInjector)
  {
    return new SyncAuthAdapter_Factory(membersInjector);
  }

  @Override
  public Object get()
  {
    return newInstance();
  }

  public SyncAuthAdapter newInstance()
  {
    SyncAuthAdapter syncauthadapter = new SyncAuthAdapter();
    // Without this step tokenManager stays null and both adapter methods would fail.
    membersInjector.injectMembers(syncauthadapter);
    return syncauthadapter;
  }
}
