/*
 * Injects the ContentResolver field of an ExternalStorageController from a provider. The Factory
 * calls it once for each controller it builds; create is a static shortcut for the constructor.
 */
package de.meldalio.tpd.sbp.controller;

import android.content.ContentResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExternalStorageController_MembersInjector
    implements MembersInjector<ExternalStorageController> {
  private final Provider<ContentResolver> contentResolverProvider;

  public ExternalStorageController_MembersInjector(
      Provider<ContentResolver> contentResolverProvider) {
    // This assert only runs when assertions are enabled, so a null provider may otherwise surface
    // at injection time.
    assert contentResolverProvider != null;
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public void injectMembers(ExternalStorageController instance) {
    if (instance == null) {
      // A null target fails immediately, before the provider is consulted.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One provider lookup for each injection; whether resolvers are shared depends on that
    // provider.
    instance.contentResolver = contentResolverProvider.get();
  }

  public static MembersInjector<ExternalStorageController> create(
      Provider<ContentResolver> contentResolverProvider) {
    return new ExternalStorageController_MembersInjector(contentResolverProvider);
  }
}
