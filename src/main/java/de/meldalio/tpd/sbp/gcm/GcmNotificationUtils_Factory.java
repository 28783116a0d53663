/*
 * Builds a GcmNotificationUtils by calling its no-argument constructor, which fixes the ten-minute
 * timeout. It then hands the new object to the members injector to set its PreferenceHelper.
 */
package de.meldalio.tpd.sbp.gcm;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class GcmNotificationUtils_Factory implements Factory<GcmNotificationUtils> {
  private final MembersInjector<GcmNotificationUtils> membersInjector;

  public GcmNotificationUtils_Factory(MembersInjector<GcmNotificationUtils> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<GcmNotificationUtils> create(MembersInjector<GcmNotificationUtils> membersInjector) {    return new GcmNotificationUtils_Factory( membersInjector);
  }

  @Override 
  public GcmNotificationUtils get() {
    // Each get() returns a newly constructed instance; nothing is cached here.
    return createInstance();
  }

  public GcmNotificationUtils createInstance() {
    GcmNotificationUtils instance = new GcmNotificationUtils();
    membersInjector.injectMembers(instance);
    return instance;
  }
}
