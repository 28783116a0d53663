/*
 * Builds WidgetsController instances for the dependency graph. Each get call makes a new
 * controller and runs the members injector on it before returning it.
 */
package de.meldalio.tpd.sbp.appwidget;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class WidgetsController_Factory implements Factory<WidgetsController> {
  private final MembersInjector<WidgetsController> membersInjector;

  public WidgetsController_Factory(MembersInjector<WidgetsController> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public WidgetsController get() {  
    WidgetsController instance = new WidgetsController();
    // Injection must come before use, because getOrCreateController calls singleWidgetInjector.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WidgetsController> create(
      MembersInjector<WidgetsController> membersInjector) {  
    return new WidgetsController_Factory(membersInjector);
  }
}
