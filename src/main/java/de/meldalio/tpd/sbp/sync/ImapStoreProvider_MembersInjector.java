/*
 * Fills the application, environment and discovery controller fields of an ImapStoreProvider from
 * three providers, casting each provided value to the field's type. The factory calls it right
 * after construction. The fields are package-private, so the injector has to sit in the same
 * package.
 */
package de.meldalio.tpd.sbp.sync;

import android.app.Application;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.Environment;
import de.meldalio.tpd.sbp.discovery.DiscoveryController;

import javax.inject.Provider;

public final class ImapStoreProvider_MembersInjector 
  implements MembersInjector
{
  
  private final Provider applicationProvider;
  private final Provider environmentProvider;
  private final Provider discoveryControllerProvider;
  
  /**
   * Each provider must be non-null. The asserts check this only when assertions are enabled.
   */
  public ImapStoreProvider_MembersInjector(Provider applicationProvider, Provider environmentProvider, Provider discoveryControllerProvider)
  {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert environmentProvider != null;
    this.environmentProvider = environmentProvider;
    assert discoveryControllerProvider != null;
    this.discoveryControllerProvider = discoveryControllerProvider;
  }

  public static MembersInjector create(Provider applicationProvider, Provider environmentProvider, Provider discoveryControllerProvider)
  {
    return new ImapStoreProvider_MembersInjector(applicationProvider, environmentProvider, discoveryControllerProvider);
  }

  public void injectMembers(ImapStoreProvider instance)
  {
    // A null instance throws NullPointerException before any provider is called.
    if (instance == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else
    {
      // Whether each get() returns a new or a shared object depends on the provider's binding.
      instance.application = (Application)applicationProvider.get();
      instance.environment = (Environment)environmentProvider.get();
      instance.discoveryController = (DiscoveryController)discoveryControllerProvider.get();
      return;
    }
  }

  @Override
  public void injectMembers(Object instance)
  {
    // Bridges the raw MembersInjector interface. An argument that is not an ImapStoreProvider
    // throws ClassCastException.
    injectMembers((ImapStoreProvider)instance);
  }
}
