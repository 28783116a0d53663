/*
 * Fills the six fields of a NotificationFactory from separate providers, one per field: the
 * application, the voicemail controller and presenter, the contacts controller, the preference
 * helper and Picasso. Every injectMembers call asks each provider again, so the instances a
 * factory receives are whatever the providers return at that moment. Null providers are caught by
 * the asserts only when assertions are enabled; otherwise they fail at the matching get call.
 */
package de.meldalio.tpd.sbp.notification;

import android.app.Application;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.controller.VoicemailController;
import de.meldalio.tpd.sbp.controller.VoicemailPresenter;
import de.meldalio.tpd.sbp.phonebook.ContactsController;
import de.meldalio.tpd.vvm.commons.preference.PreferenceHelper;

import javax.inject.Provider;

public final class NotificationFactory_MembersInjector implements MembersInjector<NotificationFactory> {
    private final Provider<Application> applicationProvider;
    private final Provider<VoicemailController> voicemailControllerProvider;
    private final Provider<VoicemailPresenter> voicemailPresenterProvider;
    private final Provider<ContactsController> contactsControllerProvider;
    private final Provider<PreferenceHelper> preferenceHelperProvider;
    private final Provider<Picasso> picassoProvider;

    /**
     * Takes the providers in the same order as the fields they fill; swapping two arguments of the
     * same type is not caught here.
     */
    public NotificationFactory_MembersInjector(Provider<Application> applicationProvider, Provider<VoicemailController> voicemailControllerProvider, Provider<VoicemailPresenter> voicemailPresenterProvider, Provider<ContactsController> contactsControllerProvider, Provider<PreferenceHelper> preferenceHelperProvider, Provider<Picasso> picassoProvider) {
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert voicemailControllerProvider != null;
        this.voicemailControllerProvider = voicemailControllerProvider;
        assert voicemailPresenterProvider != null;
        this.voicemailPresenterProvider = voicemailPresenterProvider;
        assert contactsControllerProvider != null;
        this.contactsControllerProvider = contactsControllerProvider;
        assert preferenceHelperProvider != null;
        this.preferenceHelperProvider = preferenceHelperProvider;
        assert picassoProvider != null;
        this.picassoProvider = picassoProvider;
    }

    public static MembersInjector<NotificationFactory> create(Provider<Application> applicationProvider, Provider<VoicemailController> voicemailControllerProvider, Provider<VoicemailPresenter> voicemailPresenterProvider, Provider<ContactsController> contactsControllerProvider, Provider<PreferenceHelper> preferenceHelperProvider, Provider<Picasso> picassoProvider) {
        return new NotificationFactory_MembersInjector(applicationProvider, voicemailControllerProvider, voicemailPresenterProvider, contactsControllerProvider, preferenceHelperProvider, picassoProvider);
    }

    @Override
    public void injectMembers(NotificationFactory instance) {
        if (instance == null) {
            // Thrown before any provider is asked, so a null instance leaves no side effects.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Fields are set in declaration order. If a provider throws, the fields after it stay
            // null and the instance is unusable for the create methods that need them.
            instance.application = applicationProvider.get();
            instance.voicemailController = voicemailControllerProvider.get();
            instance.voicemailPresenter = voicemailPresenterProvider.get();
            instance.contactsController = contactsControllerProvider.get();
            instance.preferenceHelper = preferenceHelperProvider.get();
            instance.picasso = picassoProvider.get();
        }
    }
}
