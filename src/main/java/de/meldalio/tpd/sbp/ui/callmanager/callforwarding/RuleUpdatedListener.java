package de.meldalio.tpd.sbp.ui.callmanager.callforwarding;

import de.meldalio.tpd.sbp.tcs.settings.forwarding.CallForwardingRule;

/**
 * Receives an edit result: the original rule, the edited rule and the chosen timeout in minutes.
 */
public interface RuleUpdatedListener {
    void onRuleUpdated(CallForwardingRule rule, CallForwardingRule callForwardingRule, int timeoutMinutes);
}
