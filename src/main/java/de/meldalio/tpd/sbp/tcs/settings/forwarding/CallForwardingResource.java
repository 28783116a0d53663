/*
 * Reads and writes one phone number's call forwarding settings over REST. Each method first asks
 * the discovery controller for the endpoint URL, then passes that URL, the phone number and either
 * a result type or a body to the REST client. Rule groups and the no-answer delay use separate
 * discovery properties. Both fields are used without null checks, so the injector must set them
 * before any call, because the package-private constructor leaves them null.
 */
package de.meldalio.tpd.sbp.tcs.settings.forwarding;

import de.meldalio.tpd.sbp.discovery.DiscoveryController;
import de.meldalio.tpd.sbp.discovery.DiscoveryProperty;
import de.meldalio.tpd.sbp.tcs.TcsRestClient;
import de.meldalio.tpd.sbp.tcs.TcsRestException;
import de.meldalio.tpd.sbp.tcs.user.UserPhoneNumber;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public final class CallForwardingResource {

    TcsRestClient restClient;

    DiscoveryController discoveryController;

    CallForwardingResource() {
    }

    List<RuleGroup> getRuleGroups(UserPhoneNumber phoneNumber)
            throws TcsRestException, IOException {
        String callForwardingRuleGroupUrl = discoveryController.getValue(DiscoveryProperty.CALL_FORWARDING_RULE_GROUPS);
        RuleGroup[] ruleGroups = restClient.getWithPhoneNumber(callForwardingRuleGroupUrl, phoneNumber, RuleGroup[].class);
        // Arrays.asList returns a fixed-size list backed by the response array, so callers can
        // replace elements but cannot add or remove any.
        return Arrays.asList(ruleGroups);
    }

    /**
     * The whole list is posted in one request together with the phone number, so the request body
     * carries every group passed in.
     */
    void setRuleGroups(UserPhoneNumber phoneNumber, List<RuleGroup> ruleGroups)
            throws TcsRestException, IOException {
        String callForwardingRuleGroupUrl = discoveryController.getValue(DiscoveryProperty.CALL_FORWARDING_RULE_GROUPS);
        restClient.postWithPhoneNumber(callForwardingRuleGroupUrl, phoneNumber, ruleGroups);
    }

    int getNoAnswerSeconds(UserPhoneNumber phoneNumber) throws TcsRestException, IOException {
        String callForwardingNoAnswerSecondsUrl = discoveryController.getValue(DiscoveryProperty.CALL_FORWARDING_NO_ANSWER_SECONDS);
        // The Integer result is auto-unboxed to int, so a null result from the client would throw
        // NullPointerException here.
        return restClient.getWithPhoneNumber(callForwardingNoAnswerSecondsUrl, phoneNumber, Integer.class);
    }

    void setNoAnswerSeconds(UserPhoneNumber phoneNumber, int noAnswerSeconds) throws TcsRestException, IOException {
        String callForwardingNoAnswerSecondsUrl = discoveryController.getValue(DiscoveryProperty.CALL_FORWARDING_NO_ANSWER_SECONDS);
        // The int is boxed and sent as the request body, in the same way the rule list is posted
        // above.
        restClient.postWithPhoneNumber(callForwardingNoAnswerSecondsUrl, phoneNumber, noAnswerSeconds);
    }

    /**
     * Forwarding target and on/off flag for one condition; the no-argument constructor leaves
     * target null and active false.
     */
    static class Rule {
        String target;
        boolean active;

        public Rule() {
        }

        public Rule(String target, boolean active) {
            this.target = target;
            this.active = active;
        }
    }

    /**
     * All forwarding rules for one source, with one Rule field per condition; a condition that is
     * never set stays null.
     */
    static class RuleGroup {
        String source;
        Rule noAnswer;
        Rule busy;
        Rule offline;
        Rule unconditional;

        public RuleGroup() {
        }

        public RuleGroup(String source) {
            this.source = source;
        }
    }
}
