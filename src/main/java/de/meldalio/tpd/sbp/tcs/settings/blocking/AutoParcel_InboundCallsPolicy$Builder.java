/*
 * Collects the seven properties of an inbound calls policy through chained setters and turns them
 * into an immutable AutoParcel_InboundCallsPolicy in build. Each setter stores its value and marks
 * a fixed bit in setFields. build refuses to construct a policy until all seven bits are set, so
 * every property must be given at least once, in any order, before build. The copy constructor
 * prefills every property from an existing policy, which lets toBuilder change one value and
 * rebuild.
 */
package de.meldalio.tpd.sbp.tcs.settings.blocking;

import java.util.BitSet;

final class AutoParcel_InboundCallsPolicy$Builder extends InboundCallsPolicy$Builder
{

    /**
     * Bit i records that property i was set, using the index order of the names array in build.
     * Setting a property twice leaves the count unchanged, and the last value wins.
     */
    private final BitSet setFields = new BitSet();
    private BlackAndWhitelistMode blackAndWhitelistMode;
    private boolean alwaysBlockDiverted;
    private boolean alwaysBlockAnonymous;
    private boolean virtualBlacklistEnabled;
    private boolean virtualBlacklistEmpty;
    private boolean blacklistEmpty;
    private boolean whitelistEmpty;

    AutoParcel_InboundCallsPolicy$Builder()
    {
    }

    AutoParcel_InboundCallsPolicy$Builder(InboundCallsPolicy policy)
    {
        // Going through the setters instead of assigning the fields also marks all seven bits, so
        // a builder made from a policy can be built at once.
        setBlackAndWhitelistMode(policy.getBlackAndWhitelistMode());
        setAlwaysBlockDiverted(policy.isAlwaysBlockDiverted());
        setAlwaysBlockAnonymous(policy.isAlwaysBlockAnonymous());
        setVirtualBlacklistEnabled(policy.isVirtualBlacklistEnabled());
        setVirtualBlacklistEmpty(policy.isVirtualBlacklistEmpty());
        setBlacklistEmpty(policy.isBlacklistEmpty());
        setWhitelistEmpty(policy.isWhitelistEmpty());
    }

    @Override
    public InboundCallsPolicy$Builder setBlackAndWhitelistMode(BlackAndWhitelistMode mode)
    {
        blackAndWhitelistMode = mode;
        setFields.set(0);
        return this;
    }

    @Override
    public InboundCallsPolicy$Builder setAlwaysBlockDiverted(boolean value)
    {
        alwaysBlockDiverted = value;
        setFields.set(1);
        return this;
    }

    @Override
    public InboundCallsPolicy build()
    {
        // For example, if only setBlackAndWhitelistMode and setWhitelistEmpty were called,
        // cardinality is 2 and the message becomes "Missing required properties:
        // alwaysBlockDiverted alwaysBlockAnonymous virtualBlacklistEnabled virtualBlacklistEmpty
        // blacklistEmpty".
        if(setFields.cardinality() < 7)
        {
            String names[] = {
                "blackAndWhitelistMode", "alwaysBlockDiverted", "alwaysBlockAnonymous", "virtualBlacklistEnabled", "virtualBlacklistEmpty", "blacklistEmpty", "whitelistEmpty"
            };
            StringBuilder missing = new StringBuilder();
            for(int i = 0; i < 7; i++)
                if(!setFields.get(i))
                    missing.append(' ').append(names[i]);

            throw new IllegalStateException((new StringBuilder()).append("Missing required properties:").append(missing).toString());
        } else
        {
            // A null mode still counts as set, so it is rejected only by the constructor's null
            // check, with a NullPointerException.
            return new AutoParcel_InboundCallsPolicy(blackAndWhitelistMode, alwaysBlockDiverted, alwaysBlockAnonymous, virtualBlacklistEnabled, virtualBlacklistEmpty, blacklistEmpty, whitelistEmpty);
        }
    }

    @Override
    public InboundCallsPolicy$Builder setAlwaysBlockAnonymous(boolean value)
    {
        alwaysBlockAnonymous = value;
        setFields.set(2);
        return this;
    }

    @Override
    public InboundCallsPolicy$Builder setVirtualBlacklistEnabled(boolean value)
    {
        virtualBlacklistEnabled = value;
        setFields.set(3);
        return this;
    }

    @Override
    public InboundCallsPolicy$Builder setVirtualBlacklistEmpty(boolean value)
    {
        virtualBlacklistEmpty = value;
        setFields.set(4);
        return this;
    }

    @Override
    public InboundCallsPolicy$Builder setBlacklistEmpty(boolean value)
    {
        blacklistEmpty = value;
        setFields.set(5);
        return this;
    }

    @Override
    public InboundCallsPolicy$Builder setWhitelistEmpty(boolean value)
    {
        whitelistEmpty = value;
        setFields.set(6);
        return this;
    }
}
