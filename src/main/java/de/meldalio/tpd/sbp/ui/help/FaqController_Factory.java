/*
 * Supplies FaqController instances. get creates a controller with the no-argument constructor, has
 * the members injector fill its fields, and then returns it.
 */
package de.meldalio.tpd.sbp.ui.help;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FaqController_Factory implements Factory<FaqController> {
  private final MembersInjector<FaqController> faqControllerMembersInjector;

  public FaqController_Factory(MembersInjector<FaqController> faqControllerMembersInjector) {  
    assert faqControllerMembersInjector != null;
    this.faqControllerMembersInjector = faqControllerMembersInjector;
  }

  @Override
  public FaqController get() {  
    FaqController instance = new FaqController();
    // Injection has to come before the return, because the controller's methods use the injected
    // fields.
    faqControllerMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FaqController> create(MembersInjector<FaqController> faqControllerMembersInjector) {    return new FaqController_Factory(faqControllerMembersInjector);
  }
}
