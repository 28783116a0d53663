/*
 * Creates DialBlockingTask instances for Dagger. It calls the package-private constructor and then
 * runs the members injector, so every task it returns has its fields filled.
 */
package de.meldalio.tpd.sbp.ui.callmanager.dialblocking;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DialBlockingTask_Factory implements Factory<DialBlockingTask> {
  private final MembersInjector<DialBlockingTask> membersInjector;

  public DialBlockingTask_Factory(MembersInjector<DialBlockingTask> membersInjector) {  
    // The assert only runs when assertions are enabled; otherwise a null injector fails only
    // later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public DialBlockingTask get() {  
    DialBlockingTask instance = new DialBlockingTask();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DialBlockingTask> create(MembersInjector<DialBlockingTask> membersInjector) {    return new DialBlockingTask_Factory(membersInjector);
  }
}
