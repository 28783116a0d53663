/*
 * Gives a WidgetsController the injector it needs to wire each per-widget controller.
 */
package de.meldalio.tpd.sbp.appwidget;

import dagger.MembersInjector;

public final class WidgetsController_MembersInjector implements MembersInjector<WidgetsController> {
  private final MembersInjector<SingleWidgetController> membersInjector;

  public WidgetsController_MembersInjector(MembersInjector<SingleWidgetController> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static MembersInjector<WidgetsController> create(
      MembersInjector<SingleWidgetController> membersInjector) {  
    return new WidgetsController_MembersInjector(membersInjector);
  }

  @Override
  public void injectMembers(WidgetsController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // The injector itself is stored, not a built controller. This lets getOrCreateController apply
    // it to each new SingleWidgetController when a widget id is first seen.
    instance.singleWidgetInjector = membersInjector;  
  }
}
