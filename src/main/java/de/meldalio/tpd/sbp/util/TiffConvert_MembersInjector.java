/*
 * Dagger members injector that assigns the application and content resolver of TiffConvert from
 * their providers. The providers are asked again on each injectMembers call, and a null instance
 * is rejected with a NullPointerException before any field is set.
 */
package de.meldalio.tpd.sbp.util;

import android.app.Application;
import android.content.ContentResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiffConvert_MembersInjector implements MembersInjector<TiffConvert> {
  private final Provider<Application> applicationProvider;
  private final Provider<ContentResolver> contentResolverProvider;

  public TiffConvert_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<ContentResolver> contentResolverProvider) {
    // These null checks run only when assertions are enabled; otherwise a null provider is stored
    // and fails later, in injectMembers.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert contentResolverProvider != null;
    this.contentResolverProvider = contentResolverProvider;
  }

  public static MembersInjector<TiffConvert> create(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ContentResolver> contentResolverProvider) {
    return new TiffConvert_MembersInjector(applicationProvider, contentResolverProvider);
  }

  @Override
  public void injectMembers(TiffConvert instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are required by TiffConvert's path and database methods, so they are set
    // together here.
    instance.application = applicationProvider.get();
    instance.contentResolver = contentResolverProvider.get();
  }
}
