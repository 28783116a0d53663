/*
 * Creates ImapController instances for Dagger: newInstance and get each call the package-private
 * constructor, then fill the fields through the given MembersInjector.
 */
package de.meldalio.tpd.sbp.sync.imap;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ImapController_Factory implements Factory
{

    public ImapController_Factory(MembersInjector membersInjector)
    {
        // This null check runs only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static Factory create(MembersInjector membersInjector)
    {
        return new ImapController_Factory(membersInjector);
    }

    public ImapController newInstance()
    {
        ImapController imapController = new ImapController();
        membersInjector.injectMembers(imapController);
        return imapController;
    }

    @Override
    public Object get()
    {
        return newInstance();
    }

    private final MembersInjector membersInjector;

}
