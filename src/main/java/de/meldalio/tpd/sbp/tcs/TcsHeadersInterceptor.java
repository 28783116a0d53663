/*
 * Rewrites every outgoing request before it is sent. The domn and guid placeholders in the URL are
 * rewritten through RestUtils, and the externalCaller, User-Agent and X-AppId headers are set,
 * with externalCaller read from discovery on each request.
 */
package de.meldalio.tpd.sbp.tcs;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import de.meldalio.tpd.sbp.discovery.DiscoveryController;
import de.meldalio.tpd.sbp.discovery.DiscoveryProperty;
import de.meldalio.tpd.sbp.util.RestUtils;

import java.io.IOException;

class TcsHeadersInterceptor implements Interceptor {

    private final DiscoveryController discoveryController;

    public TcsHeadersInterceptor(DiscoveryController discoveryController) {
        this.discoveryController = discoveryController;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        final Request originalRequest = chain.request();
        // mark the domn and guid placeholders in the url with a leading ~
        String path = RestUtils.replacePlaceholder(originalRequest.urlString(), "domn", "~domn");
        path = RestUtils.replacePlaceholder(path, "guid", "~guid");
        // header replaces any value of the same name already on the request, unlike addHeader, so
        // each of these three headers appears exactly once.
        final Request request = originalRequest.newBuilder()
                .url(path)
                .header("externalCaller", discoveryController.getValue(DiscoveryProperty.EXTERNAL_CALLER))
                .header("User-Agent", RestUtils.getUserAgent())
                .header("X-AppId", "APP_ID_PLACEHOLDER")
                .build();

        return chain.proceed(request);
    }

}
