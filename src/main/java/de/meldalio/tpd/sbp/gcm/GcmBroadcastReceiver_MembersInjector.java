/*
 * Fills the two injected fields of GcmBroadcastReceiver from providers, after first running the
 * injector for its WakefulBroadcastReceiver superclass. The constructor and create only keep the
 * three collaborators. The work happens in injectMembers, which the receiver triggers on itself at
 * the start of onReceive.
 */
package de.meldalio.tpd.sbp.gcm;

import android.support.v4.content.WakefulBroadcastReceiver;

import dagger.MembersInjector;

import de.meldalio.tpd.vvm.commons.preference.PreferenceHelper;

import javax.inject.Provider;

public final class GcmBroadcastReceiver_MembersInjector implements MembersInjector<GcmBroadcastReceiver> {
  private final MembersInjector<WakefulBroadcastReceiver> membersInjector;
  private final Provider<PreferenceHelper> preferenceHelperProvider;
  private final Provider<GcmNotificationUtils> notificationUtilsProvider;

  public GcmBroadcastReceiver_MembersInjector(MembersInjector<WakefulBroadcastReceiver> membersInjector, Provider<PreferenceHelper> preferenceHelperProvider, Provider<GcmNotificationUtils> notificationUtilsProvider) {  
    // These asserts only check when the JVM runs with assertions enabled; otherwise a null
    // provider is stored and surfaces as a NullPointerException on the first injection.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;  
    assert notificationUtilsProvider != null;
    this.notificationUtilsProvider = notificationUtilsProvider;
  }

  public static MembersInjector<GcmBroadcastReceiver> create(MembersInjector<WakefulBroadcastReceiver> membersInjector, Provider<PreferenceHelper> preferenceHelperProvider, Provider<GcmNotificationUtils> notificationUtilsProvider) {  
      return new GcmBroadcastReceiver_MembersInjector( membersInjector, preferenceHelperProvider, notificationUtilsProvider);
  }

  @Override
  public void injectMembers(GcmBroadcastReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass injection runs first, and each provider's get() is called once per injectMembers
    // call, so every receiver instance gets its own lookup.
    membersInjector.injectMembers(instance);
    instance.preferenceHelper = preferenceHelperProvider.get();
    instance.notificationUtils = notificationUtilsProvider.get();
  }
}
