/*
 * Sets the application and content resolver fields of a TemporaryAttachmentStorageController from
 * two Dagger providers, asking each provider again on every injectMembers call.
 */
package de.meldalio.tpd.sbp.controller.share;

import android.app.Application;
import android.content.ContentResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemporaryAttachmentStorageController_MembersInjector
    implements MembersInjector<TemporaryAttachmentStorageController> {
  private final Provider<Application> applicationProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  public TemporaryAttachmentStorageController_MembersInjector(
      Provider<Application> applicationProvider, Provider<ContentResolver> contentResolverProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert contentResolverProvider != null;
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public void injectMembers(TemporaryAttachmentStorageController instance) {
    // Null instances are rejected before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.application = applicationProvider.get();
    instance.contentResolver = contentResolverProvider.get();
  }

  /**
   * Static shortcut to the constructor, with the same null assertions.
   */
  public static MembersInjector<TemporaryAttachmentStorageController> create(
      Provider<Application> applicationProvider, Provider<ContentResolver> contentResolverProvider) {
    return new TemporaryAttachmentStorageController_MembersInjector(
        applicationProvider, contentResolverProvider);
  }
}
