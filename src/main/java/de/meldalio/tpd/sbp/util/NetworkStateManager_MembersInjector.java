/*
 * Dagger members injector that sets the two injected fields of NetworkStateManager from their
 * providers. It keeps providers rather than values, so each injectMembers call asks both providers
 * again. A null instance is rejected with a NullPointerException before any field is written.
 */
package de.meldalio.tpd.sbp.util;

import android.app.Application;
import android.content.ContentResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkStateManager_MembersInjector implements MembersInjector<NetworkStateManager> {
  private final Provider<Application> applicationProvider;
  private final Provider<ContentResolver> contentResolverProvider;

  public NetworkStateManager_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<ContentResolver> contentResolverProvider) {
    // These checks run only when assertions are enabled.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert contentResolverProvider != null;
    this.contentResolverProvider = contentResolverProvider;
  }

  /**
   * Static creation, equivalent to calling the constructor.
   */
  public static MembersInjector<NetworkStateManager> create(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ContentResolver> contentResolverProvider) {
    return new NetworkStateManager_MembersInjector(applicationProvider, contentResolverProvider);
  }

  @Override
  public void injectMembers(NetworkStateManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.application = applicationProvider.get();
    // Overwrites the content resolver the constructor already set.
    instance.contentResolver = contentResolverProvider.get();
  }
}
