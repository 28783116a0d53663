/*
 * Sets the single injected field of GcmNotificationUtils, its PreferenceHelper, from a provider.
 * GcmNotificationUtils_Factory calls it right after construction; until then the object cannot
 * read or write its stored sync start time.
 */
package de.meldalio.tpd.sbp.gcm;

import dagger.MembersInjector;

import de.meldalio.tpd.vvm.commons.preference.PreferenceHelper;

import javax.inject.Provider;

public final class GcmNotificationUtils_MembersInjector implements MembersInjector<GcmNotificationUtils> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public GcmNotificationUtils_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {  
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<GcmNotificationUtils> create(Provider<PreferenceHelper> preferenceHelperProvider) {  
      return new GcmNotificationUtils_MembersInjector( preferenceHelperProvider);
  }

  @Override
  public void injectMembers(GcmNotificationUtils instance) {
    // A null instance is rejected up front, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferenceHelper = preferenceHelperProvider.get();
  }
}
