/*
 * Sets the application and contentResolver fields of a ContactsController from two raw-typed
 * providers, casting each value on every injection. The resolver runs all of the controller's
 * queries, and the application supplies label resources.
 */
package de.meldalio.tpd.sbp.phonebook;

import android.app.Application;
import android.content.ContentResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsController_MembersInjector
        implements MembersInjector {

    private final Provider applicationProvider;

    private final Provider contentResolverProvider;

    public ContactsController_MembersInjector(
            Provider applicationProvider,
            Provider contentResolverProvider) {
        // Checked only with assertions enabled; otherwise a null provider fails at the first
        // injection.
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert contentResolverProvider != null;
        this.contentResolverProvider = contentResolverProvider;
    }

    public static MembersInjector create(
            Provider applicationProvider,
            Provider contentResolverProvider) {
        return new ContactsController_MembersInjector(
                applicationProvider,
                contentResolverProvider);
    }

    public void injectMembers(ContactsController instance) {
        // A null target is rejected before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.application = (Application) applicationProvider.get();
        instance.contentResolver = (ContentResolver) contentResolverProvider.get();
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((ContactsController) instance);
    }
}
