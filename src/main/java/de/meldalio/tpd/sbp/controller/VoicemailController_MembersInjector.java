/*
 * Implements Dagger's MembersInjector for VoicemailController by holding one Provider per
 * dependency and copying a value from each into the matching package-private field. The
 * constructor and the static create take the six providers in one fixed order, and create passes
 * them through unchanged. injectMembers asks each provider once per call, so a provider that
 * returns new objects gives each controller its own copy.
 */
package de.meldalio.tpd.sbp.controller;

import android.app.Application;
import android.content.ContentResolver;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.controller.share.TemporaryAttachmentStorageController;
import de.meldalio.tpd.sbp.store.PendingCommandStore;
import de.meldalio.tpd.sbp.util.TiffConvert;

import javax.inject.Provider;

public final class VoicemailController_MembersInjector implements MembersInjector<VoicemailController>
{
   private final Provider<ContentResolver> contentResolverProvider2;
   private final Provider<ExternalStorageController> externalStorageControllerProvider;
   private final Provider<TemporaryAttachmentStorageController> attachmentStorageProvider2;
   private final Provider<TiffConvert> tiffConverterProvider;
   private final Provider<PendingCommandStore> pendingCommandStoreProvider;
   private final Provider<Application> applicationProvider;

   public VoicemailController_MembersInjector(Provider<ContentResolver> contentResolverProvider2, Provider<ExternalStorageController> externalStorageControllerProvider, Provider<TemporaryAttachmentStorageController> attachmentStorageProvider2, Provider<TiffConvert> tiffConverterProvider, Provider<PendingCommandStore> pendingCommandStoreProvider, Provider<Application> applicationProvider)
   {
      // These assert checks run only when the JVM has assertions enabled; otherwise a null
      // provider is stored and fails later, at injection.
      assert contentResolverProvider2 != null;
      this.contentResolverProvider2 = contentResolverProvider2;
      assert externalStorageControllerProvider != null;
      this.externalStorageControllerProvider = externalStorageControllerProvider;
      assert attachmentStorageProvider2 != null;
      this.attachmentStorageProvider2 = attachmentStorageProvider2;
      assert tiffConverterProvider != null;
      this.tiffConverterProvider = tiffConverterProvider;
      assert pendingCommandStoreProvider != null;
      this.pendingCommandStoreProvider = pendingCommandStoreProvider;
      assert applicationProvider != null;
      this.applicationProvider = applicationProvider;
   }

   public static MembersInjector<VoicemailController> create(Provider<ContentResolver> contentResolverProvider2, Provider<ExternalStorageController> externalStorageControllerProvider, Provider<TemporaryAttachmentStorageController> attachmentStorageProvider2, Provider<TiffConvert> tiffConverterProvider, Provider<PendingCommandStore> pendingCommandStoreProvider, Provider<Application> applicationProvider)
   {
      return new VoicemailController_MembersInjector(contentResolverProvider2,
            externalStorageControllerProvider,
            attachmentStorageProvider2,
            tiffConverterProvider,
            pendingCommandStoreProvider,
            applicationProvider);
   }

   @Override
   public void injectMembers(VoicemailController instance)
   {
      // A null target is rejected before any provider is read.
      if (instance == null)
      {
         throw new NullPointerException("Cannot inject members into a null reference");
      }
      // VoicemailController's methods read these fields directly, so all six must be set before
      // any of them runs. For example, deleteAllVoicemails uses contentResolver,
      // pendingCommandStore, externalStorageController and attachmentStorage.
      instance.contentResolver = contentResolverProvider2.get();
      instance.externalStorageController = externalStorageControllerProvider.get();
      instance.attachmentStorage = attachmentStorageProvider2.get();
      instance.tiffConverter = tiffConverterProvider.get();
      instance.pendingCommandStore = pendingCommandStoreProvider.get();
      instance.application = applicationProvider.get();
   }
}
