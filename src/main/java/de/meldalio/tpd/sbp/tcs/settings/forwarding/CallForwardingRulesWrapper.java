/*
 * Wraps a caller-supplied mutable list of forwarding rules and offers lookups and edits on it,
 * keyed by the pair of source and type. updateRule looks for another rule with the same pair,
 * removes it and adds the new rule, while addRule appends without any check. getRuleOrDefault
 * returns the first rule for all callers with the given type, or builds a disabled mailbox rule
 * without storing it. The list is changed in place, so the owner of that list sees every edit.
 */
package de.meldalio.tpd.sbp.tcs.settings.forwarding;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

import de.meldalio.tpd.sbp.R;

public class CallForwardingRulesWrapper implements Iterable<CallForwardingRule> {

    public int iconRes = R.string.callmanager_save_progress_forwarding;

    public final List<CallForwardingRule> rules;
    /**
     * Only stored and returned; nothing in this class changes it apart from setCount.
     */
    private int count;

    public CallForwardingRulesWrapper(List<CallForwardingRule> rules) {
        this.rules = rules;
    }

    // Another rule instance with the same source and type as the given one
    public CallForwardingRule findDuplicate(CallForwardingRule newRule) {
        for (CallForwardingRule rule : this) {
            // TextUtils.equals counts two null sources as equal, so rules with no source can also
            // match each other.
            if (TextUtils.equals(rule.source(), newRule.source())
                    && rule.type() == newRule.type()) {
                // The identity check skips the given rule itself, so passing a rule that is
                // already in the list finds only a different entry with the same source and type.
                if (newRule != rule) {
                    return rule;
                }
            }
        }
        return null;
    }

    public CallForwardingRule findSourceAllRule(CallForwardingRule.Type type) {
        for (CallForwardingRule rule : this) {
            if (rule.isSourceAll() && rule.isType(type)) {
                return rule;
            }
        }

        return null;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void updateRule(CallForwardingRule newRule) {
        replaceRule(findDuplicate(newRule), newRule);
    }

    public void replaceRule(CallForwardingRule oldRule, CallForwardingRule newRule) {
        if (oldRule != null) {
            // remove uses equals and drops only the first match; a null oldRule, as from
            // updateRule when no duplicate exists, turns this into a plain add.
            rules.remove(oldRule);
        }
        // The contains check keeps a second equal copy out, for example when the new rule is
        // already in the list.
        if (!rules.contains(newRule)) {
            rules.add(newRule);
        }
    }

    public boolean containsRule(CallForwardingRule rule) {
        return rules.contains(rule);
    }

    public boolean addRule(CallForwardingRule rule) {
        // No duplicate check is made, so two rules with the same source and type can both end up
        // in the list.
        return rules.add(rule);
    }

    @Override
    public Iterator<CallForwardingRule> iterator() {
        return rules.iterator();
    }

    public CallForwardingRule getRuleOrDefault(CallForwardingRule.Type type) {
        CallForwardingRule rule = findSourceAllRule(type);
        // The default rule is not added to the list, so a caller that wants it kept must add it.
        return rule == null ? createDefaultRule(type) : rule;
    }

    // Disabled rule forwarding all callers to the voice mailbox
    private CallForwardingRule createDefaultRule(CallForwardingRule.Type type) {
        return CallForwardingRule.builder()
                .source(CallForwardingRule.SOURCE_ALL)
                .type(type)
                .target(CallForwardingRule.TARGET_SPRACHBOX)
                .enabled(false)
                .build();
    }

}
