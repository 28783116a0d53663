/*
 * Fills the three injected fields of a Sam3AuthMethod from their providers. Unlike the other
 * injectors here, it holds no base-class injector, because the type only implements an interface,
 * so only its own fields are set.
 */
package de.meldalio.tpd.sbp.auth.sam3;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.discovery.DiscoveryController;

import javax.inject.Provider;

public final class Sam3AuthMethod_MembersInjector implements MembersInjector<Sam3AuthMethod> {
    private final Provider<DiscoveryController> discoveryControllerProvider;
    private final Provider<OkHttpClient> httpClientProvider;
    private final Provider<Gson> gsonProvider;

    public Sam3AuthMethod_MembersInjector(Provider<DiscoveryController> discoveryControllerProvider, Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider) {
        // These assertions guard against null providers only when enabled.
        assert discoveryControllerProvider != null;
        this.discoveryControllerProvider = discoveryControllerProvider;assert httpClientProvider != null;
        this.httpClientProvider = httpClientProvider;assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    public static MembersInjector<Sam3AuthMethod> create(Provider<DiscoveryController> discoveryControllerProvider, Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider) {
        return new Sam3AuthMethod_MembersInjector(discoveryControllerProvider, httpClientProvider, gsonProvider);
    }

    @Override
    public void injectMembers(Sam3AuthMethod instance) {
        // A null instance fails fast with a clear message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Providers are queried on every injection, in field order.
        instance.discoveryController = discoveryControllerProvider.get();
        instance.httpClient = httpClientProvider.get();
        instance.gson = gsonProvider.get();
    }

}
