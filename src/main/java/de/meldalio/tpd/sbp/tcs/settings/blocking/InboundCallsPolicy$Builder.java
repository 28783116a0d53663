/*
 * Abstract fluent builder for InboundCallsPolicy: each setter returns the builder so calls can be
 * chained, and build produces the policy; the concrete subclass returned by
 * InboundCallsPolicy.builder() supplies the logic.
 */
package de.meldalio.tpd.sbp.tcs.settings.blocking;

public abstract class InboundCallsPolicy$Builder
{

    public abstract InboundCallsPolicy$Builder setBlackAndWhitelistMode(BlackAndWhitelistMode mode);

    public abstract InboundCallsPolicy$Builder setAlwaysBlockDiverted(boolean value);

    public abstract InboundCallsPolicy$Builder setAlwaysBlockAnonymous(boolean value);

    public abstract InboundCallsPolicy$Builder setVirtualBlacklistEnabled(boolean value);

    public abstract InboundCallsPolicy$Builder setVirtualBlacklistEmpty(boolean value);

    public abstract InboundCallsPolicy$Builder setBlacklistEmpty(boolean value);

    public abstract InboundCallsPolicy$Builder setWhitelistEmpty(boolean value);

    public abstract InboundCallsPolicy build();

    public InboundCallsPolicy$Builder()
    {
    }
}
