/*
 * Adapts its token manager to TokenManagerAdapter, passing access-token reads straight through.
 */
package de.meldalio.tpd.sbp.auth.sam3;

import de.meldalio.tpd.sbp.auth.OAuthException;
import de.meldalio.tpd.sbp.auth.TokenManagerAdapter;

import java.io.IOException;

import javax.inject.Inject;

public class Sam3TcsAuthAdapter extends TokenManagerAdapter {

    @Inject TokenManager tokenManager;

    Sam3TcsAuthAdapter() {
    }

    @Override
    public String getAccessToken() throws OAuthException, IOException {
        return tokenManager.getAccessToken();
    }

    @Override
    public void clearToken() {
        // Clears through clearAccessToken rather than clearAllTokens, unlike the sync adapter's
        // logout.
        tokenManager.clearAccessToken();
    }
}
