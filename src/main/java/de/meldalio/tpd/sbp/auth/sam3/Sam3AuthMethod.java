/*
 * Talks to the SAM3 endpoints over HTTP. Password and refresh-token grants are posted as forms to
 * the tokens URL from discovery, and token revocation is posted to the revoke URL. Each call runs
 * synchronously, reads the whole body, logs only its length, and turns a non-success status into
 * an exception carrying the raw body. Gson parses successful grant bodies into LoginResult, while
 * the revoke call returns nothing.
 */
package de.meldalio.tpd.sbp.auth.sam3;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import de.meldalio.tpd.sbp.auth.OAuthException;
import de.meldalio.tpd.sbp.discovery.DiscoveryController;
import de.meldalio.tpd.sbp.discovery.DiscoveryProperty;

import java.io.IOException;

import javax.inject.Inject;

import timber.log.Timber;

public class Sam3AuthMethod implements AuthResource {

    @Inject DiscoveryController discoveryController;
    @Inject OkHttpClient httpClient;
    @Inject Gson gson;

    Sam3AuthMethod() {
    }

    private void logResponseBody(String responseBody) {
        // the body can hold access and refresh tokens, so only its length is logged
        Timber.d("SAM3 RESPONSE BODY: %d chars", responseBody.length());
    }

    /**
     * Exchanges a refresh token for new tokens. The scope gets offline_access appended, so a scope
     * "abc" is sent as "abc offline_access". A failed status always reports INVALID_REFRESH_TOKEN,
     * whatever the server returned.
     */
    @Override
    public LoginResult loginWithCredentials(String refreshToken,
                                      String clientIdKey,
                                      String clientScopeLogin) throws OAuthException, IOException {
        final String loginTokens = discoveryController.getValue(DiscoveryProperty.AUTHNZ_SAM3_TOKENS);
        final RequestBody requestBody = new FormEncodingBuilder()
                .add("refresh_token", refreshToken)
                .add("client_id", clientIdKey)
                .add("scope", clientScopeLogin + " offline_access")
                .add("grant_type", "refresh_token")
                .build();

        final Request request = new Request.Builder()
                .url(loginTokens)
                .post(requestBody)
                .build();

        // execute blocks the calling thread until the response arrives; network failures surface
        // as IOException.
        final Response response = httpClient.newCall(request).execute();
        // The body is read once into a string here and reused for logging, error reporting and
        // parsing.
        final String responseBody = response.body().string();

        logResponseBody(responseBody);

        if (!response.isSuccessful()) {
            throw new OAuthException(OAuthException.Reason.INVALID_REFRESH_TOKEN, responseBody);
        }

        // A success body that is not valid JSON makes Gson throw an unchecked parse exception out
        // of this method.
        return gson.fromJson(responseBody, LoginResult.class);
    }

    /**
     * Password grant with the same form shape as the refresh grant, plus username and password. On
     * failure the body is parsed for error and error_description, so Sam3LoginException can derive
     * a reason and a tar pit time.
     */
    @Override
    public LoginResult loginWithAdditionalToken(String username,
                                      String password,
                                      String clientIdKey,
                                      String clientScopeLogin) throws Sam3LoginException, IOException {
        final String loginTokens = discoveryController.getValue(DiscoveryProperty.AUTHNZ_SAM3_TOKENS);
        final RequestBody requestBody = new FormEncodingBuilder()
                .add("username", username)
                .add("password", password)
                .add("client_id", clientIdKey)
                .add("scope", clientScopeLogin + " offline_access")
                .add("grant_type", "password")
                .build();

        final Request request = new Request.Builder()
                .url(loginTokens)
                .post(requestBody)
                .build();

        final Response response = httpClient.newCall(request).execute();
        final String responseBody = response.body().string();

        logResponseBody(responseBody);

        if (!response.isSuccessful()) {
            // The failure body is expected to be JSON; if it is empty or not JSON, no error details are passed.
            Sam3ErrorResult sam3ErrorResult = null;
            try {
                sam3ErrorResult = gson.fromJson(responseBody, Sam3ErrorResult.class);
            } catch (JsonParseException e) {
                Timber.w(e, "SAM3 error body could not be parsed");
            }
            if (sam3ErrorResult == null) {
                throw Sam3LoginException.create(responseBody, null, null);
            }
            // Either field may still be null if the JSON lacks that key; with a null error type,
            // create yields reason UNKNOWN.
            throw Sam3LoginException.create(responseBody, sam3ErrorResult.error, sam3ErrorResult.errorDescription);
        }

        return gson.fromJson(responseBody, LoginResult.class);
    }


    /**
     * Posts the token to the revoke URL from discovery. Nothing is returned, and a non-success
     * status throws OAuthException with reason INVALID_REFRESH_TOKEN.
     */
    @Override
    public void validateCredentials(String refreshToken,
                                    String clientIdKey) throws OAuthException, IOException {
        final String logoutUrl = discoveryController.getValue(DiscoveryProperty.AUTHNZ_SAM3_REVOKE);
        final RequestBody requestBody = new FormEncodingBuilder()
                .add("token", refreshToken)
                .add("client_id", clientIdKey)
                .build();

        final Request request = new Request.Builder()
                .url(logoutUrl)
                .post(requestBody)
                .build();

        final Response response = httpClient.newCall(request).execute();
        final String responseBody = response.body().string();

        logResponseBody(responseBody);

        if (!response.isSuccessful()) {
            throw new OAuthException(OAuthException.Reason.INVALID_REFRESH_TOKEN, responseBody);
        }
    }

}
