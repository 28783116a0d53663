package de.meldalio.tpd.sbp.auth.sam3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import de.meldalio.tpd.sbp.tcs.TcsExceptionReason;
import de.meldalio.tpd.sbp.tcs.TcsRestException;
import de.meldalio.tpd.sbp.tcs.user.UserController;
import de.meldalio.tpd.sbp.testing.Host;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tokens behind the TCS requests: a refused access token is refreshed from the stored refresh token. */
@RunWith(RobolectricTestRunner.class)
public class TokenManagerTest {

    private static Host host;

    @BeforeClass public static void startHost() throws Exception {
        host = Host.start();
    }

    @AfterClass public static void stopHost() {
        host.stop();
    }

    /** Revokes a token at the sign-in service, as the server does when it ends a session. */
    private static void revokeAtTheServer(String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(host.backend.getBaseUrl() + "/sam3/revoke").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("token=" + URLEncoder.encode(token, "UTF-8") + "&client_id=test").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }

    @Test public void aRefusedAccessTokenIsRefreshedOnceAndAFailedRefreshEndsAsInvalidToken() throws Exception {
        LoginActivity activity = LoginActivityTest.submit(host.settings.user, host.settings.password, true);
        TokenManager tcs = activity.loginController.tcsTokenManager;
        UserController users = activity.loginController.userControllerLazy.get();
        String refused = tcs.getAccessToken();
        revokeAtTheServer(refused);

        assertEquals(host.settings.alias, users.fetchUserProperties().toBlocking().first().getAlias());
        assertNotEquals(refused, tcs.getAccessToken());

        revokeAtTheServer(new TokenStore(activity, "TCS").getRefreshToken());
        revokeAtTheServer(tcs.getAccessToken());
        try {
            users.fetchUserProperties().toBlocking().first();
            fail();
        } catch (RuntimeException e) {
            assertEquals(TcsExceptionReason.INVALID_TOKEN, ((TcsRestException) e.getCause()).getReason());
        }
    }
}
