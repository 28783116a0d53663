/*
 * Manages OAuth tokens against an AuthResource, which is resolved lazily, and keeps them in a
 * TokenStore. Login stores the access and refresh tokens. getAccessToken serves the stored access
 * token, or refreshes both tokens with the stored refresh token when it is absent. The public
 * methods that read or change the store are synchronized on the manager, so a caller waiting on a
 * refresh sees its result instead of starting a second one.
 */
package de.meldalio.tpd.sbp.auth.sam3;

import dagger.Lazy;

import de.meldalio.tpd.sbp.auth.OAuthException;

import java.io.IOException;

import timber.log.Timber;

public class TokenManager
{

	/**
	 * Null is the value that means "no token"; TokenStore writes it when clearing a token.
	 */
	static final String nullToken = null;

	private final Lazy<AuthResource> authResource;

	private final String clientId;
	private final String clientSecret;

	private final TokenStore tokenStore;

	public TokenManager(Lazy<AuthResource> authResource, String clientId, String clientSecret, TokenStore tokenStore)
	{
		this.authResource = authResource;
		this.clientId = clientId;
		this.clientSecret = clientSecret;

		this.tokenStore = tokenStore;
	}

	private void storeTokens(LoginResult result)
	{
		tokenStore.setAccessToken(result.getAccessToken());
		tokenStore.setRefreshToken(result.getRefreshToken());
	}

	/**
	 * Only null counts as absent, so an empty string counts as a present token.
	 */
	public static boolean isPresent(String token)
	{
		return null != token;
	}

	private LoginResult requestLogin(String username, String password) throws Sam3LoginException, IOException
	{
		// The Lazy wrapper resolves the AuthResource on its first get call, not when the manager
		// is built.
		return authResource.get().loginWithAdditionalToken(username, password, clientId, clientSecret);
	}

	private void refreshTokens() throws OAuthException, IOException
	{
		String refreshToken = tokenStore.getRefreshToken();
		Timber.d("REFRESHING TOKENS");
		// With no refresh token stored there is no way to get a new access token, so
		// OAuthException REFRESH_TOKEN_NOT_STORED is thrown.
		if (!isPresent(refreshToken))
		{ throw new OAuthException(OAuthException.Reason.REFRESH_TOKEN_NOT_STORED); }

		// Both tokens are replaced by whatever the server returns, including a null refresh token.
		storeTokens(authResource.get().loginWithCredentials(refreshToken, clientId, clientSecret));
	}

	private void clearRefreshToken()
	{
		tokenStore.clearRefreshToken();
	}

	public synchronized void login(String username, String password) throws Sam3LoginException, IOException
	{
		LoginResult loginResult = requestLogin(username, password);
		storeTokens(loginResult);
	}

	public synchronized boolean hasTokens()
	{
		return tokenStore.hasAccessToken() || tokenStore.hasRefreshToken();
	}

	/**
	 * Synchronized so concurrent callers with an empty access token trigger one refresh: the
	 * second caller waits and then finds the refreshed token present.
	 */
	public synchronized String getAccessToken() throws OAuthException, IOException
	{
		String accessToken = tokenStore.getAccessToken();
		if (!isPresent(accessToken))
		{
			// Failures from refreshTokens propagate, and the store is left unchanged.
			refreshTokens();
			accessToken = tokenStore.getAccessToken();
		}

		return accessToken;
	}

	void revokeToken(String token) throws OAuthException, IOException
	{
		authResource.get().validateCredentials(token, clientId);
	}

	/**
	 * The tokens from this login are not stored; only its refresh token is sent to revokeToken,
	 * and any failure there is logged and swallowed. A Sam3LoginException from the login itself
	 * still propagates.
	 */
	public void loginAndRevoke(String username, String password) throws Sam3LoginException, IOException
	{
		LoginResult loginResult = requestLogin(username, password);
		try
		{
			revokeToken(loginResult.refreshToken);
		}
		catch (IOException | OAuthException e)
		{
			Timber.v(e, "could not revoke tokens");
		}
	}

	public synchronized void clearAllTokens()
	{
		tokenStore.clearAccessToken();
		tokenStore.clearRefreshToken();
	}

	public synchronized void clearAccessToken()
	{
		tokenStore.clearAccessToken();
	}

	synchronized void revokeStoredToken()
	{
		try
		{
			revokeToken(tokenStore.getRefreshToken());
		}
		catch (IOException | OAuthException e)
		{
			Timber.v(e, "failed to revoke refresh token");
		}
		finally
		{
			// In finally, the refresh token is cleared even when revocation fails. The in-memory
			// access token is left in place.
			clearRefreshToken();
		}
	}

}
