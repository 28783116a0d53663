/*
 * Dagger Factory for MessagesMenuHelper: get builds a helper with the package-private constructor
 * and injects its five collaborators before returning it, once per call.
 */
package de.meldalio.tpd.sbp.controller;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MessagesMenuHelper_Factory implements Factory<MessagesMenuHelper> {
  private final MembersInjector<MessagesMenuHelper> membersInjector;

  public MessagesMenuHelper_Factory(MembersInjector<MessagesMenuHelper> membersInjector) {
    // This assert only runs when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MessagesMenuHelper get() {
    MessagesMenuHelper instance = new MessagesMenuHelper();
    // The helper's methods use these fields directly, so injection has to finish before the helper
    // is handed out.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MessagesMenuHelper> create(
      MembersInjector<MessagesMenuHelper> membersInjector) {
    return new MessagesMenuHelper_Factory(membersInjector);
  }
}
