/*
 * Supplies NotificationController instances. Each get call constructs a new one and has the
 * supplied MembersInjector fill its fields before returning it.
 */
package de.meldalio.tpd.sbp.notification;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NotificationController_Factory implements Factory<NotificationController> {
    private final MembersInjector<NotificationController> membersInjector;

    public NotificationController_Factory(MembersInjector<NotificationController> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public NotificationController get() {
        return createInstance();
    }

    public NotificationController createInstance() {
        NotificationController instance = new NotificationController();
        // Injection happens before the instance is returned, so callers receive it with
        // application and notificationFactory already set.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<NotificationController> create(MembersInjector<NotificationController> membersInjector) {
        return new NotificationController_Factory(membersInjector);
    }
}
