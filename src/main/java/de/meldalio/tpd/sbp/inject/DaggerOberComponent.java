/*
 * Builds and holds the object graph behind OberComponent. The constructor wires a chain of
 * Provider and MembersInjector objects and stores them in fields; each one is created from the
 * factory of the type it serves and from providers made earlier in the chain. Getter methods hand
 * out objects by calling get() on a stored provider. The inject methods fill the fields of objects
 * created elsewhere, such as activities, fragments, receivers and services, by passing them to a
 * stored MembersInjector. Most providers are wrapped in ScopedProvider, so one instance is shared
 * per component, and the three init methods must run in the order the constructor uses.
 */
package de.meldalio.tpd.sbp.inject;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import de.meldalio.tpd.sbp.IpvmApplication;
import de.meldalio.tpd.sbp.IpvmApplication_MembersInjector;
import de.meldalio.tpd.sbp.app.MainActivity;
import de.meldalio.tpd.sbp.app.MainActivity_MembersInjector;
import de.meldalio.tpd.sbp.app.SideMenuFragment;
import de.meldalio.tpd.sbp.app.SideMenuFragment_MembersInjector;
import de.meldalio.tpd.sbp.appwidget.AppWidgetModule_ProvideAppWidgetManagerFactory;
import de.meldalio.tpd.sbp.appwidget.SbpAppWidgetPlayerController_Factory;
import de.meldalio.tpd.sbp.appwidget.SbpAppWidgetPlayerController_MembersInjector;
import de.meldalio.tpd.sbp.appwidget.SbpAppWidgetProvider;
import de.meldalio.tpd.sbp.appwidget.SbpAppWidgetProvider_MembersInjector;
import de.meldalio.tpd.sbp.appwidget.SbpAppWidgetRemoteViewsFactory;
import de.meldalio.tpd.sbp.appwidget.SbpAppWidgetRemoteViewsFactory_MembersInjector;
import de.meldalio.tpd.sbp.appwidget.SingleWidgetController_MembersInjector;
import de.meldalio.tpd.sbp.appwidget.WidgetsController_Factory;
import de.meldalio.tpd.sbp.appwidget.WidgetsController_MembersInjector;
import de.meldalio.tpd.sbp.auth.AbstractLoginController_MembersInjector;
import de.meldalio.tpd.sbp.auth.AuthFlowController;
import de.meldalio.tpd.sbp.auth.LogoutConfirmDialog;
import de.meldalio.tpd.sbp.auth.LogoutConfirmDialog_MembersInjector;
import de.meldalio.tpd.sbp.auth.sam3.LoginActivity;
import de.meldalio.tpd.sbp.auth.sam3.LoginActivity_MembersInjector;
import de.meldalio.tpd.sbp.auth.sam3.LoginController_Factory;
import de.meldalio.tpd.sbp.auth.sam3.LoginController_MembersInjector;
import de.meldalio.tpd.sbp.auth.sam3.Sam3AuthFlowController_Factory;
import de.meldalio.tpd.sbp.auth.sam3.Sam3AuthFlowController_MembersInjector;
import de.meldalio.tpd.sbp.auth.sam3.Sam3AuthMethod_Factory;
import de.meldalio.tpd.sbp.auth.sam3.Sam3AuthMethod_MembersInjector;
import de.meldalio.tpd.sbp.auth.sam3.Sam3SyncLoginAdapter_Factory;
import de.meldalio.tpd.sbp.auth.sam3.Sam3SyncLoginAdapter_MembersInjector;
import de.meldalio.tpd.sbp.auth.sam3.Sam3TcsAuthAdapter_Factory;
import de.meldalio.tpd.sbp.auth.sam3.Sam3TcsAuthAdapter_MembersInjector;
import de.meldalio.tpd.sbp.auth.sam3.Sam3VvmAuthAdapter_Factory;
import de.meldalio.tpd.sbp.auth.sam3.Sam3VvmAuthAdapter_MembersInjector;
import de.meldalio.tpd.sbp.controller.ExternalStorageController_Factory;
import de.meldalio.tpd.sbp.controller.ExternalStorageController_MembersInjector;
import de.meldalio.tpd.sbp.controller.MessageActionController_Factory;
import de.meldalio.tpd.sbp.controller.MessageActionController_MembersInjector;
import de.meldalio.tpd.sbp.controller.MessagesMenuHelper_Factory;
import de.meldalio.tpd.sbp.controller.MessagesMenuHelper_MembersInjector;
import de.meldalio.tpd.sbp.controller.SwipeDeleteUndoController_Factory;
import de.meldalio.tpd.sbp.controller.SwipeDeleteUndoController_MembersInjector;
import de.meldalio.tpd.sbp.controller.UndoController_Factory;
import de.meldalio.tpd.sbp.controller.UndoController_MembersInjector;
import de.meldalio.tpd.sbp.controller.VoicemailController_Factory;
import de.meldalio.tpd.sbp.controller.VoicemailController_MembersInjector;
import de.meldalio.tpd.sbp.controller.VoicemailPresenter_Factory;
import de.meldalio.tpd.sbp.controller.VoicemailPresenter_MembersInjector;
import de.meldalio.tpd.sbp.controller.share.ShareMessageController_Factory;
import de.meldalio.tpd.sbp.controller.share.ShareMessageController_MembersInjector;
import de.meldalio.tpd.sbp.controller.share.TemporaryAttachmentStorageController_Factory;
import de.meldalio.tpd.sbp.controller.share.TemporaryAttachmentStorageController_MembersInjector;
import de.meldalio.tpd.sbp.discovery.DiscoveryController_Factory;
import de.meldalio.tpd.sbp.discovery.DiscoveryController_MembersInjector;
import de.meldalio.tpd.sbp.discovery.DiscoveryResource_Factory;
import de.meldalio.tpd.sbp.discovery.DiscoveryResource_MembersInjector;
import de.meldalio.tpd.sbp.discovery.VersionCheckController_Factory;
import de.meldalio.tpd.sbp.discovery.VersionCheckController_MembersInjector;
import de.meldalio.tpd.sbp.gcm.GcmBroadcastReceiver;
import de.meldalio.tpd.sbp.gcm.GcmBroadcastReceiver_MembersInjector;
import de.meldalio.tpd.sbp.gcm.GcmNotificationUtils_Factory;
import de.meldalio.tpd.sbp.gcm.GcmNotificationUtils_MembersInjector;
import de.meldalio.tpd.sbp.gcm.GcmRegistrationController_Factory;
import de.meldalio.tpd.sbp.gcm.GcmRegistrationController_MembersInjector;
import de.meldalio.tpd.sbp.notification.NotificationActionReceiver;
import de.meldalio.tpd.sbp.notification.NotificationActionReceiver_MembersInjector;
import de.meldalio.tpd.sbp.notification.NotificationController_Factory;
import de.meldalio.tpd.sbp.notification.NotificationController_MembersInjector;
import de.meldalio.tpd.sbp.notification.NotificationFactory_Factory;
import de.meldalio.tpd.sbp.notification.NotificationFactory_MembersInjector;
import de.meldalio.tpd.sbp.phonebook.ContactsCacheUpdater_Factory;
import de.meldalio.tpd.sbp.phonebook.ContactsCacheUpdater_MembersInjector;
import de.meldalio.tpd.sbp.phonebook.ContactsCache_Factory;
import de.meldalio.tpd.sbp.phonebook.ContactsCache_MembersInjector;
import de.meldalio.tpd.sbp.phonebook.ContactsController_Factory;
import de.meldalio.tpd.sbp.phonebook.ContactsController_MembersInjector;
import de.meldalio.tpd.sbp.store.PendingCommandStore_Factory;
import de.meldalio.tpd.sbp.sync.ImapStoreProvider_Factory;
import de.meldalio.tpd.sbp.sync.ImapStoreProvider_MembersInjector;
import de.meldalio.tpd.sbp.sync.SyncAuthAdapter_Factory;
import de.meldalio.tpd.sbp.sync.SyncAuthAdapter_MembersInjector;
import de.meldalio.tpd.sbp.sync.SyncEventHandler_Factory;
import de.meldalio.tpd.sbp.sync.SyncEventHandler_MembersInjector;
import de.meldalio.tpd.sbp.sync.SyncLogger_Factory;
import de.meldalio.tpd.sbp.sync.SyncScheduler_Factory;
import de.meldalio.tpd.sbp.sync.SyncScheduler_MembersInjector;
import de.meldalio.tpd.sbp.sync.SyncVoicemailController_Factory;
import de.meldalio.tpd.sbp.sync.SyncVoicemailController_MembersInjector;
import de.meldalio.tpd.sbp.sync.SyncVoicemailService;
import de.meldalio.tpd.sbp.sync.SyncVoicemailService_MembersInjector;
import de.meldalio.tpd.sbp.sync.imap.ImapController_Factory;
import de.meldalio.tpd.sbp.sync.imap.ImapController_MembersInjector;
import de.meldalio.tpd.sbp.taita.TaitaController_Factory;
import de.meldalio.tpd.sbp.taita.TaitaController_MembersInjector;
import de.meldalio.tpd.sbp.taita.TaitaFragment;
import de.meldalio.tpd.sbp.taita.TaitaFragment_MembersInjector;
import de.meldalio.tpd.sbp.tcs.DaggerOberComponent_PackageProxy;
import de.meldalio.tpd.sbp.tcs.TcsAuthRestClient_Factory;
import de.meldalio.tpd.sbp.tcs.TcsAuthRestClient_MembersInjector;
import de.meldalio.tpd.sbp.tcs.TcsModule_ProvideTcsOkHttpClientFactory;
import de.meldalio.tpd.sbp.tcs.TcsRestClient_Factory;
import de.meldalio.tpd.sbp.tcs.TcsRestClient_MembersInjector;
import de.meldalio.tpd.sbp.tcs.settings.blocking.IncomingCallBlockerController_Factory;
import de.meldalio.tpd.sbp.tcs.settings.blocking.IncomingCallBlockerController_MembersInjector;
import de.meldalio.tpd.sbp.tcs.settings.blocking.IncomingCallBlockerResource_Factory;
import de.meldalio.tpd.sbp.tcs.settings.blocking.IncomingCallBlockerResource_MembersInjector;
import de.meldalio.tpd.sbp.tcs.settings.blocking.OutgoingCallBlockerController_Factory;
import de.meldalio.tpd.sbp.tcs.settings.blocking.OutgoingCallBlockerController_MembersInjector;
import de.meldalio.tpd.sbp.tcs.settings.blocking.OutgoingCallBlockerResource_Factory;
import de.meldalio.tpd.sbp.tcs.settings.blocking.OutgoingCallBlockerResource_MembersInjector;
import de.meldalio.tpd.sbp.tcs.settings.blocking.UserSettingsResource_Factory;
import de.meldalio.tpd.sbp.tcs.settings.blocking.UserSettingsResource_MembersInjector;
import de.meldalio.tpd.sbp.tcs.settings.display.ClirClipController_Factory;
import de.meldalio.tpd.sbp.tcs.settings.display.ClirClipController_MembersInjector;
import de.meldalio.tpd.sbp.tcs.settings.display.InstanceSettingsResource_Factory;
import de.meldalio.tpd.sbp.tcs.settings.display.InstanceSettingsResource_MembersInjector;
import de.meldalio.tpd.sbp.tcs.settings.display.PhoneNumberSettingsResource_Factory;
import de.meldalio.tpd.sbp.tcs.settings.display.PhoneNumberSettingsResource_MembersInjector;
import de.meldalio.tpd.sbp.tcs.settings.forwarding.CallForwardingController_Factory;
import de.meldalio.tpd.sbp.tcs.settings.forwarding.CallForwardingController_MembersInjector;
import de.meldalio.tpd.sbp.tcs.settings.forwarding.CallForwardingResource_Factory;
import de.meldalio.tpd.sbp.tcs.settings.forwarding.CallForwardingResource_MembersInjector;
import de.meldalio.tpd.sbp.tcs.user.UserController_Factory;
import de.meldalio.tpd.sbp.tcs.user.UserController_MembersInjector;
import de.meldalio.tpd.sbp.ui.callmanager.CallManagerSettingsHolder;
import de.meldalio.tpd.sbp.ui.callmanager.CallManagerSettingsHolder_Factory;
import de.meldalio.tpd.sbp.ui.callmanager.CallManagerSettingsHolder_MembersInjector;
import de.meldalio.tpd.sbp.ui.callmanager.callblocking.CallBlockingTask;
import de.meldalio.tpd.sbp.ui.callmanager.callblocking.CallBlockingTask_Factory;
import de.meldalio.tpd.sbp.ui.callmanager.callblocking.CallBlockingTask_MembersInjector;
import de.meldalio.tpd.sbp.ui.callmanager.callforwarding.CallForwardingItem;
import de.meldalio.tpd.sbp.ui.callmanager.callforwarding.CallForwardingItem_MembersInjector;
import de.meldalio.tpd.sbp.ui.callmanager.callforwarding.CallForwardingRuleEditDialog;
import de.meldalio.tpd.sbp.ui.callmanager.callforwarding.CallForwardingRuleEditDialog_MembersInjector;
import de.meldalio.tpd.sbp.ui.callmanager.callforwarding.CallForwardingTask;
import de.meldalio.tpd.sbp.ui.callmanager.callforwarding.CallForwardingTask_Factory;
import de.meldalio.tpd.sbp.ui.callmanager.callforwarding.CallForwardingTask_MembersInjector;
import de.meldalio.tpd.sbp.ui.callmanager.dialblocking.DialBlockingTask;
import de.meldalio.tpd.sbp.ui.callmanager.dialblocking.DialBlockingTask_Factory;
import de.meldalio.tpd.sbp.ui.callmanager.dialblocking.DialBlockingTask_MembersInjector;
import de.meldalio.tpd.sbp.ui.callmanager.displaynumber.DisplayNumberTask;
import de.meldalio.tpd.sbp.ui.callmanager.displaynumber.DisplayNumberTask_Factory;
import de.meldalio.tpd.sbp.ui.callmanager.displaynumber.DisplayNumberTask_MembersInjector;
import de.meldalio.tpd.sbp.ui.fax.FaxOverviewAdapter;
import de.meldalio.tpd.sbp.ui.fax.FaxOverviewAdapter_MembersInjector;
import de.meldalio.tpd.sbp.ui.fax.FaxOverviewFragment;
import de.meldalio.tpd.sbp.ui.fax.FaxOverviewFragment_MembersInjector;
import de.meldalio.tpd.sbp.ui.greeting.record.RecordGreetingFragment;
import de.meldalio.tpd.sbp.ui.greeting.record.RecordGreetingFragment_MembersInjector;
import de.meldalio.tpd.sbp.ui.greeting.selection.GreetingSelectionFragment;
import de.meldalio.tpd.sbp.ui.greeting.selection.GreetingSelectionFragment_MembersInjector;
import de.meldalio.tpd.sbp.ui.help.FaqController_Factory;
import de.meldalio.tpd.sbp.ui.help.FaqController_MembersInjector;
import de.meldalio.tpd.sbp.ui.help.FaqFragment;
import de.meldalio.tpd.sbp.ui.help.FaqFragment_MembersInjector;
import de.meldalio.tpd.sbp.ui.help.HelpDownloader_Factory;
import de.meldalio.tpd.sbp.ui.help.HelpDownloader_MembersInjector;
import de.meldalio.tpd.sbp.ui.inbox.InboxAudioOutputHelper_Factory;
import de.meldalio.tpd.sbp.ui.inbox.InboxAudioOutputHelper_MembersInjector;
import de.meldalio.tpd.sbp.ui.inbox.InboxFragment;
import de.meldalio.tpd.sbp.ui.inbox.InboxFragment_MembersInjector;
import de.meldalio.tpd.sbp.ui.inbox.InboxListItemView;
import de.meldalio.tpd.sbp.ui.inbox.InboxListItemView_MembersInjector;
import de.meldalio.tpd.sbp.ui.inbox.MessagesListPresenter;
import de.meldalio.tpd.sbp.ui.inbox.MessagesListPresenter_MembersInjector;
import de.meldalio.tpd.sbp.ui.inbox.VoicemailContextMenu;
import de.meldalio.tpd.sbp.ui.inbox.VoicemailContextMenu_MembersInjector;
import de.meldalio.tpd.sbp.ui.inbox.VoicemailPlayerView;
import de.meldalio.tpd.sbp.ui.inbox.VoicemailPlayerView_MembersInjector;
import de.meldalio.tpd.sbp.ui.inbox.reply.ReplyDialogFragment;
import de.meldalio.tpd.sbp.ui.inbox.reply.ReplyDialogFragment_MembersInjector;
import de.meldalio.tpd.sbp.ui.inbox.reply.ReplyUtil_Factory;
import de.meldalio.tpd.sbp.ui.inbox.reply.ReplyUtil_MembersInjector;
import de.meldalio.tpd.sbp.ui.inbox.reply.ReplyViaMessageDialogFragment;
import de.meldalio.tpd.sbp.ui.inbox.reply.ReplyViaMessageDialogFragment_MembersInjector;
import de.meldalio.tpd.sbp.ui.information.ImprintFragment;
import de.meldalio.tpd.sbp.ui.information.InfoFragment;
import de.meldalio.tpd.sbp.ui.information.LicenseFragment;
import de.meldalio.tpd.sbp.ui.intro.IntroActivity;
import de.meldalio.tpd.sbp.ui.intro.IntroActivity_MembersInjector;
import de.meldalio.tpd.sbp.ui.privacy.PrivacyDialogController_Factory;
import de.meldalio.tpd.sbp.ui.privacy.PrivacyFragment;
import de.meldalio.tpd.sbp.ui.settings.SettingsFragment;
import de.meldalio.tpd.sbp.ui.settings.SettingsFragment_MembersInjector;
import de.meldalio.tpd.sbp.ui.splash.SplashActivity;
import de.meldalio.tpd.sbp.ui.splash.SplashActivity_MembersInjector;
import de.meldalio.tpd.sbp.ui.survey.SurveyController_Factory;
import de.meldalio.tpd.sbp.ui.survey.SurveyController_MembersInjector;
import de.meldalio.tpd.sbp.ui.survey.SurveyDialog;
import de.meldalio.tpd.sbp.ui.survey.SurveyDialog_MembersInjector;
import de.meldalio.tpd.sbp.util.BackgroundTasksController_Factory;
import de.meldalio.tpd.sbp.util.NetworkStateManager_Factory;
import de.meldalio.tpd.sbp.util.NetworkStateManager_MembersInjector;
import de.meldalio.tpd.sbp.util.TiffConvert_Factory;
import de.meldalio.tpd.sbp.util.TiffConvert_MembersInjector;

