/*
 * Creates a new ContactsController on each get() through its no-argument constructor, then passes
 * it to the members injector so its fields are set before it is returned.
 */
package de.meldalio.tpd.sbp.phonebook;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ContactsController_Factory implements Factory {

    private final MembersInjector membersInjector;

    public ContactsController_Factory(MembersInjector membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static Factory create(MembersInjector membersInjector) {
        return new ContactsController_Factory(membersInjector);
    }

    @Override
    public Object get() {
        return createInstance();
    }

    public ContactsController createInstance() {
        ContactsController instance =
                new ContactsController();
        membersInjector.injectMembers(instance);
        return instance;
    }
}
