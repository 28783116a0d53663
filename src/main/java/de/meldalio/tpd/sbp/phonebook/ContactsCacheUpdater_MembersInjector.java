/*
 * Fills the five package-visible fields of a ContactsCacheUpdater from one Provider each, calling
 * get() once per field on every injection. The providers are raw types, so each value is cast to
 * the field type during injection. A wrong type therefore surfaces as ClassCastException at that
 * point, not at construction.
 */
package de.meldalio.tpd.sbp.phonebook;

import android.app.Application;
import android.content.ContentResolver;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.util.BackgroundTasksController;

import javax.inject.Provider;

public final class ContactsCacheUpdater_MembersInjector
        implements MembersInjector {

    private final Provider applicationProvider;

    private final Provider contentResolverProvider;

    private final Provider backgroundTasksControllerProvider;

    private final Provider contactsControllerProvider;

    private final Provider contactsCacheProvider;

    public ContactsCacheUpdater_MembersInjector(
            Provider applicationProvider,
            Provider contentResolverProvider,
            Provider backgroundTasksControllerProvider,
            Provider contactsControllerProvider,
            Provider contactsCacheProvider) {
        // Null providers are caught here only when assertions are enabled; otherwise injectMembers
        // fails with a NullPointerException at the first get().
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert contentResolverProvider != null;
        this.contentResolverProvider = contentResolverProvider;
        assert backgroundTasksControllerProvider != null;
        this.backgroundTasksControllerProvider = backgroundTasksControllerProvider;
        assert contactsControllerProvider != null;
        this.contactsControllerProvider = contactsControllerProvider;
        assert contactsCacheProvider != null;
        this.contactsCacheProvider = contactsCacheProvider;
    }

    public static MembersInjector create(
            Provider applicationProvider,
            Provider contentResolverProvider,
            Provider backgroundTasksControllerProvider,
            Provider contactsControllerProvider,
            Provider contactsCacheProvider) {
        return new ContactsCacheUpdater_MembersInjector(
                applicationProvider,
                contentResolverProvider,
                backgroundTasksControllerProvider,
                contactsControllerProvider,
                contactsCacheProvider);
    }

    /**
     * Rejects a null target before calling any provider, so no provider is invoked for a failed
     * injection.
     */
    public void injectMembers(ContactsCacheUpdater instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.application = (Application) applicationProvider.get();
        instance.contentResolver = (ContentResolver) contentResolverProvider.get();
        // This controller is fetched separately from the one the factory passed to the
        // constructor. requestUpdate posts to this field's handler, while the observer keeps the
        // constructor's handler.
        instance.backgroundTasksController = (BackgroundTasksController) backgroundTasksControllerProvider.get();
        instance.contactsController = (ContactsController) contactsControllerProvider.get();
        instance.contactsCache = (ContactsCache) contactsCacheProvider.get();
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((ContactsCacheUpdater) instance);
    }
}
