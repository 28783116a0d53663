/*
 * Dagger factory that creates a SyncEventHandler with its no-argument constructor and then runs
 * the members injector on it. Each get() returns a new, injected instance.
 */
package de.meldalio.tpd.sbp.sync;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SyncEventHandler_Factory 
  implements Factory
{
  
  private final MembersInjector membersInjector;
  
  public SyncEventHandler_Factory(MembersInjector membersInjector)
  {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory create(MembersInjector membersInjector)
  {
    return new SyncEventHandler_Factory(membersInjector);
  }

  @Override
  public Object get()
  {
    return newInstance();
  }

  public SyncEventHandler newInstance()
  {
    SyncEventHandler synceventhandler = new SyncEventHandler();
    // Without this step bus and the notification fields stay null and every notify method would
    // fail.
    membersInjector.injectMembers(synceventhandler);
    return synceventhandler;
  }
}
