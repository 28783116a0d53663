/*
 * Holds the two tokens for TokenManager. The access token lives only in an instance field, so a
 * new store starts without one. The refresh token is encrypted with SbpCrypt and kept in the named
 * SharedPreferences file under the key "refreshToken".
 */
package de.meldalio.tpd.sbp.auth.sam3;

import android.content.Context;
import android.content.SharedPreferences;

import de.meldalio.tpd.sbp.util.SbpCrypt;

public class TokenStore
{

	/**
	 * Kept in memory only, never written to preferences.
	 */
	private String accessToken;

	private final String prefsName;
	private final Context context;

	public TokenStore(Context context, String prefsName)
	{
		this.prefsName = prefsName;
		this.context = context;
	}

	private void storeEncrypted(String value, String key)
	{
		String encrypted = SbpCrypt.encrypt(context, value);
		// Mode 0 is Context.MODE_PRIVATE. commit writes synchronously before returning.
		SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
		prefs.edit().putString(key, encrypted).commit();
	}

	private String readEncrypted(String key)
	{
		SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
		// A missing key yields null, which is passed to SbpCrypt.decrypt as is.
		String encrypted = prefs.getString(key, null);
		return SbpCrypt.decrypt(context, encrypted);
	}

	public String getAccessToken()
	{
		return accessToken;
	}

	public void setAccessToken(String accessToken)
	{
		this.accessToken = accessToken;
	}

	public String getRefreshToken()
	{
		return readEncrypted("refreshToken");
	}

	public void setRefreshToken(String refreshToken)
	{
		storeEncrypted(refreshToken, "refreshToken");
	}

	/**
	 * Clearing writes TokenManager.nullToken through the normal setters, so the refresh token is
	 * encrypted and persisted as null.
	 */
	public void clearAccessToken()
	{
		setAccessToken(TokenManager.nullToken);
	}

	public void clearRefreshToken()
	{
		setRefreshToken(TokenManager.nullToken);
	}


	public boolean hasAccessToken()
	{
		return TokenManager.isPresent(getAccessToken());
	}

	public boolean hasRefreshToken()
	{
		// Every call reads and decrypts the preference again, with no cached copy.
		return TokenManager.isPresent(getRefreshToken());
	}


}
