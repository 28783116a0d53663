/*
 * Fills the five dependency fields of an existing ImapController from the providers it was built
 * with. create and the constructor only store the providers, and nothing is fetched from them
 * until injectMembers runs. Each injection calls every provider's get once, so whether controllers
 * share instances depends on how those providers are scoped. The controller must already be
 * constructed, and its fields stay unset until injectMembers is called on it.
 */
package de.meldalio.tpd.sbp.sync.imap;

import android.app.Application;
import android.content.ContentResolver;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.controller.VoicemailController;
import de.meldalio.tpd.sbp.store.PendingCommandStore;
import de.meldalio.tpd.sbp.util.TiffConvert;

import javax.inject.Provider;

public final class ImapController_MembersInjector implements MembersInjector<ImapController> {
  private final Provider<Application> applicationProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<PendingCommandStore> pendingCommandStoreProvider;

  private final Provider<TiffConvert> tiffConvertProvider;

  private final Provider<VoicemailController> voicemailControllerProvider;

  public ImapController_MembersInjector(Provider<Application> applicationProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<PendingCommandStore> pendingCommandStoreProvider,
      Provider<TiffConvert> tiffConvertProvider,
      Provider<VoicemailController> voicemailControllerProvider) {
    // These assert checks only run when Java assertions are enabled; otherwise a null provider is
    // stored and only fails with a NullPointerException once injectMembers calls it.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert contentResolverProvider != null;
    this.contentResolverProvider = contentResolverProvider;
    assert pendingCommandStoreProvider != null;
    this.pendingCommandStoreProvider = pendingCommandStoreProvider;
    assert tiffConvertProvider != null;
    this.tiffConvertProvider = tiffConvertProvider;
    assert voicemailControllerProvider != null;
    this.voicemailControllerProvider = voicemailControllerProvider;
  }

  public static MembersInjector<ImapController> create(
      Provider<Application> applicationProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<PendingCommandStore> pendingCommandStoreProvider,
      Provider<TiffConvert> tiffConvertProvider,
      Provider<VoicemailController> voicemailControllerProvider) {
    return new ImapController_MembersInjector(
        applicationProvider, contentResolverProvider, pendingCommandStoreProvider, tiffConvertProvider, voicemailControllerProvider);
  }

  @Override
  public void injectMembers(ImapController instance) {
    // A null target is rejected up front with a descriptive message rather than failing at the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this order, so if one provider's get throws, the fields after it stay
    // unset.
    instance.application = applicationProvider.get();
    instance.contentResolver = contentResolverProvider.get();
    instance.pendingCommandStore = pendingCommandStoreProvider.get();
    instance.tiffConvert = tiffConvertProvider.get();
    instance.voicemailController = voicemailControllerProvider.get();
  }
}
