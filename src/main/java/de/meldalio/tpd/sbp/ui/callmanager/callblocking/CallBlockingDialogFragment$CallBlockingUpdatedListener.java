package de.meldalio.tpd.sbp.ui.callmanager.callblocking;

import de.meldalio.tpd.sbp.tcs.settings.blocking.InboundCallsPolicy;

/**
 * Receives the edited policy, which is null when the dialog was opened without one.
 */
public interface CallBlockingDialogFragment$CallBlockingUpdatedListener {
	void onPolicyUpdated(InboundCallsPolicy inboundCallsPolicy);
}
