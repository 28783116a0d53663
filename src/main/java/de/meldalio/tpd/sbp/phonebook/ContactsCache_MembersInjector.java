/*
 * Sets the application and contactsController fields of a ContactsCache from two raw-typed
 * providers, casting each value. cacheContact depends on contactsController being set before its
 * first call.
 */
package de.meldalio.tpd.sbp.phonebook;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsCache_MembersInjector
        implements MembersInjector {

    private final Provider applicationProvider;

    private final Provider contactsControllerProvider;

    public ContactsCache_MembersInjector(
            Provider applicationProvider,
            Provider contactsControllerProvider) {
        // Checked only with assertions enabled; with them disabled a null provider is kept and
        // fails at injection time.
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert contactsControllerProvider != null;
        this.contactsControllerProvider = contactsControllerProvider;
    }

    public static MembersInjector create(
            Provider applicationProvider,
            Provider contactsControllerProvider) {
        return new ContactsCache_MembersInjector(
                applicationProvider,
                contactsControllerProvider);
    }

    public void injectMembers(ContactsCache instance) {
        // A null target fails here before either provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.application = (Application) applicationProvider.get();
        instance.contactsController = (ContactsController) contactsControllerProvider.get();
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((ContactsCache) instance);
    }
}
