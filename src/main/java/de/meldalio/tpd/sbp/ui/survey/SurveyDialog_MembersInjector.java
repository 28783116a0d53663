/*
 * Completes SurveyDialog's injection. The BaseCustomViewDialogFragment injector handles inherited
 * members first, and then a SurveyController is taken from its provider.
 */
package de.meldalio.tpd.sbp.ui.survey;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.ui.dialog.BaseCustomViewDialogFragment;

import javax.inject.Provider;

public final class SurveyDialog_MembersInjector implements MembersInjector<SurveyDialog> {
  private final MembersInjector<BaseCustomViewDialogFragment> delegateInjector;
  private final Provider<SurveyController> surveyControllerProvider;

  public SurveyDialog_MembersInjector(
      MembersInjector<BaseCustomViewDialogFragment> delegateInjector,
      Provider<SurveyController> surveyControllerProvider) {  
    // These null checks run only when Java assertions are enabled.
    assert delegateInjector != null;
    this.delegateInjector = delegateInjector;
    assert surveyControllerProvider != null;
    this.surveyControllerProvider = surveyControllerProvider;
  }

  public static MembersInjector<SurveyDialog> create(
      MembersInjector<BaseCustomViewDialogFragment> delegateInjector,
      Provider<SurveyController> surveyControllerProvider) {  
      return new SurveyDialog_MembersInjector(delegateInjector, surveyControllerProvider);
  }

  @Override
  public void injectMembers(SurveyDialog instance) {  
    // A null target is rejected before the delegate or provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    delegateInjector.injectMembers(instance);  
    // Each call asks the provider again, so whether dialogs receive the same controller depends on
    // how that provider is bound.
    instance.surveyController = surveyControllerProvider.get();
  }
}
