/*
 * Converts between the app's flat list of CallForwardingRule objects and the server's RuleGroup
 * records. Each record holds at most one rule per type for a single source. getRules reads the
 * groups and the no-answer seconds and flattens them into a wrapper. setRules groups the wrapper's
 * rules by source, writes the groups and then the seconds. The resource field must be injected
 * before either call.
 */
package de.meldalio.tpd.sbp.tcs.settings.forwarding;

import com.google.common.collect.Maps;

import de.meldalio.tpd.sbp.tcs.TcsRestException;
import de.meldalio.tpd.sbp.tcs.settings.forwarding.CallForwardingResource.Rule;
import de.meldalio.tpd.sbp.tcs.settings.forwarding.CallForwardingResource.RuleGroup;
import de.meldalio.tpd.sbp.tcs.user.UserPhoneNumber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CallForwardingController
{
	/**
	 * Injected by CallForwardingController_MembersInjector.
	 */
	CallForwardingResource resource;

	CallForwardingController()
	{
	}

	private Rule toResourceRule(CallForwardingRule rule)
	{
		// Only target and enabled are kept; source and type are carried by the RuleGroup and by
		// the field the rule is stored in.
		return new Rule(rule.target(), rule.enabled());
	}

	/**
	 * All four builder properties are set, so build() never reports a missing property. A null
	 * source or target still throws NullPointerException.
	 */
	private CallForwardingRule toRule(RuleGroup source, Rule rule, CallForwardingRule.Type type)
	{
		return CallForwardingRule.builder()
				.source(source.source)
				.type(type)
				.target(rule.target)
				.enabled(rule.active)
				.build();
	}

	/**
	 * Output order is the groups in list order, and within each group BUSY, NOANSWER, OFFLINE,
	 * UNCONDITIONAL. For example, one group with busy and offline set yields two rules, BUSY then
	 * OFFLINE. Null slots are skipped.
	 */
	private CallForwardingRulesWrapper toRulesWrapper(List<RuleGroup> rules)
	{
		CallForwardingRulesWrapper result = new CallForwardingRulesWrapper(new ArrayList<>());
		for (RuleGroup rule : rules)
		{
			if (rule.busy != null)
			{
				result.addRule(toRule(rule, rule.busy, CallForwardingRule.Type.BUSY));
			}
			if (rule.noAnswer != null)
			{
				result.addRule(toRule(rule, rule.noAnswer, CallForwardingRule.Type.NOANSWER));
			}
			if (rule.offline != null)
			{
				result.addRule(toRule(rule, rule.offline, CallForwardingRule.Type.OFFLINE));
			}
			if (rule.unconditional != null)
			{
				result.addRule(toRule(rule, rule.unconditional, CallForwardingRule.Type.UNCONDITIONAL));
			}
		}
		return result;
	}

	/**
	 * Example: rules (A, BUSY), (A, OFFLINE), (B, BUSY) give two groups: A with busy and offline
	 * set, and B with busy set. Two rules sharing both source and type leave only the later one in
	 * the group.
	 */
	private List<RuleGroup> toRuleGroups(CallForwardingRulesWrapper rules)
	{
		Map<String, RuleGroup> aggregation = Maps.newHashMap();
		for (CallForwardingRule callForwardingRule : rules.rules)
		{
			String aggregationKey = callForwardingRule.source();
			if (!aggregation.containsKey(aggregationKey))
			{
				aggregation.put(aggregationKey, new RuleGroup(aggregationKey));
			}

			RuleGroup ruleGroup = aggregation.get(aggregationKey);

			switch (callForwardingRule.type())
			{
				case BUSY:
					ruleGroup.busy = toResourceRule(callForwardingRule);
					break;
				case NOANSWER:
					ruleGroup.noAnswer = toResourceRule(callForwardingRule);
					break;
				case OFFLINE:
					ruleGroup.offline = toResourceRule(callForwardingRule);
					break;
				case UNCONDITIONAL:
					ruleGroup.unconditional = toResourceRule(callForwardingRule);
					break;
				// Any other Type value adds nothing to the group.
				default:
			}
		}
		// The group order follows the map returned by Maps.newHashMap().
		return new ArrayList<>(aggregation.values());
	}

	/**
	 * Both reads happen before any conversion, so a failure in either returns nothing. The
	 * no-answer seconds travel in the wrapper's count.
	 */
	public CallForwardingRulesWrapper getRules(UserPhoneNumber userPhoneNumber) throws TcsRestException, IOException
	{
		List<RuleGroup> ruleGroups = resource.getRuleGroups(userPhoneNumber);
		int count = resource.getNoAnswerSeconds(userPhoneNumber);

		CallForwardingRulesWrapper result = toRulesWrapper(ruleGroups);
		result.setCount(count);
		return result;
	}

	public void setRules(UserPhoneNumber userPhoneNumber, CallForwardingRulesWrapper rules) throws TcsRestException, IOException
	{
		// Conversion runs before any request. Groups are written before the seconds, so a failing
		// group write leaves the seconds unchanged.
		List<RuleGroup> ruleGroups = toRuleGroups(rules);
		resource.setRuleGroups(userPhoneNumber, ruleGroups);
		resource.setNoAnswerSeconds(userPhoneNumber, rules.getCount());
	}
}
