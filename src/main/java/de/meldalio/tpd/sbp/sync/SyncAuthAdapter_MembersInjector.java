/*
 * Injects a SyncAuthAdapter in two steps. The delegated members injector runs on the instance
 * first, then the tokenManager field is set from its provider, cast to TokenManagerAdapter.
 */
package de.meldalio.tpd.sbp.sync;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.auth.TokenManagerAdapter;

import javax.inject.Provider;

public final class SyncAuthAdapter_MembersInjector 
  implements MembersInjector
{
  
  private final MembersInjector membersInjector;
  private final Provider tokenManagerProvider;
  
  /**
   * Both arguments must be non-null. The asserts check this only when assertions are enabled.
   */
  public SyncAuthAdapter_MembersInjector(MembersInjector membersInjector, Provider tokenManagerProvider)
  {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert tokenManagerProvider != null;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  public static MembersInjector create(MembersInjector membersInjector, Provider tokenManagerProvider)
  {
    return new SyncAuthAdapter_MembersInjector(membersInjector, tokenManagerProvider);
  }

  public void injectMembers(SyncAuthAdapter instance)
  {
    if (instance == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else
    {
      // The delegate runs first, and the adapter's own field is assigned afterwards.
      membersInjector.injectMembers(instance);
      instance.tokenManager = (TokenManagerAdapter)tokenManagerProvider.get();
      return;
    }
  }

  @Override
  public void injectMembers(Object instance)
  {
    // A non-SyncAuthAdapter argument throws ClassCastException.
    injectMembers((SyncAuthAdapter)instance);
  }
}
