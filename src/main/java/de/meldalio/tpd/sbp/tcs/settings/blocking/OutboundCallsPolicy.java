/*
 * Abstract Parcelable value type for outbound call blocking, made of a mode, a predefined
 * blacklist set and two emptiness flags. builder returns the
 * AutoParcel_OutboundCallsPolicy$Builder implementation, and toBuilder copies an existing policy
 * into a builder.
 */
package de.meldalio.tpd.sbp.tcs.settings.blocking;

import android.os.Parcelable;

import com.google.common.collect.ImmutableSet;

public abstract class OutboundCallsPolicy
    implements Parcelable
{

    public OutboundCallsPolicy()
    {
    }

    public static OutboundCallsPolicy$Builder builder()
    {
        return new AutoParcel_OutboundCallsPolicy$Builder();
    }

    public abstract BlackAndWhitelistMode getBlackAndWhitelistMode();

    public abstract ImmutableSet getPredefinedBlacklist();

    public abstract boolean isBlacklistEmpty();

    public abstract boolean isWhitelistEmpty();

    public abstract OutboundCallsPolicy$Builder toBuilder();

    public enum PredefinedBlacklistItem
    {
        FREE_BASED_INTERCONTINENTAL,
        PREMIUM_RATED_SERVICES,
        SERVICE_NUMBERS,
        OFFSHORE_CONNECTIONS,
        T_VOTE_CALL
    }
}
