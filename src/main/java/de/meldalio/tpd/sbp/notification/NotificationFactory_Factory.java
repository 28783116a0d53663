/*
 * Supplies NotificationFactory instances. Each get call constructs a new one and injects its six
 * fields before returning it.
 */
package de.meldalio.tpd.sbp.notification;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NotificationFactory_Factory implements Factory<NotificationFactory> {
    private final MembersInjector<NotificationFactory> membersInjector;

    public NotificationFactory_Factory(MembersInjector<NotificationFactory> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public NotificationFactory get() {
        return createInstance();
    }

    public NotificationFactory createInstance() {
        NotificationFactory instance = new NotificationFactory();
        // Injection finishes before the instance is returned, so create methods can use its fields
        // immediately.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<NotificationFactory> create(MembersInjector<NotificationFactory> membersInjector) {
        return new NotificationFactory_Factory(membersInjector);
    }
}
