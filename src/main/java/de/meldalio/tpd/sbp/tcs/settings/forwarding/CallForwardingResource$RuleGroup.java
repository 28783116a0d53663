package de.meldalio.tpd.sbp.tcs.settings.forwarding;

/**
 * One source with up to four cases. A case not present in the data stays null.
 */
class CallForwardingResource$RuleGroup {
    String source;
    CallForwardingResource$Rule noAnswer;
    CallForwardingResource$Rule busy;
    CallForwardingResource$Rule offline;
    CallForwardingResource$Rule unconditional;

    public CallForwardingResource$RuleGroup() {
    }

    public CallForwardingResource$RuleGroup(String source) {
        this.source = source;
    }
}
