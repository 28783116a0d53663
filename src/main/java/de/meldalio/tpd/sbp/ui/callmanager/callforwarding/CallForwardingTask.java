/*
 * Background work for call forwarding settings. download fetches the rules for the current phone
 * number and passes every rule's source and target to the contacts cache. upload sends a rules
 * wrapper back. Both report a progress message resource first; upload takes it from the wrapper's
 * iconRes, which the caller sets, for example OfflineRuleFragment with a save message.
 */
package de.meldalio.tpd.sbp.ui.callmanager.callforwarding;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.phonebook.ContactsCache;
import de.meldalio.tpd.sbp.tcs.TcsRestException;
import de.meldalio.tpd.sbp.tcs.settings.forwarding.CallForwardingController;
import de.meldalio.tpd.sbp.tcs.settings.forwarding.CallForwardingRule;
import de.meldalio.tpd.sbp.tcs.settings.forwarding.CallForwardingRulesWrapper;
import de.meldalio.tpd.sbp.ui.callmanager.AbstractCallManagerTask;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class CallForwardingTask extends AbstractCallManagerTask {
    @Inject CallForwardingController controller;
    @Inject ContactsCache contactsCache;

    /**
     * Package-private; CallForwardingTask_Factory builds the instances and injects them.
     */
    CallForwardingTask() {
    }

    @Override
    protected Object download() throws TcsRestException, IOException {
        return fetchRules();
    }

    @Override
    protected void upload(Object argument) throws TcsRestException, IOException {
        CallForwardingRulesWrapper rulesWrapper = (CallForwardingRulesWrapper) argument;
        reportProgress(rulesWrapper.iconRes);
        controller.setRules(getPhoneNumber(), rulesWrapper);
    }

    /**
     * The list is raw, so each element is cast, and an element that is not a CallForwardingRule
     * throws ClassCastException. Both the source and the target of every rule are passed to the
     * cache.
     */
    void updateContactsCache(List rules) {
        Timber.d("Updating forwarding contacts cache");
        for (Object rule : rules) {
            CallForwardingRule forwardingRule = (CallForwardingRule) rule;
            contactsCache.cacheContact(forwardingRule.source());
            contactsCache.cacheContact(forwardingRule.target());
        }
    }

    protected CallForwardingRulesWrapper fetchRules() throws TcsRestException, IOException {
        reportProgress(R.string.callmanager_get_progress_forwarding);
        CallForwardingRulesWrapper wrapper = controller.getRules(getPhoneNumber());
        updateContactsCache(wrapper.rules);
        return wrapper;
    }
}
