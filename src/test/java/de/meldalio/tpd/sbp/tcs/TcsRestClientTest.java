package de.meldalio.tpd.sbp.tcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import de.meldalio.tpd.sbp.auth.OAuthException;
import de.meldalio.tpd.sbp.auth.TokenManagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The TCS error answers and the exception reasons the client maps them to. */
@RunWith(RobolectricTestRunner.class)
public class TcsRestClientTest {

    private int status;
    private String body;
    private int requests;
    private int cleared;
    private boolean tokenFails;

    private TcsRestClient client() {
        OkHttpClient http = new OkHttpClient();
        http.interceptors().add(chain -> {
            requests++;
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(status)
                    .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
        });
        TcsAuthRestClient auth = new TcsAuthRestClient();
        auth.httpClient = http;
        auth.tokenManager = new TokenManagerAdapter() {
            @Override public String getAccessToken() throws OAuthException {
                if (tokenFails) {
                    throw new OAuthException(OAuthException.Reason.INVALID_REFRESH_TOKEN);
                }
                return "token" + cleared;
            }

            @Override public void clearToken() {
                cleared++;
            }
        };
        TcsRestClient client = new TcsRestClient();
        client.authClient = auth;
        client.gson = new Gson();
        return client;
    }

    private TcsExceptionReason reasonFor(int status, String errorCode) throws Exception {
        this.status = status;
        this.body = "{\"errorCode\":" + (errorCode == null ? "null" : "\"" + errorCode + "\"") + ",\"errorDescription\":\"x\"}";
        try {
            client().get("http://tcs.invalid/res", Object.class);
        } catch (TcsRestException e) {
            return e.getReason();
        }
        fail("no exception for " + status + " " + errorCode);
        return null;
    }

    @Test public void errorAnswersMapToTheirReasons() throws Exception {
        String[][] codes = {
                {"1-0140", "CALL_FORWARDING_TARGET_INVALID"}, {"0-0007", "CALL_FORWARDING_TARGET_INVALID"},
                {"1-0144", "CALL_FORWARDING_TARGET_INVALID"}, {"1-0145", "CALL_FORWARDING_TARGET_INVALID"},
                {"1-0141", "CALL_FORWARDING_TARGET_DTAG_VBN"}, {"1-0142", "CALL_FORWARDING_TARGET_INTERNATIONAL_NOT_SUPPORTED"},
                {"1-0143", "CALL_FORWARDING_TARGET_OWN_NUMBER"}, {"1-0046", "CALL_FORWARDING_CALL_BY_CALL_BLOCKED"},
                {"1-0146", "CALL_FORWARDING_TARGET_IN_OUT_BLACKLIST"}, {"1-0050", "CALL_FORWARDING_TARGET_IN_OUT_BLACKLIST"},
                {"1-0035", "DISPLAY_NUMBER_INSTANCE_SETTINGS_TAKES_PRECEDENCE"}, {"2-0004", "PSTN_CUSTOMER"},
                {"9-9999", "UNKNOWN"}, {"", "UNKNOWN"}, {null, "UNKNOWN"}};
        for (String[] code : codes) {
            assertEquals(code[0], TcsExceptionReason.valueOf(code[1]), reasonFor(400, code[0]));
        }
        // 404 reads the code as 400 does.
        assertEquals(TcsExceptionReason.CALL_FORWARDING_TARGET_OWN_NUMBER, reasonFor(404, "1-0143"));
        // Other statuses ignore the code.
        assertEquals(TcsExceptionReason.INTERNAL_SERVER_ERROR, reasonFor(500, "1-0143"));
        assertEquals(TcsExceptionReason.UNKNOWN, reasonFor(403, "1-0143"));
        assertEquals(TcsExceptionReason.UNKNOWN, reasonFor(503, null));

        // 401: the access token is dropped and the request sent once more; a second 401 is an invalid token.
        requests = 0;
        assertEquals(TcsExceptionReason.INVALID_TOKEN, reasonFor(401, "0-0401"));
        assertEquals(2, requests);
        assertEquals(1, cleared);
        // No token to be had at all: an invalid token as well, without a request.
        tokenFails = true;
        requests = 0;
        assertEquals(TcsExceptionReason.INVALID_TOKEN, reasonFor(200, null));
        assertEquals(0, requests);
    }
}
