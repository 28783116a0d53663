/*
 * Sends OkHttp requests with an OAuth Authorization header built from the token manager's access
 * token, and resends a request once, after clearing the stored token, when the server answers 401.
 */
package de.meldalio.tpd.sbp.tcs;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import de.meldalio.tpd.sbp.auth.OAuthException;
import de.meldalio.tpd.sbp.auth.TokenManagerAdapter;

import java.io.IOException;

class TcsAuthRestClient {

    TokenManagerAdapter tokenManager;
    OkHttpClient httpClient;

    private static boolean isUnauthorized(final Response response) {
        return response.code() == 401;
    }

    private Response sendWithAuthorization(final Request request) throws OAuthException, IOException {
        Request requestWithAuthorization = request.newBuilder()
                .addHeader("Authorization", "OAuth " + tokenManager.getAccessToken())
                .build();
        return httpClient.newCall(requestWithAuthorization).execute();
    }

    public Response execute(final Request request) throws OAuthException, IOException {
        Response response = sendWithAuthorization(request);
        // Only a 401 triggers the retry. The token is cleared before resending so that the second
        // send asks the token manager for a token again. The second response is returned as it is,
        // even if it is another 401.
        if (!response.isSuccessful() && isUnauthorized(response)) {
            tokenManager.clearToken();
            response = sendWithAuthorization(request);
        }
        return response;
    }

}
