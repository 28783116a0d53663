/*
 * Fills the injected fields of a MainActivity: the base-class injector runs first, then the
 * auth-flow controller, the event bus and the version-check controller are each fetched from their
 * providers and assigned. The providers are held from construction and asked again on every
 * injection, so whether instances are shared depends on how each provider was bound.
 */
package de.meldalio.tpd.sbp.app;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.auth.AuthFlowController;
import de.meldalio.tpd.sbp.discovery.VersionCheckController;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<BaseSlidingFragmentActivity> delegateInjector;
  private final Provider<AuthFlowController> authFlowControllerProvider;
  private final Provider<Bus> busProvider;
  private final Provider<VersionCheckController> versionCheckControllerProvider;

  public MainActivity_MembersInjector(
      MembersInjector<BaseSlidingFragmentActivity> delegateInjector,
      Provider<AuthFlowController> authFlowControllerProvider,
      Provider<Bus> busProvider,
      Provider<VersionCheckController> versionCheckControllerProvider) {
    // These null checks act only when assertions are enabled; otherwise a null provider fails
    // later, inside injectMembers.
    assert delegateInjector != null;
    this.delegateInjector = delegateInjector;
    assert authFlowControllerProvider != null;
    this.authFlowControllerProvider = authFlowControllerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert versionCheckControllerProvider != null;
    this.versionCheckControllerProvider = versionCheckControllerProvider;
  }

  public static MembersInjector<MainActivity> create(
      MembersInjector<BaseSlidingFragmentActivity> delegateInjector,
      Provider<AuthFlowController> authFlowControllerProvider,
      Provider<Bus> busProvider,
      Provider<VersionCheckController> versionCheckControllerProvider) {
    return new MainActivity_MembersInjector(delegateInjector, authFlowControllerProvider, busProvider, versionCheckControllerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are filled before this class's own, following the class hierarchy from
    // the top down.
    delegateInjector.injectMembers(instance);
    instance.authFlowController = authFlowControllerProvider.get();
    instance.bus = busProvider.get();
    instance.versionCheckController = versionCheckControllerProvider.get();
  }
}
