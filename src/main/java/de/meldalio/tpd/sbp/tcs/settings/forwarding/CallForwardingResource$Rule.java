package de.meldalio.tpd.sbp.tcs.settings.forwarding;

/**
 * Target and active state of one forwarding case, filled by the no-arg constructor during
 * deserialization.
 */
class CallForwardingResource$Rule {
    String target;
    boolean active;

    public CallForwardingResource$Rule() {
    }

    public CallForwardingResource$Rule(String target, boolean active) {
        this.target = target;
        this.active = active;
    }
}
