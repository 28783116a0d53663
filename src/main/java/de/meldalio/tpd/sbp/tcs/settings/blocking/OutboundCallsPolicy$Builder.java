/*
 * Abstract builder for outbound calls policies. Only setBlackAndWhitelistMode, the Set overload of
 * setPredefinedBlacklist and build are public. The ImmutableSet overload and the two emptiness
 * setters are package-private.
 */
package de.meldalio.tpd.sbp.tcs.settings.blocking;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

public abstract class OutboundCallsPolicy$Builder
{

    abstract OutboundCallsPolicy$Builder setPredefinedBlacklist(ImmutableSet blacklist);

    public abstract OutboundCallsPolicy$Builder setBlackAndWhitelistMode(BlackAndWhitelistMode mode);

    public OutboundCallsPolicy$Builder setPredefinedBlacklist(Set set)
    {
        // Guava's ImmutableSet.copyOf makes an immutable copy and throws on null elements. The
        // call resolves to the ImmutableSet overload because that overload is more specific.
        return setPredefinedBlacklist(ImmutableSet.copyOf(set));
    }

    abstract OutboundCallsPolicy$Builder setBlacklistEmpty(boolean value);

    public abstract OutboundCallsPolicy build();

    abstract OutboundCallsPolicy$Builder setWhitelistEmpty(boolean value);

    public OutboundCallsPolicy$Builder()
    {
    }
}
