/*
 * Builds the OkHttpClient used for these calls. Its connect timeout is read from discovery in
 * milliseconds, and the header interceptor is installed as an application interceptor.
 */
package de.meldalio.tpd.sbp.tcs;

import com.squareup.okhttp.OkHttpClient;

import de.meldalio.tpd.sbp.discovery.DiscoveryController;
import de.meldalio.tpd.sbp.discovery.DiscoveryProperty;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class TcsModule {

    static void configureTimeout(OkHttpClient client, DiscoveryController discoveryController) {
        try {
            int timeout = Integer.parseInt(discoveryController.getValue(DiscoveryProperty.TIMEOUT));
            client.setConnectTimeout(timeout, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            Timber.e(e, "Cannot set timeout from discovery");
        }
    }

    OkHttpClient createOkHttpClient(DiscoveryController discoveryController) {
        OkHttpClient client = new OkHttpClient();
        configureTimeout(client, discoveryController);
        client.interceptors().add(new TcsHeadersInterceptor(discoveryController));
        return client;
    }

}
