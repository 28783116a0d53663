/*
 * Lists the five blocking modes. Gson's SerializedName maps each constant to its JSON string in
 * place of the Java name; for example, BLACKLIST is written as "blockBlacklist".
 */
package de.meldalio.tpd.sbp.tcs.settings.blocking;

import com.google.gson.annotations.SerializedName;

public enum BlackAndWhitelistMode
{
    @SerializedName(value="disabled")
    BLOCK_NONE,
    @SerializedName(value="blockBlacklist")
    BLACKLIST,
    @SerializedName(value="blockAllCallsExceptWhitelist")
    WHITELIST,
    @SerializedName(value="blockBlacklistAndExceptWhitelist")
    BLACKLIST_EXCEPT_WHITELIST,
    @SerializedName(value="blockAllCalls")
    BLOCK_ALL
}
