/*
 * Fills the application and preferenceHelper fields of a SyncScheduler from two providers, casting
 * each value to the field's type. The matching factory calls it right after construction. The
 * fields are package-private, so the injector has to sit in the same package.
 */
package de.meldalio.tpd.sbp.sync;

import android.app.Application;

import dagger.MembersInjector;

import de.meldalio.tpd.vvm.commons.preference.PreferenceHelper;

import javax.inject.Provider;

public final class SyncScheduler_MembersInjector 
  implements MembersInjector
{
  
  private final Provider applicationProvider;
  private final Provider preferenceHelperProvider;
  
  /**
   * Both providers must be non-null. The asserts check this only when assertions are enabled.
   */
  public SyncScheduler_MembersInjector(Provider applicationProvider, Provider preferenceHelperProvider)
  {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector create(Provider applicationProvider, Provider preferenceHelperProvider)
  {
    return new SyncScheduler_MembersInjector(applicationProvider, preferenceHelperProvider);
  }

  public void injectMembers(SyncScheduler instance)
  {
    // A null instance throws NullPointerException before any provider is called.
    if (instance == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else
    {
      instance.application = (Application)applicationProvider.get();
      instance.preferenceHelper = (PreferenceHelper)preferenceHelperProvider.get();
      return;
    }
  }

  @Override
  public void injectMembers(Object instance)
  {
    // Bridges the raw MembersInjector interface. A non-SyncScheduler argument throws
    // ClassCastException.
    injectMembers((SyncScheduler)instance);
  }
}
