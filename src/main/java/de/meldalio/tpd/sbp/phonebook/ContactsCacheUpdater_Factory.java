/*
 * Builds ContactsCacheUpdater in two steps. get() first obtains a BackgroundTasksController from
 * its provider for the constructor, then hands the new object to the members injector to fill its
 * fields. That order matters because the constructor only wires the observer, while requestUpdate
 * and queryContacts rely on the injected fields.
 */
package de.meldalio.tpd.sbp.phonebook;

import dagger.MembersInjector;
import dagger.internal.Factory;

import de.meldalio.tpd.sbp.util.BackgroundTasksController;

import javax.inject.Provider;

public final class ContactsCacheUpdater_Factory implements Factory {

    private final MembersInjector membersInjector;

    private final Provider backgroundTasksControllerProvider;

    public ContactsCacheUpdater_Factory(
            MembersInjector membersInjector,
            Provider backgroundTasksControllerProvider) {
        // These asserts check only when JVM assertions are enabled; otherwise a null is stored and
        // fails on first use.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert backgroundTasksControllerProvider != null;
        this.backgroundTasksControllerProvider = backgroundTasksControllerProvider;
    }

    public static Factory create(
            MembersInjector membersInjector,
            Provider backgroundTasksControllerProvider) {
        return new ContactsCacheUpdater_Factory(
                membersInjector,
                backgroundTasksControllerProvider);
    }

    @Override
    public Object get() {
        return createInstance();
    }

    public ContactsCacheUpdater createInstance() {
        ContactsCacheUpdater instance =
                new ContactsCacheUpdater(
                        (BackgroundTasksController) backgroundTasksControllerProvider.get());

        membersInjector.injectMembers(instance);

        return instance;
    }
}
