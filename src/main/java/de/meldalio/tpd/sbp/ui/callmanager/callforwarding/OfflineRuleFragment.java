/*
 * Shows the single OFFLINE forwarding rule and lets the user edit it. onLoaded stores the loaded
 * rules wrapper and binds the rule that getRuleOrDefault returns for OFFLINE to the item. A tap
 * opens the simple edit dialog. Its OK result sets the wrapper's progress message, updates the
 * wrapper, redraws the item and hands the wrapper to the task manager as its argument.
 */
package de.meldalio.tpd.sbp.ui.callmanager.callforwarding;

import android.os.Bundle;
import android.view.View;

import butterknife.InjectView;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.tcs.settings.forwarding.CallForwardingRule;
import de.meldalio.tpd.sbp.tcs.settings.forwarding.CallForwardingRulesWrapper;
import de.meldalio.tpd.sbp.ui.callmanager.CallManagerSettingsType;

public class OfflineRuleFragment extends AbstractCallForwardingFragment implements CallForwardingRuleListener, RuleUpdatedListener {
    @InjectView(R.id.offline) CallForwardingItem offlineItem;

    public OfflineRuleFragment() {
        super(CallManagerSettingsType.CALL_FORWARDING, R.layout.fragment_callmanager_callforwarding_offline);
    }

    @Override
    public void onRuleClicked(CallForwardingRule rule) {
        // This fragment is the dialog's target, which its RuleUpdatedListener implementation
        // satisfies; the wrapper's getCount() is passed as the dialog's timeout argument.
        CallForwardingRuleEditDialog.showSimpleDialog(getActivity(), R.string.callforwarding_added_mode_offline,
                rule, rulesWrapper.getCount(), this);
    }

    @Override
    public void onRuleUpdated(CallForwardingRule rule, CallForwardingRule updatedRule, int timeout) {
        rulesWrapper.setIconRes(R.string.callmanager_save_progress_forwarding);
        rulesWrapper.updateRule(updatedRule);
        updateOfflineRule(rulesWrapper);
        getTaskManager().setArgument(rulesWrapper);
    }

    @Override
    public void onLoaded(Object data) {
        CallForwardingRulesWrapper rulesWrapper = (CallForwardingRulesWrapper) data;
        this.rulesWrapper = rulesWrapper;
        updateOfflineRule(rulesWrapper);
    }

    @Override
    public void onRuleToggled(CallForwardingRule rule, boolean isChecked) {
        updateRule(rule, isChecked);
    }

    protected void updateOfflineRule(CallForwardingRulesWrapper rulesWrapper) {
        // A null wrapper, such as one from before loading, binds nothing.
        if (rulesWrapper != null) {
            CallForwardingRule offlineRule = rulesWrapper.getRuleOrDefault(CallForwardingRule.Type.OFFLINE);
            offlineItem.bind(offlineRule, rulesWrapper.getCount());
            offlineItem.setListener(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
