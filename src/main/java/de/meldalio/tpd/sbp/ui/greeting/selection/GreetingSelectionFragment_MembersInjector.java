/*
 * Fills the fragment's dependencies: injectMembers first runs the BaseFragment injector for
 * inherited fields, then sets voicemailController and bus from their providers. The create method
 * only wraps the constructor.
 */
package de.meldalio.tpd.sbp.ui.greeting.selection;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.app.BaseFragment;
import de.meldalio.tpd.sbp.controller.VoicemailController;

import javax.inject.Provider;

public final class GreetingSelectionFragment_MembersInjector implements MembersInjector<GreetingSelectionFragment>{
  private final MembersInjector<BaseFragment> superInjector;
  private final Provider<VoicemailController> voicemailControllerProvider;
  private final Provider<Bus> busProvider;

  public GreetingSelectionFragment_MembersInjector(MembersInjector<BaseFragment> superInjector, Provider<VoicemailController> voicemailControllerProvider, Provider<Bus> busProvider) {  
    // These asserts check for null only when assertions are enabled; otherwise a null argument is
    // stored as it is.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert voicemailControllerProvider != null;
    this.voicemailControllerProvider = voicemailControllerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<GreetingSelectionFragment> create(MembersInjector<BaseFragment> superInjector, Provider<VoicemailController> voicemailControllerProvider, Provider<Bus> busProvider) {  
      return new GreetingSelectionFragment_MembersInjector(superInjector, voicemailControllerProvider, busProvider);
  }

  @Override
  public void injectMembers(GreetingSelectionFragment instance) {  
    // A null instance fails at once with a message, before the parent injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    // Each injection takes a fresh get from the provider, so whether instances are shared depends
    // on the provider.
    instance.voicemailController = voicemailControllerProvider.get();
    instance.bus = busProvider.get();
  }
}
