/*
 * Creates SurveyController instances for injection. Each get call builds a new controller through
 * its package-private constructor and fills its fields with the members injector before returning
 * it.
 */
package de.meldalio.tpd.sbp.ui.survey;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SurveyController_Factory implements Factory<SurveyController> {
  private final MembersInjector<SurveyController> membersInjector;

  public SurveyController_Factory(MembersInjector<SurveyController> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SurveyController get() {  
    SurveyController instance = new SurveyController();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SurveyController> create(MembersInjector<SurveyController> membersInjector) {  
    return new SurveyController_Factory(membersInjector);
  }
}
