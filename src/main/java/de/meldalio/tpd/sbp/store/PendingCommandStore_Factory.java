/*
 * Dagger factory that builds a new PendingCommandStore on each get(), casting the value from the
 * injected provider to Application.
 */
package de.meldalio.tpd.sbp.store;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingCommandStore_Factory 
  implements Factory
{
  
  private final Provider applicationProvider;
  
  public PendingCommandStore_Factory(Provider applicationProvider)
  {
    // The assert only runs when assertions are enabled. Otherwise a null provider fails later, in
    // newInstance.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  public static Factory create(Provider applicationProvider)
  {
    return new PendingCommandStore_Factory(applicationProvider);
  }

  @Override
  public Object get()
  {
    return newInstance();
  }

  public PendingCommandStore newInstance()
  {
    return new PendingCommandStore((Application)(applicationProvider.get()));
  }
}
