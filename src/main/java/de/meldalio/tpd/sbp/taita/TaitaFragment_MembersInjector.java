/*
 * Injects a TaitaFragment by first running the BaseFragment injector for its inherited fields and
 * then setting its controller from the provider. Each injection calls the provider's get, so
 * whether fragments share a controller depends on how that provider is scoped.
 */
package de.meldalio.tpd.sbp.taita;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.app.BaseFragment;

import javax.inject.Provider;

public final class TaitaFragment_MembersInjector implements MembersInjector<TaitaFragment> {
  private final MembersInjector<BaseFragment> fragmentMembersInjector;

  private final Provider<TaitaController> controllerProvider;

  public TaitaFragment_MembersInjector(
      MembersInjector<BaseFragment> fragmentMembersInjector,
      Provider<TaitaController> controllerProvider) {
    assert fragmentMembersInjector != null;
    this.fragmentMembersInjector = fragmentMembersInjector;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<TaitaFragment> create(
      MembersInjector<BaseFragment> fragmentMembersInjector,
      Provider<TaitaController> controllerProvider) {
    return new TaitaFragment_MembersInjector(fragmentMembersInjector, controllerProvider);
  }

  @Override
  public void injectMembers(TaitaFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before the fragment's own, so a failure there leaves controller
    // unset.
    fragmentMembersInjector.injectMembers(instance);
    instance.controller = controllerProvider.get();
  }
}
