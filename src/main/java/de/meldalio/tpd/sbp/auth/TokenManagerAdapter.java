/*
 * Contract for fetching an access token and discarding the current one.
 */
package de.meldalio.tpd.sbp.auth;

import java.io.IOException;

public abstract class TokenManagerAdapter {

    public abstract String getAccessToken() throws OAuthException, IOException;

    public abstract void clearToken();
}
