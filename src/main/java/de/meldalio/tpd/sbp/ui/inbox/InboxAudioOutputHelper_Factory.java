/*
 * Supplies InboxAudioOutputHelper instances for the dependency graph. get builds one through the
 * package-private constructor and then fills its injected field through the members injector, so a
 * returned helper already has its manager set.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class InboxAudioOutputHelper_Factory implements Factory<InboxAudioOutputHelper> {

    private final MembersInjector<InboxAudioOutputHelper> membersInjector;

    public InboxAudioOutputHelper_Factory(MembersInjector<InboxAudioOutputHelper> membersInjector) {
        // Checked only when assertions are enabled; otherwise a null injector is stored and fails
        // later, in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static Factory<InboxAudioOutputHelper> create(MembersInjector<InboxAudioOutputHelper> membersInjector) {
        return new InboxAudioOutputHelper_Factory(membersInjector);
    }

    @Override
    public InboxAudioOutputHelper get() {
        final InboxAudioOutputHelper inboxAudioOutputHelper = new InboxAudioOutputHelper();
        membersInjector.injectMembers(inboxAudioOutputHelper);
        return inboxAudioOutputHelper;
    }
}
