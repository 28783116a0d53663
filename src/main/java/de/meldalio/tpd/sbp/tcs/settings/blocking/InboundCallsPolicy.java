package de.meldalio.tpd.sbp.tcs.settings.blocking;

import android.os.Parcelable;

/**
 * Immutable value type. builder() and toBuilder() return the generated implementation, which
 * enforces that every property is set and the mode is non-null.
 */
public abstract class InboundCallsPolicy
    implements Parcelable
{

    public InboundCallsPolicy()
    {
    }

    public static InboundCallsPolicy$Builder builder()
    {
        // The builder starts empty. build() fails unless every property is set and the mode is
        // non-null.
        return new AutoParcel_InboundCallsPolicy$Builder();
    }

    public abstract BlackAndWhitelistMode getBlackAndWhitelistMode();

    public abstract boolean isAlwaysBlockDiverted();

    public abstract boolean isAlwaysBlockAnonymous();

    public abstract boolean isVirtualBlacklistEnabled();

    public abstract boolean isVirtualBlacklistEmpty();

    public abstract boolean isBlacklistEmpty();

    public abstract boolean isWhitelistEmpty();

    /**
     * Use this to derive a changed policy; this instance itself stays unchanged.
     */
    public abstract InboundCallsPolicy$Builder toBuilder();
}
