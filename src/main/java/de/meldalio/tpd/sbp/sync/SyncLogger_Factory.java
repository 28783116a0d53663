/*
 * Singleton enum factory whose get() returns a new SyncLogger on each call, with no members
 * injection.
 */
package de.meldalio.tpd.sbp.sync;

import dagger.internal.Factory;

public enum SyncLogger_Factory 
  implements Factory
{
  
  INSTANCE;

  public static Factory create()
  {
    return INSTANCE;
  }

  @Override
  public Object get()
  {
    return newInstance();
  }

  public SyncLogger newInstance()
  {
    return new SyncLogger();
  }
}
