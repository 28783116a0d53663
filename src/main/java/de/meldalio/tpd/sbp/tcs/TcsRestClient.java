/*
 * Runs authenticated JSON calls against the service. get and post build a request, execute sends
 * it through TcsAuthRestClient, and any non-2xx reply is turned into a TcsRestException. Responses
 * are parsed and request bodies serialized with the injected Gson. The WithPhoneNumber variants
 * first put the user's number into the path's phoneNumber placeholder. authClient and gson must
 * both be set by injection before any call.
 */
package de.meldalio.tpd.sbp.tcs;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import de.meldalio.tpd.sbp.auth.OAuthException;
import de.meldalio.tpd.sbp.tcs.user.UserPhoneNumber;
import de.meldalio.tpd.sbp.util.RestUtils;

import java.io.IOException;

import timber.log.Timber;

public class TcsRestClient {

    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    TcsAuthRestClient authClient;
    Gson gson;

    TcsRestClient() {
    }

    private static String buildPhoneNumberPath(String path, final UserPhoneNumber userPhoneNumber) {
        return RestUtils.replacePlaceholder(path, "phoneNumber", userPhoneNumber.getPhoneNumber());
    }

    /**
     * Returns only successful responses, with the body left unread for the caller. Every failure
     * ends in a TcsRestException, and an OAuthException becomes INVALID_TOKEN.
     */
    public Response execute(final Request request) throws TcsRestException, IOException {
        try {
            Response response = authClient.execute(request);

            if (!response.isSuccessful()) {
                int status = response.code();
                // A response body can be read only once, so it is kept as a string for the log
                // line and both parses below.
                String responseBody = response.body().string();
                String message = "request not successful: status: " + status + " body: " + responseBody;
                Timber.e(message);
                // A body that is empty or not JSON is treated like an empty JSON object.
                PassThroughErrorResult passThroughErrorResult = null;
                TcsErrorResult errorResult = null;
                try {
                    // If the first parse throws, errorResult also stays null, so both results fall
                    // back to empty objects.
                    passThroughErrorResult = gson.fromJson(responseBody, PassThroughErrorResult.class);
                    errorResult = gson.fromJson(responseBody, TcsErrorResult.class);
                } catch (JsonParseException e) {
                    Timber.e(e, "error body is not JSON");
                }
                if (passThroughErrorResult == null) {
                    passThroughErrorResult = new PassThroughErrorResult();
                }
                if (errorResult == null) {
                    errorResult = new TcsErrorResult();
                }


                // Example: a 400 with body {"errorCode":"1-0143"} throws
                // CALL_FORWARDING_TARGET_OWN_NUMBER here. A 403, or a 400 with an unmatched code,
                // returns and reaches the UNKNOWN throw below.
                TcsExceptionMapping.throwForStatus(status, passThroughErrorResult.status, errorResult);

                throw new TcsRestException(TcsExceptionReason.UNKNOWN, message, null);

            }
            return response;
        } catch (OAuthException e) {
            Timber.e(e, "OAuthException");
            throw new TcsRestException(TcsExceptionReason.INVALID_TOKEN, "OAuthException while executing request ", e);
        }
    }

    public <T> T getWithPhoneNumber(String path, final UserPhoneNumber userPhoneNumber, Class<T> responseClazz) throws TcsRestException, IOException {
        return get(buildPhoneNumberPath(path, userPhoneNumber), responseClazz);
    }

    public <T> T get(String path, Class<T> responseClazz) throws TcsRestException, IOException {
        // Failures throw inside execute, so only a successful body is logged and parsed; an empty
        // body parses to null.
        Response response = execute(new Request.Builder().url(path).build());
        String responseBody = response.body().string();
        Timber.d("responseBody: %s", responseBody);
        return gson.fromJson(responseBody, responseClazz);
    }

    public void postWithPhoneNumber(String path, final UserPhoneNumber userPhoneNumber, final Object requestBody) throws TcsRestException, IOException {
        post(buildPhoneNumberPath(path, userPhoneNumber), requestBody);
    }

    public void post(String path, final Object requestBody) throws TcsRestException, IOException {
        // requestBody is serialized to JSON and sent with the JSON media type. The response is
        // checked through execute but not returned.
        final String json = gson.toJson(requestBody);
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json);
        execute(new Request.Builder().url(path).put(body).build());
    }

    static class PassThroughErrorResult {
        public Status status;

        static class Status {
        }
    }

    static class TcsErrorResult {
        public String errorCode;
        public String errorDescription;
    }

}
