/*
 * Injects FaqFragment. injectMembers first runs the BaseFragment injector on the instance so that
 * inherited fields are set, then assigns a FaqController from its provider. Both collaborators are
 * stored at construction, and create is a static shortcut for the constructor.
 */
package de.meldalio.tpd.sbp.ui.help;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.app.BaseFragment;

import javax.inject.Provider;

public final class FaqFragment_MembersInjector implements MembersInjector<FaqFragment> {
  private final MembersInjector<BaseFragment> baseFragmentMembersInjector;
  private final Provider<FaqController> faqControllerProvider;

  public FaqFragment_MembersInjector(
      MembersInjector<BaseFragment> baseFragmentMembersInjector,
      Provider<FaqController> faqControllerProvider) {  
    assert baseFragmentMembersInjector != null;
    this.baseFragmentMembersInjector = baseFragmentMembersInjector;
    assert faqControllerProvider != null;
    this.faqControllerProvider = faqControllerProvider;
  }

  @Override
  public void injectMembers(FaqFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first, following the class hierarchy.
    baseFragmentMembersInjector.injectMembers(instance);
    instance.faqController = faqControllerProvider.get();
  }

  public static MembersInjector<FaqFragment> create(
      MembersInjector<BaseFragment> baseFragmentMembersInjector,
      Provider<FaqController> faqControllerProvider) {    return new FaqFragment_MembersInjector(
        baseFragmentMembersInjector, faqControllerProvider);
  }
}
