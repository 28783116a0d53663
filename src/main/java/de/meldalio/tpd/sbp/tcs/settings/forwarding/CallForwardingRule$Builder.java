package de.meldalio.tpd.sbp.tcs.settings.forwarding;

/**
 * Fluent builder. Each setter returns the builder for chaining.
 */
public interface CallForwardingRule$Builder {

    CallForwardingRule$Builder source(String number);

    CallForwardingRule$Builder target(String target);

    CallForwardingRule$Builder type(CallForwardingRule$Type type);

    CallForwardingRule$Builder enabled(boolean enabled);

    CallForwardingRule build();
}
