/*
 * Dagger Factory for MessageActionController: each get call creates a controller with the
 * package-private constructor and fills its five injected fields through the members injector
 * before returning it.
 */
package de.meldalio.tpd.sbp.controller;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MessageActionController_Factory implements Factory<MessageActionController> {
  private final MembersInjector<MessageActionController> membersInjector;

  public MessageActionController_Factory(
      MembersInjector<MessageActionController> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MessageActionController get() {
    MessageActionController instance = new MessageActionController();
    // The controller's methods dereference these fields, so an uninjected instance would fail on
    // first use.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MessageActionController> create(
      MembersInjector<MessageActionController> membersInjector) {
    return new MessageActionController_Factory(membersInjector);
  }
}
