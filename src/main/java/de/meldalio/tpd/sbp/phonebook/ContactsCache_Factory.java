/*
 * Creates a new ContactsCache on each get() through its no-argument constructor, then runs the
 * members injector on it so its fields are set before it is returned.
 */
package de.meldalio.tpd.sbp.phonebook;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ContactsCache_Factory implements Factory {

    private final MembersInjector membersInjector;

    public ContactsCache_Factory(MembersInjector membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static Factory create(
            MembersInjector membersInjector) {
        return new ContactsCache_Factory(
                membersInjector);
    }

    @Override
    public Object get() {
        return createInstance();
    }

    public ContactsCache createInstance() {
        ContactsCache instance =
                new ContactsCache();

        membersInjector.injectMembers(instance);

        return instance;
    }
}
