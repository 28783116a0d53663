/*
 * Fills every @Inject field of InboxFragment from its own provider, after first letting the
 * superclass injector fill the inherited fields. The constructor and the static create only store
 * the twelve collaborators; no provider is called until injectMembers, which asks each provider
 * once per call. The fields written here match the eleven @Inject fields the fragment declares, so
 * a field added to the fragment without a matching provider here would stay null.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.auth.AuthFlowController;
import de.meldalio.tpd.sbp.notification.NotificationController;
import de.meldalio.tpd.sbp.phonebook.ContactsCacheUpdater;
import de.meldalio.tpd.sbp.sync.SyncLoginAdapter;
import de.meldalio.tpd.sbp.tcs.user.UserController;
import de.meldalio.tpd.sbp.ui.privacy.PrivacyDialogController;
import de.meldalio.tpd.sbp.ui.survey.SurveyController;
import de.meldalio.tpd.sbp.util.NetworkStateManager;
import de.meldalio.tpd.vvm.audio.output.AudioOutputManager;

import javax.inject.Provider;

public final class InboxFragment_MembersInjector implements MembersInjector<InboxFragment> {

    /**
     * Raw type, so it accepts the base fragment's injector; injectMembers passes it the fragment
     * without a type check.
     */
    private final MembersInjector supertypeInjector;

    /**
     * One provider per injected fragment field, listed in the same order as the fields are
     * declared in InboxFragment.
     */
    private final Provider<Bus> busProvider;

    private final Provider<SyncLoginAdapter> syncLoginAdapterProvider;

    private final Provider<AuthFlowController> authFlowControllerProvider;

    private final Provider<UserController> userControllerProvider;

    private final Provider<NotificationController> notificationControllerProvider;

    private final Provider<MessagesPlayerController> messagesPlayerControllerProvider;

    private final Provider<AudioOutputManager> audioOutputManagerProvider;

    private final Provider<ContactsCacheUpdater> contactsCacheUpdaterProvider;

    private final Provider<NetworkStateManager> networkStateManagerProvider;

    private final Provider<PrivacyDialogController> privacyDialogControllerProvider;

    private final Provider<SurveyController> surveyControllerProvider;

    /**
     * Arguments are positional, but all eleven providers have distinct generic types, so a
     * misordered call fails to compile; only the raw supertype injector is unchecked.
     */
    public InboxFragment_MembersInjector(
            MembersInjector supertypeInjector,
            Provider<Bus> busProvider,
            Provider<SyncLoginAdapter> syncLoginAdapterProvider,
            Provider<AuthFlowController> authFlowControllerProvider,
            Provider<UserController> userControllerProvider,
            Provider<NotificationController> notificationControllerProvider,
            Provider<MessagesPlayerController> messagesPlayerControllerProvider,
            Provider<AudioOutputManager> audioOutputManagerProvider,
            Provider<ContactsCacheUpdater> contactsCacheUpdaterProvider,
            Provider<NetworkStateManager> networkStateManagerProvider,
            Provider<PrivacyDialogController> privacyDialogControllerProvider,
            Provider<SurveyController> surveyControllerProvider) {
        // Assertions run only when enabled on the JVM; with them off, a null argument is stored
        // and only fails later, inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert syncLoginAdapterProvider != null;
        this.syncLoginAdapterProvider = syncLoginAdapterProvider;
        assert authFlowControllerProvider != null;
        this.authFlowControllerProvider = authFlowControllerProvider;
        assert userControllerProvider != null;
        this.userControllerProvider = userControllerProvider;
        assert notificationControllerProvider != null;
        this.notificationControllerProvider = notificationControllerProvider;
        assert messagesPlayerControllerProvider != null;
        this.messagesPlayerControllerProvider = messagesPlayerControllerProvider;
        assert audioOutputManagerProvider != null;
        this.audioOutputManagerProvider = audioOutputManagerProvider;
        assert contactsCacheUpdaterProvider != null;
        this.contactsCacheUpdaterProvider = contactsCacheUpdaterProvider;
        assert networkStateManagerProvider != null;
        this.networkStateManagerProvider = networkStateManagerProvider;
        assert privacyDialogControllerProvider != null;
        this.privacyDialogControllerProvider = privacyDialogControllerProvider;
        assert surveyControllerProvider != null;
        this.surveyControllerProvider = surveyControllerProvider;
    }

    /**
     * Static entry point that forwards to the constructor in the same argument order.
     */
    public static MembersInjector<InboxFragment> create(
            MembersInjector supertypeInjector,
            Provider<Bus> busProvider,
            Provider<SyncLoginAdapter> syncLoginAdapterProvider,
            Provider<AuthFlowController> authFlowControllerProvider,
            Provider<UserController> userControllerProvider,
            Provider<NotificationController> notificationControllerProvider,
            Provider<MessagesPlayerController> messagesPlayerControllerProvider,
            Provider<AudioOutputManager> audioOutputManagerProvider,
            Provider<ContactsCacheUpdater> contactsCacheUpdaterProvider,
            Provider<NetworkStateManager> networkStateManagerProvider,
            Provider<PrivacyDialogController> privacyDialogControllerProvider,
            Provider<SurveyController> surveyControllerProvider) {
        return new InboxFragment_MembersInjector(
                supertypeInjector,
                busProvider,
                syncLoginAdapterProvider,
                authFlowControllerProvider,
                userControllerProvider,
                notificationControllerProvider,
                messagesPlayerControllerProvider,
                audioOutputManagerProvider,
                contactsCacheUpdaterProvider,
                networkStateManagerProvider,
                privacyDialogControllerProvider,
                surveyControllerProvider);
    }

    /**
     * Each call assigns plain fields, so injecting the same fragment twice replaces every
     * reference with a fresh value from the providers.
     */
    public void injectMembers(InboxFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass fields are filled first, so inherited dependencies are present before any
        // subclass field is assigned.
        supertypeInjector.injectMembers(instance);
        // get is called on every injection; whether it returns a shared or a new object is decided
        // by the binding behind each provider.
        instance.bus = busProvider.get();
        instance.syncLoginAdapter = syncLoginAdapterProvider.get();
        instance.authFlowController = authFlowControllerProvider.get();
        instance.userController = userControllerProvider.get();
        instance.notificationController = notificationControllerProvider.get();
        instance.messagesPlayerController = messagesPlayerControllerProvider.get();
        instance.audioOutputManager = audioOutputManagerProvider.get();
        instance.contactsCacheUpdater = contactsCacheUpdaterProvider.get();
        instance.networkStateManager = networkStateManagerProvider.get();
        instance.privacyDialogController = privacyDialogControllerProvider.get();
        instance.surveyController = surveyControllerProvider.get();
    }
}
