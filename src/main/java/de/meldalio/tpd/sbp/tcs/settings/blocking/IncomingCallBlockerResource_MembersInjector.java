/*
 * Sets the REST client and discovery controller of an IncomingCallBlockerResource from two Dagger
 * providers. The Object overload casts its argument and forwards to the typed method. The typed
 * method rejects null and asks each provider for a value on every injection.
 */
package de.meldalio.tpd.sbp.tcs.settings.blocking;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.discovery.DiscoveryController;
import de.meldalio.tpd.sbp.tcs.TcsRestClient;

import javax.inject.Provider;

public final class IncomingCallBlockerResource_MembersInjector
    implements MembersInjector
{

    private final Provider restClientProvider;
    private final Provider discoveryControllerProvider;

    public IncomingCallBlockerResource_MembersInjector(Provider restClientProvider, Provider discoveryControllerProvider)
    {
        // These asserts run only when assertions are enabled. With them off, a null provider shows
        // up later, as a NullPointerException in injectMembers.
        assert restClientProvider != null;
        this.restClientProvider = restClientProvider;
        assert discoveryControllerProvider != null;
        this.discoveryControllerProvider = discoveryControllerProvider;
    }

    public static MembersInjector create(Provider restClientProvider, Provider discoveryControllerProvider)
    {
        return new IncomingCallBlockerResource_MembersInjector(restClientProvider, discoveryControllerProvider);
    }

    public void injectMembers(IncomingCallBlockerResource resource)
    {
        if(resource == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else
        {
            // The casts tie each provider to its field type, and a provider yielding another type
            // fails here with a ClassCastException.
            resource.restClient = (TcsRestClient)restClientProvider.get();
            resource.discoveryController = (DiscoveryController)discoveryControllerProvider.get();
            return;
        }
    }

    @Override
    public void injectMembers(Object obj)
    {
        injectMembers((IncomingCallBlockerResource)obj);
    }

}
