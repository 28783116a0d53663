/*
 * Fills the injected field of a FaxOverviewAdapter: create wraps the parent-type injector and a
 * controller provider, and injectMembers rejects a null target, lets the parent injector run, then
 * sets voicemailController from the provider.
 */
package de.meldalio.tpd.sbp.ui.fax;

import android.support.v4.view.PagerAdapter;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.controller.VoicemailController;

import javax.inject.Provider;

public final class FaxOverviewAdapter_MembersInjector implements MembersInjector<FaxOverviewAdapter> {
  private final MembersInjector<PagerAdapter> supertypeInjector;
  private final Provider<VoicemailController> voicemailControllerProvider;

  public FaxOverviewAdapter_MembersInjector(
      MembersInjector<PagerAdapter> supertypeInjector,
      Provider<VoicemailController> voicemailControllerProvider) {  
    // Asserts only check when assertions are enabled; otherwise a null argument is stored and
    // fails later on use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert voicemailControllerProvider != null;
    this.voicemailControllerProvider = voicemailControllerProvider;
  }

  public static MembersInjector<FaxOverviewAdapter> create(
      MembersInjector<PagerAdapter> supertypeInjector,
      Provider<VoicemailController> voicemailControllerProvider) {  
    return new FaxOverviewAdapter_MembersInjector(supertypeInjector, voicemailControllerProvider);
  }

  @Override
  public void injectMembers(FaxOverviewAdapter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A fresh get is made for each injection, so whether instances are shared depends on the
    // provider.
    instance.voicemailController = voicemailControllerProvider.get();
  }
}
