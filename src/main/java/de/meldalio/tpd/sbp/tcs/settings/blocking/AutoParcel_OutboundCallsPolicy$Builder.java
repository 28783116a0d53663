/*
 * Builds an immutable outbound calls policy from four properties: the block mode, the predefined
 * blacklist set and two emptiness flags. Each setter stores its value and marks its bit in
 * setFields, and build throws until all four bits are set. The copy constructor fills all four
 * properties from an existing policy, so toBuilder can change one and rebuild.
 */
package de.meldalio.tpd.sbp.tcs.settings.blocking;

import com.google.common.collect.ImmutableSet;

import java.util.BitSet;

final class AutoParcel_OutboundCallsPolicy$Builder extends OutboundCallsPolicy$Builder
{

    /**
     * Bits 0 to 3 follow the order of the names array in build, not the order in which the setters
     * appear in this class.
     */
    private final BitSet setFields = new BitSet();
    private BlackAndWhitelistMode blackAndWhitelistMode;
    private ImmutableSet predefinedBlacklist;
    private boolean blacklistEmpty;
    private boolean whitelistEmpty;

    AutoParcel_OutboundCallsPolicy$Builder()
    {
    }

    AutoParcel_OutboundCallsPolicy$Builder(OutboundCallsPolicy policy)
    {
        setBlackAndWhitelistMode(policy.getBlackAndWhitelistMode());
        setPredefinedBlacklist(policy.getPredefinedBlacklist());
        setBlacklistEmpty(policy.isBlacklistEmpty());
        setWhitelistEmpty(policy.isWhitelistEmpty());
    }

    @Override
    public OutboundCallsPolicy$Builder setPredefinedBlacklist(ImmutableSet blacklist)
    {
        predefinedBlacklist = blacklist;
        // Bit 1 pairs with "predefinedBlacklist". A null set is accepted here and is rejected only
        // later, by the policy constructor.
        setFields.set(1);
        return this;
    }

    @Override
    public OutboundCallsPolicy$Builder setBlackAndWhitelistMode(BlackAndWhitelistMode mode)
    {
        blackAndWhitelistMode = mode;
        setFields.set(0);
        return this;
    }

    @Override
    public OutboundCallsPolicy$Builder setBlacklistEmpty(boolean value)
    {
        blacklistEmpty = value;
        setFields.set(2);
        return this;
    }

    @Override
    public OutboundCallsPolicy build()
    {
        // For example, a builder given only the mode fails with "Missing required properties:
        // predefinedBlacklist blacklistEmpty whitelistEmpty".
        if(setFields.cardinality() < 4)
        {
            String names[] = {
                "blackAndWhitelistMode", "predefinedBlacklist", "blacklistEmpty", "whitelistEmpty"
            };
            StringBuilder missing = new StringBuilder();
            for(int i = 0; i < 4; i++)
                if(!setFields.get(i))
                    missing.append(' ').append(names[i]);

            throw new IllegalStateException((new StringBuilder()).append("Missing required properties:").append(missing).toString());
        } else
        {
            return new AutoParcel_OutboundCallsPolicy(blackAndWhitelistMode, predefinedBlacklist, blacklistEmpty, whitelistEmpty);
        }
    }

    @Override
    public OutboundCallsPolicy$Builder setWhitelistEmpty(boolean value)
    {
        whitelistEmpty = value;
        setFields.set(3);
        return this;
    }
}