import javax.inject.Provider;

public final class DaggerOberComponent
  implements OberComponent
{
  /**
   * Only used as an argument to LoginController_MembersInjector.create, in the slot that other
   * injectors fill with MembersInjectors.noOp(); no inject method exposes it directly.
   */
  private MembersInjector abstractLoginControllerInjector;
  /**
   * Produced by an AuthModule factory that is given loginControllerProvider. It is consumed by the
   * widget provider, remote views factory and sync service injectors, not by the login screen,
   * which reads loginControllerProvider instead.
   */
  private Provider abstractLoginControllerProvider;
  private Provider appBusProvider;
  private Provider appWidgetManagerProvider;
  private MembersInjector appWidgetProviderInjector;
  private MembersInjector appWidgetRemoteViewsInjector;
  /**
   * The root of most bindings: dozens of factories and injectors below take this provider, so it
   * is the first thing initCoreBindings assigns.
   */
  private Provider applicationContextProvider;
  private MembersInjector applicationInjector;
  private Provider audioModuleProvider;
  private Provider audioOutputManagerProvider;
  /**
   * Backs getAuthFlowController() and the inbox, intro, logout, main and splash injectors. Because
   * it is scoped, they all share one instance.
   */
  private Provider authFlowControllerProvider;
  private Provider backgroundTasksControllerProvider;
  private MembersInjector callBlockingTaskInjector;
  private Provider callBlockingTaskProvider;
  private MembersInjector callForwardingControllerInjector;
  private Provider callForwardingControllerProvider;
  private MembersInjector callForwardingItemInjector;
  private MembersInjector callForwardingResourceInjector;
  private Provider callForwardingResourceProvider;
  private MembersInjector callForwardingRuleEditDialogInjector;
  private MembersInjector callForwardingTaskInjector;
  /**
   * Assigned in initCallBindings from callForwardingTaskInjector, which is only set at the very
   * end of initServiceBindings.
   */
  private Provider callForwardingTaskProvider;
  private MembersInjector callManagerSettingsHolderInjector;
  private Provider callManagerSettingsHolderProvider;
  private MembersInjector clirClipControllerInjector;
  private Provider clirClipControllerProvider;
  private Provider contactsCacheProvider;
  private MembersInjector contactsCacheInjector;
  private Provider contactsCacheUpdaterProvider;
  private MembersInjector contactsCacheUpdaterInjector;
  private MembersInjector contactsControllerInjector;
  private Provider contactsControllerProvider;
  private Provider contentResolverProvider;
  private MembersInjector dialBlockingTaskInjector;
  private Provider dialBlockingTaskProvider;
  private MembersInjector discoveryControllerInjector;
  /**
   * Shared by the discovery-dependent pieces: sam3 auth, TCS HTTP client, user controller, version
   * check, FAQ, login activity, IMAP store and every TCS settings resource.
   */
  private Provider discoveryControllerProvider;
  private MembersInjector discoveryResourceInjector;
  private Provider discoveryResourceProvider;
  private MembersInjector displayNumberTaskInjector;
  private Provider displayNumberTaskProvider;
  /**
   * Comes from DebugModule, which build() supplies as a default. It feeds discovery, both token
   * managers, GCM registration and the IMAP store provider.
   */
  private Provider environmentProvider;
  private MembersInjector externalStorageControllerInjector;
  private Provider externalStorageControllerProvider;
  private MembersInjector faqControllerInjector;
  private Provider faqControllerProvider;
  private MembersInjector faqFragmentInjector;
  private MembersInjector faxOverviewAdapterInjector;
  private MembersInjector faxOverviewFragmentInjector;
  private MembersInjector gcmBroadcastReceiverInjector;
  private MembersInjector gcmNotificationUtilsInjector;
  private Provider gcmNotificationUtilsProvider;
  private MembersInjector gcmRegistrationControllerInjector;
  private Provider gcmRegistrationControllerProvider;
  private MembersInjector greetingSelectionFragmentInjector;
  private Provider gsonProvider;
  private MembersInjector helpDownloaderInjector;
  private Provider helpDownloaderProvider;
  private MembersInjector imapControllerInjector;
  private Provider imapControllerProvider;
  private MembersInjector imapStoreProviderInjector;
  private Provider imapStoreProviderProvider;
  private MembersInjector inboxAudioOutputHelperInjector;
  private Provider inboxAudioOutputHelperProvider;
  private MembersInjector inboxFragmentInjector;
  private MembersInjector inboxListItemViewInjector;
  private MembersInjector incomingCallBlockerControllerInjector;
  private Provider incomingCallBlockerControllerProvider;
  private MembersInjector incomingCallBlockerResourceInjector;
  private Provider incomingCallBlockerResourceProvider;
  private MembersInjector instanceSettingsResourceInjector;
  private Provider instanceSettingsResourceProvider;
  private MembersInjector introActivityInjector;
  private MembersInjector logoutConfirmDialogInjector;
  private MembersInjector loginActivityInjector;
  private MembersInjector loginControllerInjector;
  private Provider loginControllerProvider;
  private MembersInjector mainActivityInjector;
  private MembersInjector messageActionControllerInjector;
  private Provider messageActionControllerProvider;
  private MembersInjector messagesListPresenterInjector;
  private MembersInjector messagesMenuHelperInjector;
  private Provider messagesMenuHelperProvider;
  private Provider messagesPlayerProvider;
  private Provider networkStateManagerProvider;
  private MembersInjector networkStateManagerInjector;
  private MembersInjector notificationActionReceiverInjector;
  private MembersInjector notificationControllerInjector;
  private MembersInjector notificationFactoryInjector;
  private Provider notificationControllerProvider;
  private Provider notificationFactoryProvider;
  private MembersInjector outgoingCallBlockerControllerInjector;
  private Provider outgoingCallBlockerControllerProvider;
  private MembersInjector outgoingCallBlockerResourceInjector;
  private Provider outgoingCallBlockerResourceProvider;
  /**
   * The general HTTP client from CoreModule. It is used by discovery, sam3 auth, help download,
   * survey and the Taita controller, while TCS REST calls go through tcsOkHttpClientProvider
   * instead.
   */
  private Provider okHttpClientProvider;
  private Provider phoneNumberSettingsResourceProvider;
  private MembersInjector phoneNumberSettingsResourceInjector;
  private Provider picassoProvider;
  private MembersInjector playerControllerInjector;
  private Provider playerControllerProvider;
  private Provider preferenceHelperProvider;
  private Provider privacyDialogControllerProvider;
  private MembersInjector recordGreetingFragmentInjector;
  private Provider recorderControllerProvider;
  private Provider relativeDateFormatterProvider;
  private MembersInjector replyDialogFragmentInjector;
  private MembersInjector replyUtilInjector;
  private Provider replyUtilProvider;
  private MembersInjector replyViaMessageDialogFragmentInjector;
  private Provider sam3AuthFlowControllerProvider;
  private MembersInjector sam3AuthFlowControllerInjector;
  private MembersInjector sam3AuthMethodInjector;
  private Provider sam3AuthMethodProvider;
  /**
   * The AuthModule-provided sync login adapter built from sam3SyncLoginAdapterProvider. Consumers
   * read this field rather than the Sam3-specific one.
   */
  private Provider syncLoginAdapterProvider;
  private MembersInjector sam3SyncLoginAdapterInjector;
  private Provider sam3SyncLoginAdapterProvider;
  private MembersInjector sam3TcsAuthAdapterInjector;
  private Provider sam3TcsAuthAdapterProvider;
  private MembersInjector sam3VvmAuthAdapterInjector;
  private Provider sam3VvmAuthAdapterProvider;
  private MembersInjector settingsFragmentInjector;
  private MembersInjector shareMessageControllerInjector;
  private Provider shareMessageControllerProvider;
  private MembersInjector sideMenuFragmentInjector;
  /**
   * No provider exists for this type. The injector is only passed into
   * WidgetsController_MembersInjector.create, so single-widget controllers are injected as part of
   * the widgets controller's work.
   */
  private MembersInjector singleWidgetControllerInjector;
  private MembersInjector splashActivityInjector;
  private MembersInjector surveyControllerInjector;
  private Provider surveyControllerProvider;
  private MembersInjector surveyDialogInjector;
  private Provider swipeDeleteUndoControllerProvider;
  private MembersInjector swipeDeleteUndoControllerInjector;
  private MembersInjector syncAuthAdapterInjector;
  private Provider syncAuthAdapterProvider;
  private MembersInjector syncEventHandlerInjector;
  private Provider syncEventHandlerProvider;
  private Provider syncLoggerProvider;
  private MembersInjector syncSchedulerInjector;
  private Provider syncSchedulerProvider;
  private MembersInjector syncVoicemailControllerInjector;
  private Provider syncVoicemailControllerProvider;
  private MembersInjector syncVoicemailServiceInjector;
  /**
   * Holds the TcsAuthRestClient injector and provider in its own fields. It is final and created
   * in the constructor before initCoreBindings writes to it.
   */
  private final DaggerOberComponent_PackageProxy packageProxy;
  /**
   * Not wrapped in ScopedProvider. It is built from TcsModule and the discovery controller and is
   * only consumed by the TcsAuthRestClient injector.
   */
  private Provider tcsOkHttpClientProvider;
  private MembersInjector tcsRestClientInjector;
  /**
   * Not wrapped in ScopedProvider. The user controller and every TCS settings resource each hold
   * this same Provider object.
   */
  private Provider tcsRestClientProvider;
  private Provider tcsTokenManagerAdapterProvider;
  private Provider tcsTokenManagerProvider;
  private Provider tcsTokenStoreProvider;
  /**
   * Named by its full package because it shares its simple name with the imported tcs proxy class.
   * initServiceBindings fills its membersInjector and provider fields.
   */
  private final de.meldalio.tpd.sbp.taita.DaggerOberComponent_PackageProxy taitaPackageProxy;
  private Provider temporaryAttachmentStorageProvider;
  private MembersInjector temporaryAttachmentStorageInjector;
  private MembersInjector tiffConvertInjector;
  private Provider tiffConvertProvider;
  private MembersInjector taitaFragmentInjector;
  private MembersInjector undoControllerInjector;
  private Provider undoControllerProvider;
  private MembersInjector userControllerInjector;
  private Provider userControllerProvider;
  private MembersInjector userSettingsResourceInjector;
  private Provider userSettingsResourceProvider;
  private MembersInjector versionCheckControllerInjector;
  private Provider versionCheckControllerProvider;
  private MembersInjector voicemailControllerInjector;
  private Provider voicemailControllerProvider;
  private MembersInjector voicemailContextMenuInjector;
  private MembersInjector voicemailPlayerViewInjector;
  private MembersInjector voicemailPresenterInjector;
  private Provider voicemailPresenterProvider;
  /**
   * Built from the application context alone. It is shared by the voicemail controller, the IMAP
   * controller and the sync voicemail controller.
   */
  private Provider pendingCommandStoreProvider;
  private Provider vvmTokenManagerAdapterProvider;
  private Provider vvmTokenManagerProvider;
  private Provider vvmTokenStoreProvider;
  private MembersInjector widgetsControllerInjector;
  private Provider widgetsControllerProvider;
  
  /**
   * Wires the whole graph eagerly. It only creates Provider and MembersInjector objects, and the
   * application objects behind them are not requested from any provider here.
   */
  DaggerOberComponent(DaggerOberComponent$Builder builder)
  {
    // Both proxies are final and must exist before the init methods run, because initCoreBindings
    // and initServiceBindings assign into their membersInjector and provider fields.
    packageProxy = new DaggerOberComponent_PackageProxy();
    // Fully qualified because this class has the same simple name as the imported tcs proxy, and
    // Java cannot import both.
    taitaPackageProxy = new de.meldalio.tpd.sbp.taita.DaggerOberComponent_PackageProxy();
    // This check only runs when assertions are enabled. Without it, a null builder fails with a
    // NullPointerException on the first builder access in initCoreBindings.
    assert (builder != null);
    // initCoreBindings runs first because nearly every later binding reads providers it assigns,
    // such as the application context, discovery controller, TCS REST client, voicemail controller
    // and login controller.
    initCoreBindings(builder);
    // initServiceBindings must follow initCoreBindings. It reads vvmTokenManagerProvider,
    // loginControllerProvider, audioModuleProvider and others, and a field read before its
    // assignment passes null into the factory.
    initServiceBindings(builder);
    // initCallBindings comes last because its first statement reads callForwardingTaskInjector,
    // which is assigned at the end of initServiceBindings. It also reads tcsRestClientProvider and
    // discoveryControllerProvider from initCoreBindings.
    initCallBindings(builder);
  }
  
  /**
   * Builds the providers behind the call-manager getters: call forwarding task, settings holder,
   * dial blocking task and display number task. It also builds the outgoing-blocker and caller-ID
   * settings chain that two of those tasks depend on.
   */
  private void initCallBindings(DaggerOberComponent$Builder builder)
  {
    // Not wrapped in ScopedProvider, so getCallForwardingTask() receives whatever the factory
    // returns on each call rather than a cached instance.
    callForwardingTaskProvider = CallForwardingTask_Factory.create(callForwardingTaskInjector);
    callManagerSettingsHolderInjector = CallManagerSettingsHolder_MembersInjector.create(applicationContextProvider);
    // The application context is passed twice: once to the members injector for field injection
    // and once directly to the factory alongside that injector.
    callManagerSettingsHolderProvider = ScopedProvider.create(CallManagerSettingsHolder_Factory.create(callManagerSettingsHolderInjector, applicationContextProvider));
    // Each TCS settings resource is built from the same pair, tcsRestClientProvider and
    // discoveryControllerProvider. The incoming-blocker, user-settings and call-forwarding
    // resources in initServiceBindings follow the same pattern.
    outgoingCallBlockerResourceInjector = OutgoingCallBlockerResource_MembersInjector.create(tcsRestClientProvider, discoveryControllerProvider);
    outgoingCallBlockerResourceProvider = ScopedProvider.create(OutgoingCallBlockerResource_Factory.create(outgoingCallBlockerResourceInjector));
    outgoingCallBlockerControllerInjector = OutgoingCallBlockerController_MembersInjector.create(outgoingCallBlockerResourceProvider);
    // Scoped, so DialBlockingTask instances created on different getter calls still share one
    // outgoing-blocker controller.
    outgoingCallBlockerControllerProvider = ScopedProvider.create(OutgoingCallBlockerController_Factory.create(outgoingCallBlockerControllerInjector));
    // The first argument is the no-op injector, so that slot contributes no injection and only the
    // outgoing-blocker controller is set.
    dialBlockingTaskInjector = DialBlockingTask_MembersInjector.create(MembersInjectors.noOp(), outgoingCallBlockerControllerProvider);
    dialBlockingTaskProvider = DialBlockingTask_Factory.create(dialBlockingTaskInjector);
    instanceSettingsResourceInjector = InstanceSettingsResource_MembersInjector.create(tcsRestClientProvider, discoveryControllerProvider);
    instanceSettingsResourceProvider = ScopedProvider.create(InstanceSettingsResource_Factory.create(instanceSettingsResourceInjector));
    phoneNumberSettingsResourceInjector = PhoneNumberSettingsResource_MembersInjector.create(tcsRestClientProvider, discoveryControllerProvider);
    phoneNumberSettingsResourceProvider = ScopedProvider.create(PhoneNumberSettingsResource_Factory.create(phoneNumberSettingsResourceInjector));
    // The controller needs two separate scoped resources, instance settings and phone-number
    // settings, so both providers are assigned in the lines above.
    clirClipControllerInjector = ClirClipController_MembersInjector.create(instanceSettingsResourceProvider, phoneNumberSettingsResourceProvider);
    clirClipControllerProvider = ScopedProvider.create(ClirClipController_Factory.create(clirClipControllerInjector));
    displayNumberTaskInjector = DisplayNumberTask_MembersInjector.create(MembersInjectors.noOp(), clirClipControllerProvider);
    // Like the dial blocking task, this provider is not scoped. Each getDisplayNumberTask() call
    // goes to the factory, while the clirClip controller behind it is shared.
    displayNumberTaskProvider = DisplayNumberTask_Factory.create(displayNumberTaskInjector);
  }
  
  /**
   * Creates the base bindings in dependency order: context and preferences, environment and HTTP,
   * discovery, authentication tokens, TCS clients, storage and voicemail, login, audio and
   * widgets, contacts and presentation, notifications and sync events, and then the application
   * and fax and greeting injectors. Each statement may only read providers assigned above it.
   */
  private void initCoreBindings(final DaggerOberComponent$Builder builder)
  {
    // The application context comes from coreModule. Builder.build() guarantees coreModule is
    // non-null, so builder.coreModule is always set here.
    applicationContextProvider = ScopedProvider.create(CoreModule_ProvideApplicationContextFactory.create(builder.coreModule));
    // Reads applicationContextProvider, so this line must stay below that assignment.
    preferenceHelperProvider = ScopedProvider.create(CoreModule_ProvidePreferenceHelperFactory.create(builder.coreModule, applicationContextProvider));
    // debugModule is never null here because build() replaces a missing one with new
    // DebugModule().
    environmentProvider = ScopedProvider.create(DebugModule_ProvideEnvironmentFactory.create(builder.debugModule));
    okHttpClientProvider = ScopedProvider.create(CoreModule_ProvideOkHttpClientFactory.create(builder.coreModule));
    discoveryResourceInjector = DiscoveryResource_MembersInjector.create(environmentProvider, okHttpClientProvider);
    // Scoped, so the discovery resource and its HTTP client are shared by the one discovery
    // controller built next.
    discoveryResourceProvider = ScopedProvider.create(DiscoveryResource_Factory.create(discoveryResourceInjector));
    discoveryControllerInjector = DiscoveryController_MembersInjector.create(discoveryResourceProvider);
    discoveryControllerProvider = ScopedProvider.create(DiscoveryController_Factory.create(discoveryControllerInjector));
    gsonProvider = ScopedProvider.create(CoreModule_ProvideGsonFactory.create(builder.coreModule));
    sam3AuthMethodInjector = Sam3AuthMethod_MembersInjector.create(discoveryControllerProvider, okHttpClientProvider, gsonProvider);
    // Not wrapped in ScopedProvider. The same provider object goes to the TCS token manager here
    // and to the VVM token manager further down this method.
    sam3AuthMethodProvider = Sam3AuthMethod_Factory.create(sam3AuthMethodInjector);
    // authModule is filled with a default AuthModule by build() when none was set, so every
    // AuthModule factory in this class receives a non-null module.
    tcsTokenStoreProvider = ScopedProvider.create(AuthModule_ProvideTcsTokenStoreFactory.create(builder.authModule, applicationContextProvider));
    // The TCS token manager combines the environment, the sam3 auth method and the TCS token
    // store, so all three are assigned before this line.
    tcsTokenManagerProvider = ScopedProvider.create(AuthModule_ProvideTcsTokenManagerFactory.create(builder.authModule, environmentProvider, sam3AuthMethodProvider, tcsTokenStoreProvider));
    sam3TcsAuthAdapterInjector = Sam3TcsAuthAdapter_MembersInjector.create(MembersInjectors.noOp(), tcsTokenManagerProvider);
    // Only read by the AuthModule factory on the next line. Consumers see the adapter through
    // tcsTokenManagerAdapterProvider rather than this Sam3-specific provider.
    sam3TcsAuthAdapterProvider = ScopedProvider.create(Sam3TcsAuthAdapter_Factory.create(sam3TcsAuthAdapterInjector));
    tcsTokenManagerAdapterProvider = ScopedProvider.create(AuthModule_ProvideTcsTokenManagerAdapterFactory.create(builder.authModule, sam3TcsAuthAdapterProvider));
    // The TCS HTTP client depends on the discovery controller and comes from tcsModule, which
    // build() always fills.
    tcsOkHttpClientProvider = TcsModule_ProvideTcsOkHttpClientFactory.create(builder.tcsModule, discoveryControllerProvider);
    // The TcsAuthRestClient injector and provider live on packageProxy instead of in fields of
    // this class. The next statement reads the injector back to create the scoped provider.
    packageProxy.membersInjector = TcsAuthRestClient_MembersInjector.create(tcsTokenManagerAdapterProvider, tcsOkHttpClientProvider);
    packageProxy.provider = ScopedProvider.create(TcsAuthRestClient_Factory.create(packageProxy.membersInjector));
    // The TCS REST client is built on top of the scoped auth REST client held by packageProxy,
    // plus Gson.
    tcsRestClientInjector = TcsRestClient_MembersInjector.create(packageProxy.provider, gsonProvider);
    tcsRestClientProvider = TcsRestClient_Factory.create(tcsRestClientInjector);
    userControllerInjector = UserController_MembersInjector.create(tcsRestClientProvider, discoveryControllerProvider, gsonProvider);
    // The factory takes the preference helper in addition to the injector, so UserController
    // receives preferences through its factory and its REST client, discovery and Gson through
    // field injection.
    userControllerProvider = ScopedProvider.create(UserController_Factory.create(userControllerInjector, preferenceHelperProvider));
    contentResolverProvider = ScopedProvider.create(CoreModule_ProvideContentResolverFactory.create(builder.coreModule));
    externalStorageControllerInjector = ExternalStorageController_MembersInjector.create(contentResolverProvider);
    externalStorageControllerProvider = ScopedProvider.create(ExternalStorageController_Factory.create(externalStorageControllerInjector));
    temporaryAttachmentStorageInjector = TemporaryAttachmentStorageController_MembersInjector.create(applicationContextProvider, contentResolverProvider);
    temporaryAttachmentStorageProvider = ScopedProvider.create(TemporaryAttachmentStorageController_Factory.create(temporaryAttachmentStorageInjector));
    tiffConvertInjector = TiffConvert_MembersInjector.create(applicationContextProvider, contentResolverProvider);
    tiffConvertProvider = ScopedProvider.create(TiffConvert_Factory.create(tiffConvertInjector));
    // The factory takes the application context directly and no members injector is created for
    // this type.
    pendingCommandStoreProvider = ScopedProvider.create(PendingCommandStore_Factory.create(applicationContextProvider));
    // VoicemailController needs six providers: content resolver, external storage, temporary
    // attachments, TIFF conversion, pending commands and context. All of them are assigned above,
    // which is why this block sits after the storage controllers.
    voicemailControllerInjector = VoicemailController_MembersInjector.create(contentResolverProvider, externalStorageControllerProvider, temporaryAttachmentStorageProvider, tiffConvertProvider, pendingCommandStoreProvider, applicationContextProvider);
    voicemailControllerProvider = ScopedProvider.create(VoicemailController_Factory.create(voicemailControllerInjector));
    versionCheckControllerInjector = VersionCheckController_MembersInjector.create(discoveryControllerProvider);
    versionCheckControllerProvider = ScopedProvider.create(VersionCheckController_Factory.create(versionCheckControllerInjector));
    // Gathers context, preferences, user, voicemail and version-check providers. It is then reused
    // as an argument when building the LoginController injector two statements later.
    abstractLoginControllerInjector = AbstractLoginController_MembersInjector.create(applicationContextProvider, preferenceHelperProvider, userControllerProvider, voicemailControllerProvider, versionCheckControllerProvider);
    vvmTokenStoreProvider = ScopedProvider.create(AuthModule_ProvideVvmTokenStoreFactory.create(builder.authModule, applicationContextProvider));
    // Mirrors the TCS token manager setup with its own store, and shares the environment and the
    // sam3 auth method provider.
    vvmTokenManagerProvider = ScopedProvider.create(AuthModule_ProvideVvmTokenManagerFactory.create(builder.authModule, environmentProvider, sam3AuthMethodProvider, vvmTokenStoreProvider));
    // LoginController gets the abstract-login fields plus discovery and both token managers, so it
    // depends on everything built since the start of this method.
    loginControllerInjector = LoginController_MembersInjector.create(abstractLoginControllerInjector, discoveryControllerProvider, tcsTokenManagerProvider, vvmTokenManagerProvider);
    loginControllerProvider = ScopedProvider.create(LoginController_Factory.create(loginControllerInjector));
    // AuthModule turns the login controller provider into the provider stored for the abstract
    // login controller type. Both end up backed by the same scoped LoginController provider.
    abstractLoginControllerProvider = ScopedProvider.create(AuthModule_ProvideAbstractLoginControllerFactory.create(builder.authModule, loginControllerProvider));
    audioModuleProvider = ScopedProvider.create(SbpAudioModule_ProvideAudioModuleFactory.create(builder.sbpAudioModule, applicationContextProvider));
    // The audio output manager is built on the scoped audio module. The messages player and
    // recorder in initServiceBindings are built on that same audio module provider.
    audioOutputManagerProvider = ScopedProvider.create(SbpAudioModule_ProvideAudioOutputManagerFactory.create(builder.sbpAudioModule, audioModuleProvider));
    playerControllerInjector = SbpAppWidgetPlayerController_MembersInjector.create(MembersInjectors.noOp(), audioOutputManagerProvider);
    // The player controller factory receives audioModuleProvider directly, in addition to the
    // injector, which sets the audio output manager.
    playerControllerProvider = ScopedProvider.create(SbpAppWidgetPlayerController_Factory.create(playerControllerInjector, audioModuleProvider));
    // appWidgetModule is never null here because build() creates a default AppWidgetModule when
    // none was set.
    appWidgetManagerProvider = ScopedProvider.create(AppWidgetModule_ProvideAppWidgetManagerFactory.create(builder.appWidgetModule, applicationContextProvider));
    singleWidgetControllerInjector = SingleWidgetController_MembersInjector.create(playerControllerProvider, appWidgetManagerProvider);
    // The widgets controller injector wraps the single-widget injector, so single-widget fields
    // are filled with the player controller and app widget manager.
    widgetsControllerInjector = WidgetsController_MembersInjector.create(singleWidgetControllerInjector);
    widgetsControllerProvider = ScopedProvider.create(WidgetsController_Factory.create(widgetsControllerInjector));
    contactsControllerInjector = ContactsController_MembersInjector.create(applicationContextProvider, contentResolverProvider);
    contactsControllerProvider = ScopedProvider.create(ContactsController_Factory.create(contactsControllerInjector));
    relativeDateFormatterProvider = ScopedProvider.create(CoreModule_ProvideRelativeDateFormatterFactory.create(builder.coreModule, applicationContextProvider));
    voicemailPresenterInjector = VoicemailPresenter_MembersInjector.create(applicationContextProvider, contactsControllerProvider, relativeDateFormatterProvider);
    // The scoped voicemail presenter is shared by widget, notification, inbox list item and reply
    // dialog injectors.
    voicemailPresenterProvider = ScopedProvider.create(VoicemailPresenter_Factory.create(voicemailPresenterInjector));
    appWidgetProviderInjector = SbpAppWidgetProvider_MembersInjector.create(MembersInjectors.noOp(), abstractLoginControllerProvider, widgetsControllerProvider, voicemailControllerProvider, voicemailPresenterProvider);
    // The remote views factory injector needs the same providers as the widget provider, plus the
    // application context and the player controller.
    appWidgetRemoteViewsInjector = SbpAppWidgetRemoteViewsFactory_MembersInjector.create(applicationContextProvider, abstractLoginControllerProvider, widgetsControllerProvider, voicemailControllerProvider, voicemailPresenterProvider, playerControllerProvider);
    appBusProvider = ScopedProvider.create(CoreModule_ProvideAppBusFactory.create(builder.coreModule));
    // The factory takes no arguments. The scoped provider still guarantees one background tasks
    // controller for the FAQ, GCM, contacts cache and Taita users.
    backgroundTasksControllerProvider = ScopedProvider.create(BackgroundTasksController_Factory.create());
    helpDownloaderInjector = HelpDownloader_MembersInjector.create(okHttpClientProvider);
    // Not wrapped in ScopedProvider. The factory takes the application context alongside the
    // injector, and only the FAQ controller holds this provider.
    helpDownloaderProvider = HelpDownloader_Factory.create(helpDownloaderInjector, applicationContextProvider);
    faqControllerInjector = FaqController_MembersInjector.create(preferenceHelperProvider, backgroundTasksControllerProvider, discoveryControllerProvider, helpDownloaderProvider);
    faqControllerProvider = ScopedProvider.create(FaqController_Factory.create(faqControllerInjector));
    gcmRegistrationControllerInjector = GcmRegistrationController_MembersInjector.create(applicationContextProvider, preferenceHelperProvider, backgroundTasksControllerProvider);
    // The factory receives the application context and environment directly, while preferences and
    // background tasks arrive through the injector.
    gcmRegistrationControllerProvider = ScopedProvider.create(GcmRegistrationController_Factory.create(gcmRegistrationControllerInjector, applicationContextProvider, environmentProvider));
    gcmNotificationUtilsInjector = GcmNotificationUtils_MembersInjector.create(preferenceHelperProvider);
    gcmNotificationUtilsProvider = ScopedProvider.create(GcmNotificationUtils_Factory.create(gcmNotificationUtilsInjector));
    picassoProvider = ScopedProvider.create(CoreModule_ProvidePicassoFactory.create(builder.coreModule, applicationContextProvider));
    notificationFactoryInjector = NotificationFactory_MembersInjector.create(applicationContextProvider, voicemailControllerProvider, voicemailPresenterProvider, contactsControllerProvider, preferenceHelperProvider, picassoProvider);
    // Not wrapped in ScopedProvider. It is only read by the notification controller injector on
    // the next line.
    notificationFactoryProvider = NotificationFactory_Factory.create(notificationFactoryInjector);
    notificationControllerInjector = NotificationController_MembersInjector.create(applicationContextProvider, notificationFactoryProvider);
    notificationControllerProvider = ScopedProvider.create(NotificationController_Factory.create(notificationControllerInjector));
    // The sync event handler joins the app bus, GCM notification utilities and the notification
    // controller, so those three are assigned above.
    syncEventHandlerInjector = SyncEventHandler_MembersInjector.create(applicationContextProvider, appBusProvider, gcmNotificationUtilsProvider, notificationControllerProvider);
    syncEventHandlerProvider = ScopedProvider.create(SyncEventHandler_Factory.create(syncEventHandlerInjector));
    // Collects the providers the application object needs. This is the injector
    // inject(IpvmApplication) uses.
    applicationInjector = IpvmApplication_MembersInjector.create(MembersInjectors.noOp(), appBusProvider, backgroundTasksControllerProvider, faqControllerProvider, gcmRegistrationControllerProvider, syncEventHandlerProvider, temporaryAttachmentStorageProvider);
    faqFragmentInjector = FaqFragment_MembersInjector.create(MembersInjectors.noOp(), faqControllerProvider);
    faxOverviewAdapterInjector = FaxOverviewAdapter_MembersInjector.create(MembersInjectors.noOp(), voicemailControllerProvider);
    replyUtilInjector = ReplyUtil_MembersInjector.create(applicationContextProvider, contactsControllerProvider);
    replyUtilProvider = ScopedProvider.create(ReplyUtil_Factory.create(replyUtilInjector));
    // Depends on reply utilities, which are assigned just above, and on voicemail, preference, bus
    // and contacts providers from earlier in this method.
    messageActionControllerInjector = MessageActionController_MembersInjector.create(voicemailControllerProvider, preferenceHelperProvider, appBusProvider, contactsControllerProvider, replyUtilProvider);
    messageActionControllerProvider = ScopedProvider.create(MessageActionController_Factory.create(messageActionControllerInjector));
    shareMessageControllerInjector = ShareMessageController_MembersInjector.create(externalStorageControllerProvider, temporaryAttachmentStorageProvider);
    shareMessageControllerProvider = ScopedProvider.create(ShareMessageController_Factory.create(shareMessageControllerInjector));
    undoControllerInjector = UndoController_MembersInjector.create(appBusProvider, voicemailControllerProvider);
    undoControllerProvider = ScopedProvider.create(UndoController_Factory.create(undoControllerInjector));
    // The menu helper needs the message action, share and undo controllers, the three scoped
    // providers assigned directly above, plus contacts and voicemail.
    messagesMenuHelperInjector = MessagesMenuHelper_MembersInjector.create(contactsControllerProvider, voicemailControllerProvider, messageActionControllerProvider, shareMessageControllerProvider, undoControllerProvider);
    messagesMenuHelperProvider = ScopedProvider.create(MessagesMenuHelper_Factory.create(messagesMenuHelperInjector));
    // Reads messagesMenuHelperProvider, so it must stay below the menu helper assignment.
    faxOverviewFragmentInjector = FaxOverviewFragment_MembersInjector.create(MembersInjectors.noOp(), voicemailControllerProvider, messagesMenuHelperProvider);
    greetingSelectionFragmentInjector = GreetingSelectionFragment_MembersInjector.create(MembersInjectors.noOp(), voicemailControllerProvider, appBusProvider);
  }
  
  /**
   * Builds the sync, inbox, contacts cache, playback and recording, login screen, Taita, GCM
   * receiver and call-blocking bindings from providers made in initCoreBindings. It ends by
   * assigning callForwardingTaskInjector, which initCallBindings reads first.
   */
  private void initServiceBindings(final DaggerOberComponent$Builder builder)
  {
    sam3SyncLoginAdapterInjector = Sam3SyncLoginAdapter_MembersInjector.create(MembersInjectors.noOp(), vvmTokenManagerProvider);
    sam3SyncLoginAdapterProvider = ScopedProvider.create(Sam3SyncLoginAdapter_Factory.create(sam3SyncLoginAdapterInjector));
    // As with the TCS adapter, the Sam3 sync login adapter is only handed to an AuthModule
    // factory. The result is what the inbox fragment and sync voicemail controller receive.
    syncLoginAdapterProvider = ScopedProvider.create(AuthModule_ProvideSyncLoginAdapterFactory.create(builder.authModule, sam3SyncLoginAdapterProvider));
    sam3AuthFlowControllerInjector = Sam3AuthFlowController_MembersInjector.create(MembersInjectors.noOp(), loginControllerProvider);
    sam3AuthFlowControllerProvider = ScopedProvider.create(Sam3AuthFlowController_Factory.create(sam3AuthFlowControllerInjector));
    // authFlowControllerProvider is AuthModule's wrapper around the Sam3 flow controller, which in
    // turn is injected with the scoped login controller.
    authFlowControllerProvider = ScopedProvider.create(AuthModule_ProvideAuthFlowControllerFactory.create(builder.authModule, sam3AuthFlowControllerProvider));
    // The messages player shares the scoped audio module with the audio output manager and the
    // recorder.
    messagesPlayerProvider = ScopedProvider.create(SbpAudioModule_ProvideMessagesPlayerFactory.create(builder.sbpAudioModule, audioModuleProvider));
    contactsCacheInjector = ContactsCache_MembersInjector.create(applicationContextProvider, contactsControllerProvider);
    // The contacts cache is scoped and shared by the cache updater and by the call forwarding
    // item, dialog and task injectors.
    contactsCacheProvider = ScopedProvider.create(ContactsCache_Factory.create(contactsCacheInjector));
    contactsCacheUpdaterInjector = ContactsCacheUpdater_MembersInjector.create(applicationContextProvider, contentResolverProvider, backgroundTasksControllerProvider, contactsControllerProvider, contactsCacheProvider);
    // The factory takes the background tasks controller again, in addition to the injector that
    // already carries it.
    contactsCacheUpdaterProvider = ScopedProvider.create(ContactsCacheUpdater_Factory.create(contactsCacheUpdaterInjector, backgroundTasksControllerProvider));
    networkStateManagerInjector = NetworkStateManager_MembersInjector.create(applicationContextProvider, contentResolverProvider);
    networkStateManagerProvider = ScopedProvider.create(NetworkStateManager_Factory.create(networkStateManagerInjector, applicationContextProvider));
    // The factory takes no arguments and the scoped provider caches a single privacy dialog
    // controller.
    privacyDialogControllerProvider = ScopedProvider.create(PrivacyDialogController_Factory.create());
    surveyControllerInjector = SurveyController_MembersInjector.create(preferenceHelperProvider, okHttpClientProvider);
    surveyControllerProvider = ScopedProvider.create(SurveyController_Factory.create(surveyControllerInjector));
    // InboxFragment needs eleven providers, with the no-op injector in the first slot. The network
    // state, privacy and survey providers were assigned in the lines just above, so this line must
    // stay below them.
    inboxFragmentInjector = InboxFragment_MembersInjector.create(MembersInjectors.noOp(), appBusProvider, syncLoginAdapterProvider, authFlowControllerProvider, userControllerProvider, notificationControllerProvider, messagesPlayerProvider, audioOutputManagerProvider, contactsCacheUpdaterProvider, networkStateManagerProvider, privacyDialogControllerProvider, surveyControllerProvider);
    inboxListItemViewInjector = InboxListItemView_MembersInjector.create(MembersInjectors.noOp(), contactsControllerProvider, voicemailPresenterProvider, picassoProvider);
    introActivityInjector = IntroActivity_MembersInjector.create(MembersInjectors.noOp(), preferenceHelperProvider, authFlowControllerProvider);
    logoutConfirmDialogInjector = LogoutConfirmDialog_MembersInjector.create(MembersInjectors.noOp(), authFlowControllerProvider);
    inboxAudioOutputHelperInjector = InboxAudioOutputHelper_MembersInjector.create(audioOutputManagerProvider);
    // The scoped helper is shared by the messages list presenter and the voicemail player view.
    inboxAudioOutputHelperProvider = ScopedProvider.create(InboxAudioOutputHelper_Factory.create(inboxAudioOutputHelperInjector));
    swipeDeleteUndoControllerInjector = SwipeDeleteUndoController_MembersInjector.create(voicemailControllerProvider, undoControllerProvider);
    swipeDeleteUndoControllerProvider = ScopedProvider.create(SwipeDeleteUndoController_Factory.create(swipeDeleteUndoControllerInjector));
    // Reads the undo and swipe-delete providers, which are assigned above, together with providers
    // from initCoreBindings.
    messagesListPresenterInjector = MessagesListPresenter_MembersInjector.create(appBusProvider, messageActionControllerProvider, messagesMenuHelperProvider, messagesPlayerProvider, inboxAudioOutputHelperProvider, swipeDeleteUndoControllerProvider, undoControllerProvider);
    mainActivityInjector = MainActivity_MembersInjector.create(MembersInjectors.noOp(), authFlowControllerProvider, appBusProvider, versionCheckControllerProvider);
    notificationActionReceiverInjector = NotificationActionReceiver_MembersInjector.create(MembersInjectors.noOp(), replyUtilProvider, notificationControllerProvider);
    // The recorder controller is built on audioModuleProvider and is only read by the record
    // greeting fragment injector on the next line.
    recorderControllerProvider = ScopedProvider.create(SbpAudioModule_ProvideRecorderControllerFactory.create(builder.sbpAudioModule, audioModuleProvider));
    recordGreetingFragmentInjector = RecordGreetingFragment_MembersInjector.create(MembersInjectors.noOp(), contentResolverProvider, voicemailControllerProvider, audioOutputManagerProvider, recorderControllerProvider);
    replyDialogFragmentInjector = ReplyDialogFragment_MembersInjector.create(MembersInjectors.noOp(), voicemailPresenterProvider, replyUtilProvider);
    replyViaMessageDialogFragmentInjector = ReplyViaMessageDialogFragment_MembersInjector.create(MembersInjectors.noOp(), voicemailPresenterProvider, replyUtilProvider);
    settingsFragmentInjector = SettingsFragment_MembersInjector.create(MembersInjectors.noOp(), userControllerProvider);
    sideMenuFragmentInjector = SideMenuFragment_MembersInjector.create(MembersInjectors.noOp(), userControllerProvider, voicemailControllerProvider);
    splashActivityInjector = SplashActivity_MembersInjector.create(MembersInjectors.noOp(), preferenceHelperProvider, authFlowControllerProvider);
    surveyDialogInjector = SurveyDialog_MembersInjector.create(MembersInjectors.noOp(), surveyControllerProvider);
    // The Taita controller's injector and provider are stored on taitaPackageProxy, in the same
    // way the TCS auth client uses packageProxy.
    taitaPackageProxy.membersInjector = TaitaController_MembersInjector.create(backgroundTasksControllerProvider, okHttpClientProvider);
    taitaPackageProxy.provider = ScopedProvider.create(TaitaController_Factory.create(taitaPackageProxy.membersInjector));
    // The Taita fragment reads the scoped provider back from the proxy, so the two proxy
    // assignments must come first.
    taitaFragmentInjector = TaitaFragment_MembersInjector.create(MembersInjectors.noOp(), taitaPackageProxy.provider);
    voicemailContextMenuInjector = VoicemailContextMenu_MembersInjector.create(MembersInjectors.noOp(), messagesMenuHelperProvider);
    voicemailPlayerViewInjector = VoicemailPlayerView_MembersInjector.create(MembersInjectors.noOp(), inboxAudioOutputHelperProvider, audioOutputManagerProvider, messageActionControllerProvider, messagesMenuHelperProvider, messagesPlayerProvider);
    loginActivityInjector = LoginActivity_MembersInjector.create(MembersInjectors.noOp(), loginControllerProvider, discoveryControllerProvider);
    gcmBroadcastReceiverInjector = GcmBroadcastReceiver_MembersInjector.create(MembersInjectors.noOp(), preferenceHelperProvider, gcmNotificationUtilsProvider);
    syncSchedulerInjector = SyncScheduler_MembersInjector.create(applicationContextProvider, preferenceHelperProvider);
    syncSchedulerProvider = ScopedProvider.create(SyncScheduler_Factory.create(syncSchedulerInjector));
    sam3VvmAuthAdapterInjector = Sam3VvmAuthAdapter_MembersInjector.create(MembersInjectors.noOp(), vvmTokenManagerProvider);
    sam3VvmAuthAdapterProvider = ScopedProvider.create(Sam3VvmAuthAdapter_Factory.create(sam3VvmAuthAdapterInjector));
    // AuthModule wraps the Sam3 VVM adapter into vvmTokenManagerAdapterProvider. The sync auth
    // adapter on the next lines is built from that wrapped provider.
    vvmTokenManagerAdapterProvider = ScopedProvider.create(AuthModule_ProvideVvmTokenManagerAdapterFactory.create(builder.authModule, sam3VvmAuthAdapterProvider));
    syncAuthAdapterInjector = SyncAuthAdapter_MembersInjector.create(MembersInjectors.noOp(), vvmTokenManagerAdapterProvider);
    syncAuthAdapterProvider = ScopedProvider.create(SyncAuthAdapter_Factory.create(syncAuthAdapterInjector));
    imapControllerInjector = ImapController_MembersInjector.create(applicationContextProvider, contentResolverProvider, pendingCommandStoreProvider, tiffConvertProvider, voicemailControllerProvider);
    // Not wrapped in ScopedProvider. The sync voicemail controller holds this provider, along with
    // the equally unscoped IMAP store provider below.
    imapControllerProvider = ImapController_Factory.create(imapControllerInjector);
    imapStoreProviderInjector = ImapStoreProvider_MembersInjector.create(applicationContextProvider, environmentProvider, discoveryControllerProvider);
    imapStoreProviderProvider = ImapStoreProvider_Factory.create(imapStoreProviderInjector);
    // The factory takes no arguments. It is scoped so that one sync logger is shared.
    syncLoggerProvider = ScopedProvider.create(SyncLogger_Factory.create());
    // The sync voicemail controller injector takes twelve providers covering auth, login, IMAP,
    // storage, scheduling, notifications, contacts and logging. Every one of them must already be
    // assigned, which is why this line sits near the end of this method.
    syncVoicemailControllerInjector = SyncVoicemailController_MembersInjector.create(preferenceHelperProvider, syncAuthAdapterProvider, syncLoginAdapterProvider, imapControllerProvider, voicemailControllerProvider, syncEventHandlerProvider, syncSchedulerProvider, gcmNotificationUtilsProvider, imapStoreProviderProvider, pendingCommandStoreProvider, contactsCacheUpdaterProvider, syncLoggerProvider);
    // Not wrapped in ScopedProvider. Only the sync voicemail service injector on the next line
    // holds it.
    syncVoicemailControllerProvider = SyncVoicemailController_Factory.create(syncVoicemailControllerInjector);
    // The service injector uses abstractLoginControllerProvider from initCoreBindings together
    // with the scheduler and the sync controller provider.
    syncVoicemailServiceInjector = SyncVoicemailService_MembersInjector.create(MembersInjectors.noOp(), syncSchedulerProvider, abstractLoginControllerProvider, syncVoicemailControllerProvider);
    callForwardingItemInjector = CallForwardingItem_MembersInjector.create(MembersInjectors.noOp(), contactsCacheProvider, picassoProvider);
    callForwardingRuleEditDialogInjector = CallForwardingRuleEditDialog_MembersInjector.create(MembersInjectors.noOp(), contactsCacheProvider, appBusProvider, picassoProvider);
    incomingCallBlockerResourceInjector = IncomingCallBlockerResource_MembersInjector.create(tcsRestClientProvider, discoveryControllerProvider);
    incomingCallBlockerResourceProvider = ScopedProvider.create(IncomingCallBlockerResource_Factory.create(incomingCallBlockerResourceInjector));
    userSettingsResourceInjector = UserSettingsResource_MembersInjector.create(tcsRestClientProvider, discoveryControllerProvider);
    userSettingsResourceProvider = ScopedProvider.create(UserSettingsResource_Factory.create(userSettingsResourceInjector));
    incomingCallBlockerControllerInjector = IncomingCallBlockerController_MembersInjector.create(incomingCallBlockerResourceProvider, userSettingsResourceProvider);
    // The incoming call blocker controller combines the incoming-blocker resource and the
    // user-settings resource, both built from the TCS REST client.
    incomingCallBlockerControllerProvider = ScopedProvider.create(IncomingCallBlockerController_Factory.create(incomingCallBlockerControllerInjector));
    callBlockingTaskInjector = CallBlockingTask_MembersInjector.create(MembersInjectors.noOp(), incomingCallBlockerControllerProvider);
    // Not wrapped in ScopedProvider, like the other call-manager task providers behind the
    // getters.
    callBlockingTaskProvider = CallBlockingTask_Factory.create(callBlockingTaskInjector);
    callForwardingResourceInjector = CallForwardingResource_MembersInjector.create(tcsRestClientProvider, discoveryControllerProvider);
    callForwardingResourceProvider = ScopedProvider.create(CallForwardingResource_Factory.create(callForwardingResourceInjector));
    callForwardingControllerInjector = CallForwardingController_MembersInjector.create(callForwardingResourceProvider);
    callForwardingControllerProvider = ScopedProvider.create(CallForwardingController_Factory.create(callForwardingControllerInjector));
    // This last assignment is what initCallBindings reads when it creates
    // callForwardingTaskProvider, so moving it or reordering the init calls would pass null to
    // that factory.
    callForwardingTaskInjector = CallForwardingTask_MembersInjector.create(MembersInjectors.noOp(), callForwardingControllerProvider, contactsCacheProvider);
  }
  
  /**
   * Returns a fresh builder on each call. setCoreModule must be called before build(), which
   * throws IllegalStateException if coreModule is unset.
   */
  public static DaggerOberComponent$Builder builder()
  {
    return new DaggerOberComponent$Builder();
  }
  
  @Override
  public AuthFlowController getAuthFlowController()
  {
    // The cast is needed because the providers are declared as raw Provider. This provider is
    // scoped, so repeated calls return the same instance.
    return (AuthFlowController)authFlowControllerProvider.get();
  }
  
  @Override
  public CallBlockingTask getCallBlockingTask()
  {
    // Unscoped, so each call goes to the CallBlockingTask factory, while the incoming call blocker
    // controller behind it is shared.
    return (CallBlockingTask)callBlockingTaskProvider.get();
  }
  
  @Override
  public CallForwardingTask getCallForwardingTask()
  {
    // Unscoped like the other task getters, and the forwarding controller and contacts cache it
    // depends on are shared.
    return (CallForwardingTask)callForwardingTaskProvider.get();
  }
  
  @Override
  public CallManagerSettingsHolder getCallManagerSettingsHolder()
  {
    // Scoped, so every caller receives the same settings holder instance.
    return (CallManagerSettingsHolder)callManagerSettingsHolderProvider.get();
  }
  
  @Override
  public DialBlockingTask getDialBlockingTask()
  {
    return (DialBlockingTask)dialBlockingTaskProvider.get();
  }
  
  @Override
  public DisplayNumberTask getDisplayNumberTask()
  {
    return (DisplayNumberTask)displayNumberTaskProvider.get();
  }
  
  @Override
  public void inject(IpvmApplication ipvmApplication)
  {
    // Only sets injectable fields on an application object created elsewhere. The component does
    // not construct it.
    applicationInjector.injectMembers(ipvmApplication);
  }
  
  @Override
  public void inject(MainActivity mainActivity)
  {
    mainActivityInjector.injectMembers(mainActivity);
  }
  
  @Override
  public void inject(SideMenuFragment sideMenuFragment)
  {
    // Injects the user and voicemail controllers, both scoped and shared with the rest of the
    // graph.
    sideMenuFragmentInjector.injectMembers(sideMenuFragment);
  }
  
  @Override
  public void inject(SbpAppWidgetProvider sbpAppWidgetProvider)
  {
    // Uses the injector built in initCoreBindings, which supplies the abstract login controller,
    // widgets controller, voicemail controller and presenter.
    appWidgetProviderInjector.injectMembers(sbpAppWidgetProvider);
  }
  
  @Override
  public void inject(LogoutConfirmDialog logoutConfirmDialog)
  {
    logoutConfirmDialogInjector.injectMembers(logoutConfirmDialog);
  }
  
  @Override
  public void inject(LoginActivity loginActivity)
  {
    // Gives the login screen the same scoped login controller that the auth flow controller uses.
    loginActivityInjector.injectMembers(loginActivity);
  }
  
  @Override
  public void inject(NotificationActionReceiver notificationActionReceiver)
  {
    notificationActionReceiverInjector.injectMembers(notificationActionReceiver);
  }
  
  @Override
  public void inject(TaitaFragment taitaFragment)
  {
    // The injector gets its Taita controller from the provider stored on taitaPackageProxy.
    taitaFragmentInjector.injectMembers(taitaFragment);
  }
  
  @Override
  public void inject(CallForwardingItem callForwardingItem)
  {
    // Supplies the shared contacts cache and Picasso instance to each call forwarding item.
    callForwardingItemInjector.injectMembers(callForwardingItem);
  }
  
  @Override
  public void inject(CallForwardingRuleEditDialog callForwardingRuleEditDialog)
  {
    callForwardingRuleEditDialogInjector.injectMembers(callForwardingRuleEditDialog);
  }
  
  @Override
  public void inject(FaxOverviewAdapter faxOverviewAdapter)
  {
    faxOverviewAdapterInjector.injectMembers(faxOverviewAdapter);
  }
  
  @Override
  public void inject(FaxOverviewFragment faxOverviewFragment)
  {
    faxOverviewFragmentInjector.injectMembers(faxOverviewFragment);
  }
  
  @Override
  public void inject(RecordGreetingFragment recordGreetingFragment)
  {
    recordGreetingFragmentInjector.injectMembers(recordGreetingFragment);
  }
  
  @Override
  public void inject(GreetingSelectionFragment greetingSelectionFragment)
  {
    greetingSelectionFragmentInjector.injectMembers(greetingSelectionFragment);
  }
  
  @Override
  public void inject(FaqFragment faqFragment)
  {
    faqFragmentInjector.injectMembers(faqFragment);
  }
  
  @Override
  public void inject(InboxFragment inboxFragment)
  {
    // Uses the injector with eleven dependencies assigned in initServiceBindings.
    inboxFragmentInjector.injectMembers(inboxFragment);
  }
  
  @Override
  public void inject(InboxListItemView inboxListItemView)
  {
    inboxListItemViewInjector.injectMembers(inboxListItemView);
  }
  
  @Override
  public void inject(MessagesListPresenter messagesListPresenter)
  {
    messagesListPresenterInjector.injectMembers(messagesListPresenter);
  }
  
  @Override
  public void inject(VoicemailContextMenu voicemailContextMenu)
  {
    voicemailContextMenuInjector.injectMembers(voicemailContextMenu);
  }
  
  @Override
  public void inject(VoicemailPlayerView voicemailPlayerView)
  {
    voicemailPlayerViewInjector.injectMembers(voicemailPlayerView);
  }
  
  @Override
  public void inject(ReplyDialogFragment replyDialogFragment)
  {
    replyDialogFragmentInjector.injectMembers(replyDialogFragment);
  }
  
  @Override
  public void inject(ReplyViaMessageDialogFragment replyViaMessageDialogFragment)
  {
    replyViaMessageDialogFragmentInjector.injectMembers(replyViaMessageDialogFragment);
  }
  
  @Override
  public void inject(ImprintFragment imprintFragment)
  {
    // No injector field exists for this type. The no-op injector sets nothing, so the fragment is
    // returned to the caller unchanged.
    MembersInjectors.noOp().injectMembers(imprintFragment);
  }
  
  @Override
  public void inject(InfoFragment infoFragment)
  {
    // Handled the same way: nothing is injected into the fragment.
    MembersInjectors.noOp().injectMembers(infoFragment);
  }
  
  @Override
  public void inject(LicenseFragment licenseFragment)
  {
    // Handled the same way: the no-op injector leaves the fragment as it was.
    MembersInjectors.noOp().injectMembers(licenseFragment);
  }
  
  @Override
  public void inject(IntroActivity introActivity)
  {
    introActivityInjector.injectMembers(introActivity);
  }
  
  @Override
  public void inject(PrivacyFragment privacyFragment)
  {
    // No injector is wired for this fragment either, although a scoped privacy dialog controller
    // exists and is only handed to the inbox fragment.
    MembersInjectors.noOp().injectMembers(privacyFragment);
  }
  
  @Override
  public void inject(SettingsFragment settingsFragment)
  {
    settingsFragmentInjector.injectMembers(settingsFragment);
  }
  
  @Override
  public void inject(SplashActivity splashActivity)
  {
    splashActivityInjector.injectMembers(splashActivity);
  }
  
  @Override
  public void inject(SurveyDialog surveyDialog)
  {
    surveyDialogInjector.injectMembers(surveyDialog);
  }
  
  @Override
  public void injectGcmBroadcastReceiver(GcmBroadcastReceiver gcmBroadcastReceiver)
  {
    // Differs from the inject overloads only in name. It supplies preferences and GCM notification
    // utilities to the receiver.
    gcmBroadcastReceiverInjector.injectMembers(gcmBroadcastReceiver);
  }
  
  @Override
  public void injectRemoteViewsFactory(SbpAppWidgetRemoteViewsFactory sbpAppWidgetRemoteViewsFactory)
  {
    // The remote views injector also supplies the player controller, which the widget provider
    // injector does not receive.
    appWidgetRemoteViewsInjector.injectMembers(sbpAppWidgetRemoteViewsFactory);
  }
  
  @Override
  public void injectSyncVoicemailService(SyncVoicemailService syncVoicemailService)
  {
    // The service receives the unscoped sync voicemail controller provider, so any instance it
    // obtains comes from that factory on each get().
    syncVoicemailServiceInjector.injectMembers(syncVoicemailService);
  }
}
