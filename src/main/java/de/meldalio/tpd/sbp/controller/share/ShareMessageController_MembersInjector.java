/*
 * Fills the two package-private dependency fields of a ShareMessageController from Dagger
 * providers. The factory calls injectMembers right after constructing the controller. Each call
 * asks both providers again, so whether instances are shared depends on how those providers are
 * bound.
 */
package de.meldalio.tpd.sbp.controller.share;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.controller.ExternalStorageController;

import javax.inject.Provider;

public final class ShareMessageController_MembersInjector
    implements MembersInjector<ShareMessageController> {
  private final Provider<ExternalStorageController> externalStorageControllerProvider;

  private final Provider<TemporaryAttachmentStorageController>
      temporaryAttachmentStorageControllerProvider;

  public ShareMessageController_MembersInjector(
      Provider<ExternalStorageController> externalStorageControllerProvider,
      Provider<TemporaryAttachmentStorageController> temporaryAttachmentStorageControllerProvider) {
    // Like every assert here, this guards only when assertions are enabled; otherwise a null
    // provider fails later inside injectMembers.
    assert externalStorageControllerProvider != null;
    this.externalStorageControllerProvider = externalStorageControllerProvider;
    assert temporaryAttachmentStorageControllerProvider != null;
    this.temporaryAttachmentStorageControllerProvider = temporaryAttachmentStorageControllerProvider;
  }

  @Override
  public void injectMembers(ShareMessageController instance) {
    // A null instance fails with this message instead of a bare NullPointerException on the first
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.externalStorageController = externalStorageControllerProvider.get();
    instance.temporaryAttachmentStorageController = temporaryAttachmentStorageControllerProvider.get();
  }

  /**
   * Static shortcut to the constructor, with the same null assertions.
   */
  public static MembersInjector<ShareMessageController> create(
      Provider<ExternalStorageController> externalStorageControllerProvider,
      Provider<TemporaryAttachmentStorageController> temporaryAttachmentStorageControllerProvider) {
    return new ShareMessageController_MembersInjector(
        externalStorageControllerProvider, temporaryAttachmentStorageControllerProvider);
  }
}
