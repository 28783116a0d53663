/*
 * Holds the token response of a login call as parsed by Gson, mapping the snake_case JSON keys to
 * fields.
 */
package de.meldalio.tpd.sbp.auth.sam3;

import com.google.gson.annotations.SerializedName;

public class LoginResult {

    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("token_type")
    public String tokenType;

    @SerializedName("refresh_token")
    public String refreshToken;

    /**
     * Kept as text exactly as parsed; like tokenType, it has no getter.
     */
    @SerializedName("expires_in")
    public String expiresIn;

    public LoginResult() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
