/*
 * Supplies ReplyUtil instances to dagger. Each get() builds a new object through the
 * package-private constructor and lets the members injector fill its fields before returning it.
 */
package de.meldalio.tpd.sbp.ui.inbox.reply;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ReplyUtil_Factory implements Factory<ReplyUtil> {
  private final MembersInjector<ReplyUtil> membersInjector;

  public ReplyUtil_Factory(MembersInjector<ReplyUtil> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ReplyUtil get() {
    return createUtil();
  }

  public static Factory<ReplyUtil> create(MembersInjector<ReplyUtil> membersInjector) {
    return new ReplyUtil_Factory(membersInjector);
  }

  public ReplyUtil createUtil() {
    ReplyUtil instance = new ReplyUtil();
    membersInjector.injectMembers(instance);
    return instance;
  }
}
