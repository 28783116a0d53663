/*
 * Fills the replyUtil and notificationController fields of a NotificationActionReceiver from two
 * providers. It runs the supplied superInjector on the same instance first. Each injectMembers
 * call asks the providers again, so every injection gets whatever instances they return at that
 * moment.
 */
package de.meldalio.tpd.sbp.notification;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.ui.inbox.reply.ReplyUtil;

import javax.inject.Provider;

public final class NotificationActionReceiver_MembersInjector implements MembersInjector<NotificationActionReceiver> {
    private final MembersInjector superInjector;
    private final Provider<ReplyUtil> replyUtilProvider;
    private final Provider<NotificationController> notificationControllerProvider;

    public NotificationActionReceiver_MembersInjector(MembersInjector superInjector, Provider<ReplyUtil> replyUtilProvider, Provider<NotificationController> notificationControllerProvider) {
        // These checks run only when assertions are enabled; otherwise a null provider surfaces
        // later as a NullPointerException inside injectMembers.
        assert superInjector != null;
        this.superInjector = superInjector;
        assert replyUtilProvider != null;
        this.replyUtilProvider = replyUtilProvider;
        assert notificationControllerProvider != null;
        this.notificationControllerProvider = notificationControllerProvider;
    }

    public static MembersInjector<NotificationActionReceiver> create(MembersInjector superInjector, Provider<ReplyUtil> replyUtilProvider, Provider<NotificationController> notificationControllerProvider) {
        return new NotificationActionReceiver_MembersInjector(superInjector, replyUtilProvider, notificationControllerProvider);
    }

    @Override
    public void injectMembers(NotificationActionReceiver instance) {
        if (instance == null) {
            // Thrown before any provider is asked, so a null instance leaves no side effects.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Runs before this class's own fields are set, so members handled by the superInjector
            // are in place first.
            superInjector.injectMembers(instance);
            instance.replyUtil = replyUtilProvider.get();
            instance.notificationController = notificationControllerProvider.get();
        }
    }
}
