/*
 * Shows the call forwarding settings as three fixed rows (unconditional, no answer, busy) plus a
 * list of per-caller rules. A loaded rules wrapper arrives through onLoaded, is stored and
 * rendered by subscribeToTasks. Row taps and toggles come back through the listener callbacks,
 * which either refuse the change with a dialog or write the rule into the wrapper and pass the
 * wrapper to the task manager. The view fields must be bound before a wrapper is set, because
 * rendering uses them directly.
 */
package de.meldalio.tpd.sbp.ui.callmanager.callforwarding;

import android.view.View;
import android.widget.LinearLayout;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.tcs.settings.forwarding.CallForwardingRule.Type;
import de.meldalio.tpd.sbp.tcs.settings.forwarding.CallForwardingRule;
import de.meldalio.tpd.sbp.tcs.settings.forwarding.CallForwardingRulesWrapper;
import de.meldalio.tpd.sbp.ui.callmanager.CallManagerSettingsType;

public final class CallForwardingFragment extends AbstractCallForwardingFragment implements CallForwardingRuleListener, RuleUpdatedListener {

    CallForwardingItem immediately;
    CallForwardingItem noAnswer;
    CallForwardingItem lineBusy;
    LinearLayout individual;
    LinearLayout individualParent;

    public CallForwardingFragment() {
        super(CallManagerSettingsType.CALL_FORWARDING, R.layout.fragment_callmanager_callforwarding);
    }

    @Override
    public void onRuleClicked(CallForwardingRule rule) {
        // A rule for all callers that is not the unconditional one cannot be edited while the
        // unconditional row is enabled; for example, tapping the busy row while immediate
        // forwarding is on shows the master-rule dialog instead of the editor.
        if (rule.isSourceAll() && !rule.isType(Type.UNCONDITIONAL) && immediately.isRuleEnabled()) {
            CallForwardingDialogFactory.show(getActivity(), "DIALOG_NOT_EDITABLE_MASTER_RULE_ACTIVE");
        } else {
            // The editor receives the wrapper's count, which also serves as the no-answer timeout,
            // and reports back through onRuleUpdated.
            CallForwardingRuleEditDialog.showDialog(getActivity(), rule, rulesWrapper.getCount(), this);
        }
    }

    @Override
    public void onRuleUpdated(CallForwardingRule oldRule, CallForwardingRule newRule, int timeout) {
        // The save progress string, the new rule and the timeout are all stored on the wrapper
        // before it goes to the task manager.
        rulesWrapper.setIconRes(R.string.callmanager_save_progress_forwarding);
        rulesWrapper.updateRule(newRule);
        rulesWrapper.setCount(timeout);
        // Rows are redrawn from the wrapper right away, so the edited rule shows immediately.
        subscribeToTasks();
        getTaskManager().setArgument(rulesWrapper);
    }

    public void setRulesWrapper(CallForwardingRulesWrapper rulesWrapper) {
        this.rulesWrapper = rulesWrapper;
        // Every newly set wrapper causes a full redraw of all rows.
        subscribeToTasks();
    }

    @Override
    public void onLoaded(Object rulesWrapper) {
        // The loaded object is cast without a check; any other type throws ClassCastException.
        setRulesWrapper((CallForwardingRulesWrapper) rulesWrapper);
    }

    @Override
    public void onRuleToggled(CallForwardingRule rule, boolean enabled) {
        // This guard only passes for all-caller rules that are not unconditional; the revert below
        // picks the no-answer row for NOANSWER and the busy row for any other type.
        if (rule.isSourceAll() && !rule.isType(Type.UNCONDITIONAL) && immediately.isRuleEnabled()) {
            CallForwardingDialogFactory.show(getActivity(), "DIALOG_NOT_EDITABLE_MASTER_RULE_ACTIVE");
            // Sets the toggled item back to its state before the toggle, without telling the
            // listener.
            (rule.isType(Type.NOANSWER) ? noAnswer : lineBusy).setToggleState(!enabled);
        } else {
            // Otherwise updateRule sends the whole wrapper off with the toggled rule.
            updateRule(rule, enabled);
        }
    }

    protected void subscribeToTasks() {
        // The wrapper's count is the timeout shown in the no-answer row's text.
        int timeout = rulesWrapper.getCount();

        // conditionalRule holds the UNCONDITIONAL rule; its enabled flag decides below whether the
        // other two rows can be changed.
        CallForwardingRule conditionalRule = rulesWrapper.getRuleOrDefault(Type.UNCONDITIONAL);
        immediately.bind(conditionalRule, timeout);
        // Listeners are set again on every render, so the fragment receives clicks and toggles
        // from all rows.
        immediately.setListener(this);

        CallForwardingRule noAnswerRule = rulesWrapper.getRuleOrDefault(Type.NOANSWER);
        noAnswer.bind(noAnswerRule, timeout);
        noAnswer.setListener(this);

        CallForwardingRule busyRule = rulesWrapper.getRuleOrDefault(Type.BUSY);
        lineBusy.bind(busyRule, timeout);
        lineBusy.setListener(this);

        // An active unconditional rule overrides the "no answer" and "busy" rules
        if (conditionalRule.enabled()) {
            // Switching these rows off only changes the display, since setToggleState detaches the
            // change listener; the stored no-answer and busy rules keep their own enabled flags.
            noAnswer.setToggleState(false);
            noAnswer.setEditable(false);
            lineBusy.setToggleState(false);
            lineBusy.setEditable(false);
        } else {
            noAnswer.setEditable(true);
            lineBusy.setEditable(true);
        }

        // The per-caller section is hidden and emptied first, so a rebuild never duplicates rows;
        // it becomes visible only if at least one rule is not for all callers.
        individualParent.setVisibility(View.GONE);
        individual.removeAllViews();
        for (CallForwardingRule rule : rulesWrapper) {
            if (!rule.isSourceAll()) {
                individualParent.setVisibility(View.VISIBLE);
                // With null attributes the new row starts with its icon hidden; bindSource makes
                // the icon visible again for per-caller rules.
                CallForwardingItem item = new CallForwardingItem(getActivity(), null);
                item.bind(rule, timeout);
                item.setListener(this);
                individual.addView(item);
            }
        }
    }
}
