/*
 * Callback for rule rows: a tap on a rule, and switching a rule on or off.
 */
package de.meldalio.tpd.sbp.ui.callmanager.callforwarding;

import de.meldalio.tpd.sbp.tcs.settings.forwarding.CallForwardingRule;

public interface CallForwardingRuleListener {
    void onRuleClicked(CallForwardingRule rule);

    void onRuleToggled(CallForwardingRule rule, boolean enabled);
}
