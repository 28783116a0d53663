/*
 * Fills every dependency field of a SyncVoicemailController from its matching Provider. The
 * constructor stores twelve providers, one per field, and injectMembers later assigns each field
 * from provider.get(). The controller's package-private fields are therefore set directly rather
 * than through a constructor. The factory calls injectMembers right after constructing a
 * controller, which the controller needs because its fields are null until then. Whether
 * controllers share field instances depends on how each provider is bound.
 */
package de.meldalio.tpd.sbp.sync;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.controller.VoicemailController;
import de.meldalio.tpd.sbp.gcm.GcmNotificationUtils;
import de.meldalio.tpd.sbp.phonebook.ContactsCacheUpdater;
import de.meldalio.tpd.sbp.store.PendingCommandStore;
import de.meldalio.tpd.sbp.sync.imap.ImapController;
import de.meldalio.tpd.vvm.commons.preference.PreferenceHelper;

import javax.inject.Provider;

public final class SyncVoicemailController_MembersInjector implements MembersInjector<SyncVoicemailController> {
  /**
   * Providers are kept rather than resolved values, so each injectMembers call asks them again
   * instead of reusing objects fixed at construction.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;
  private final Provider<SyncAuthAdapter> authAdapterProvider;
  private final Provider<SyncLoginAdapter> loginAdapterProvider;
  private final Provider<ImapController> imapControllerProvider;
  private final Provider<VoicemailController> voicemailControllerProvider;
  private final Provider<SyncEventHandler> eventHandlerProvider;
  private final Provider<SyncScheduler> schedulerProvider;
  private final Provider<GcmNotificationUtils> gcmNotificationUtilsProvider;
  private final Provider<ImapStoreProvider> imapStoreProviderProvider;
  private final Provider<PendingCommandStore> pendingCommandStoreProvider;
  private final Provider<ContactsCacheUpdater> contactsCacheUpdaterProvider;
  private final Provider<SyncLogger> syncLoggerProvider;

  /**
   * These asserts reject null providers only when assertions are enabled in the running VM.
   * Otherwise a null provider surfaces later as a NullPointerException inside injectMembers.
   */
  public SyncVoicemailController_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider, Provider<SyncAuthAdapter> authAdapterProvider, Provider<SyncLoginAdapter> loginAdapterProvider, Provider<ImapController> imapControllerProvider, Provider<VoicemailController> voicemailControllerProvider, Provider<SyncEventHandler> eventHandlerProvider, Provider<SyncScheduler> schedulerProvider, Provider<GcmNotificationUtils> gcmNotificationUtilsProvider, Provider<ImapStoreProvider> imapStoreProviderProvider, Provider<PendingCommandStore> pendingCommandStoreProvider, Provider<ContactsCacheUpdater> contactsCacheUpdaterProvider, Provider<SyncLogger> syncLoggerProvider) {  
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
    assert authAdapterProvider != null;
    this.authAdapterProvider = authAdapterProvider;
    assert loginAdapterProvider != null;
    this.loginAdapterProvider = loginAdapterProvider;
    assert imapControllerProvider != null;
    this.imapControllerProvider = imapControllerProvider;
    assert voicemailControllerProvider != null;
    this.voicemailControllerProvider = voicemailControllerProvider;
    assert eventHandlerProvider != null;
    this.eventHandlerProvider = eventHandlerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert gcmNotificationUtilsProvider != null;
    this.gcmNotificationUtilsProvider = gcmNotificationUtilsProvider;
    assert imapStoreProviderProvider != null;
    this.imapStoreProviderProvider = imapStoreProviderProvider;
    assert pendingCommandStoreProvider != null;
    this.pendingCommandStoreProvider = pendingCommandStoreProvider;
    assert contactsCacheUpdaterProvider != null;
    this.contactsCacheUpdaterProvider = contactsCacheUpdaterProvider;
    assert syncLoggerProvider != null;
    this.syncLoggerProvider = syncLoggerProvider;
  }

  @Override
  public void injectMembers(SyncVoicemailController instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per call, so injecting a second controller queries every
    // provider again. Whether the same object comes back follows that provider's own binding.
    instance.preferences = preferenceHelperProvider.get();
    instance.authAdapter = authAdapterProvider.get();
    instance.loginAdapter = loginAdapterProvider.get();
    instance.imapController = imapControllerProvider.get();
    instance.voicemailController = voicemailControllerProvider.get();
    instance.eventHandler = eventHandlerProvider.get();
    instance.scheduler = schedulerProvider.get();
    instance.gcmNotificationUtils = gcmNotificationUtilsProvider.get();
    instance.imapStoreProvider = imapStoreProviderProvider.get();
    instance.pendingCommandStore = pendingCommandStoreProvider.get();
    instance.contactsCacheUpdater = contactsCacheUpdaterProvider.get();
    instance.logger = syncLoggerProvider.get();
  }

  /**
   * Static entry point that forwards to the constructor. It takes the providers in the same order
   * as the fields they fill.
   */
  public static MembersInjector<SyncVoicemailController> create(Provider<PreferenceHelper> preferenceHelperProvider, Provider<SyncAuthAdapter> authAdapterProvider, Provider<SyncLoginAdapter> loginAdapterProvider, Provider<ImapController> imapControllerProvider, Provider<VoicemailController> voicemailControllerProvider, Provider<SyncEventHandler> eventHandlerProvider, Provider<SyncScheduler> schedulerProvider, Provider<GcmNotificationUtils> gcmNotificationUtilsProvider, Provider<ImapStoreProvider> imapStoreProviderProvider, Provider<PendingCommandStore> pendingCommandStoreProvider, Provider<ContactsCacheUpdater> contactsCacheUpdaterProvider, Provider<SyncLogger> syncLoggerProvider){  
    return new SyncVoicemailController_MembersInjector(preferenceHelperProvider, authAdapterProvider, loginAdapterProvider, imapControllerProvider, voicemailControllerProvider, eventHandlerProvider, schedulerProvider, gcmNotificationUtilsProvider, imapStoreProviderProvider, pendingCommandStoreProvider, contactsCacheUpdaterProvider, syncLoggerProvider);
  }
}
