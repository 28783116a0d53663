/*
 * Fills the application and notificationFactory fields of a NotificationController from two
 * providers. Each provider is asked again on every injectMembers call. Null providers are rejected
 * by the asserts only when assertions are enabled.
 */
package de.meldalio.tpd.sbp.notification;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationController_MembersInjector implements MembersInjector<NotificationController> {
    private final Provider<Application> applicationProvider;
    private final Provider<NotificationFactory> notificationFactoryProvider;

    public NotificationController_MembersInjector(Provider<Application> applicationProvider, Provider<NotificationFactory> notificationFactoryProvider) {
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert notificationFactoryProvider != null;
        this.notificationFactoryProvider = notificationFactoryProvider;
    }

    public static MembersInjector<NotificationController> create(Provider<Application> applicationProvider, Provider<NotificationFactory> notificationFactoryProvider) {
        return new NotificationController_MembersInjector(applicationProvider, notificationFactoryProvider);
    }

    @Override
    public void injectMembers(NotificationController instance) {
        if (instance == null) {
            // Thrown before either provider is asked, so a null instance leaves no side effects.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Fields are set in declaration order. A provider that throws leaves the later field
            // unset.
            instance.application = applicationProvider.get();
            instance.notificationFactory = notificationFactoryProvider.get();
        }
    }
}
