/*
 * Fills the two fields of an IncomingCallBlockerController from Dagger providers. The Object
 * overload casts its argument and forwards to the typed method. The typed method pulls a value
 * from each provider on every call, so whether controllers share a resource depends on the
 * providers.
 */
package de.meldalio.tpd.sbp.tcs.settings.blocking;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomingCallBlockerController_MembersInjector
    implements MembersInjector
{

    private final Provider resourceProvider;
    private final Provider userSettingsResourceProvider;

    public IncomingCallBlockerController_MembersInjector(Provider resourceProvider, Provider userSettingsResourceProvider)
    {
        // These asserts run only with assertions enabled. With them off, a null provider fails
        // later, when injectMembers calls get on it.
        assert resourceProvider != null;
        this.resourceProvider = resourceProvider;
        assert userSettingsResourceProvider != null;
        this.userSettingsResourceProvider = userSettingsResourceProvider;
    }

    public static MembersInjector create(Provider resourceProvider, Provider userSettingsResourceProvider)
    {
        return new IncomingCallBlockerController_MembersInjector(resourceProvider, userSettingsResourceProvider);
    }

    public void injectMembers(IncomingCallBlockerController controller)
    {
        if(controller == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else
        {
            controller.resource = (IncomingCallBlockerResource)resourceProvider.get();
            controller.userSettingsResource = (UserSettingsResource)userSettingsResourceProvider.get();
            return;
        }
    }

    @Override
    public void injectMembers(Object obj)
    {
        // An argument that is not a controller fails here with a ClassCastException.
        injectMembers((IncomingCallBlockerController)obj);
    }

}
