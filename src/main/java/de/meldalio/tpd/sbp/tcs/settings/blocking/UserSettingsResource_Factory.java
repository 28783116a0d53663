/*
 * Supplies UserSettingsResource instances to Dagger by constructing one and then letting the
 * members injector set its REST client and discovery controller, so each call to get returns a
 * new, injected object.
 */
package de.meldalio.tpd.sbp.tcs.settings.blocking;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class UserSettingsResource_Factory implements Factory<UserSettingsResource> {
  private final MembersInjector<UserSettingsResource> membersInjector;

  public UserSettingsResource_Factory(MembersInjector<UserSettingsResource> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public UserSettingsResource get() {
    UserSettingsResource resource = new UserSettingsResource();
    membersInjector.injectMembers(resource);
    return resource;
  }

  public static Factory<UserSettingsResource> create(MembersInjector<UserSettingsResource> membersInjector) {
    return new UserSettingsResource_Factory(membersInjector);
  }
}
