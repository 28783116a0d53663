/*
 * Adapts TokenManager to TokenManagerAdapter by passing both calls through to the injected
 * tokenManager, which must be set before either method runs.
 */
package de.meldalio.tpd.sbp.auth.sam3;

import de.meldalio.tpd.sbp.auth.OAuthException;
import de.meldalio.tpd.sbp.auth.TokenManagerAdapter;

import java.io.IOException;

import javax.inject.Inject;

public class Sam3VvmAuthAdapter extends TokenManagerAdapter
{

	@Inject
	TokenManager tokenManager;

	Sam3VvmAuthAdapter()
	{
	}

	@Override
	public String getAccessToken() throws OAuthException, IOException
	{
		// A missing access token makes TokenManager refresh it with the stored refresh token
		// first.
		return tokenManager.getAccessToken();
	}

	@Override
	public void clearToken()
	{
		// Only the access token is dropped, so the next getAccessToken call fetches a fresh one
		// through the refresh path.
		tokenManager.clearAccessToken();
	}
}
