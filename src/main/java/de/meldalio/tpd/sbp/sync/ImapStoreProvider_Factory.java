/*
 * Dagger factory that creates an ImapStoreProvider with its no-argument constructor and then has
 * the members injector fill its fields. Each get() returns a new, injected instance.
 */
package de.meldalio.tpd.sbp.sync;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ImapStoreProvider_Factory 
  implements Factory
{
  
  private final MembersInjector membersInjector;
  
  public ImapStoreProvider_Factory(MembersInjector membersInjector)
  {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory create(MembersInjector membersInjector)
  {
    return new ImapStoreProvider_Factory(membersInjector);
  }

  @Override
  public Object get()
  {
    return newInstance();
  }

  public ImapStoreProvider newInstance()
  {
    ImapStoreProvider imapstoreprovider = new ImapStoreProvider();
    // Must run before returning, since the fields that getStore reads stay null until injection.
    membersInjector.injectMembers(imapstoreprovider);
    return imapstoreprovider;
  }
}
