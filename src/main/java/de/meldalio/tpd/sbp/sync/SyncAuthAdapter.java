/*
 * Passes access-token requests and token clearing on to an injected TokenManagerAdapter. That
 * field must be set by members injection before either method is called.
 */
package de.meldalio.tpd.sbp.sync;

import de.meldalio.tpd.sbp.auth.OAuthException;
import de.meldalio.tpd.sbp.auth.TokenManagerAdapter;

import java.io.IOException;

/**
 * Adapter for the access token. Delegates to the injected token manager.
 */
public class SyncAuthAdapter extends TokenManagerAdapter
{
    /**
     * Null until injection.
     */
    TokenManagerAdapter tokenManager;

    SyncAuthAdapter()
    {
    }

    @Override
    public String getAccessToken() throws OAuthException, IOException
    {
        return tokenManager.getAccessToken();
    }

    @Override
    public void clearToken()
    {
        tokenManager.clearToken();
    }
}
