/*
 * Moves the call blocking policy between the screen and the remote service for the current phone
 * number. download reports a loading message and then loads the policy through the injected
 * controller. upload reports a saving message and stores its argument the same way. Both let
 * TcsRestException and IOException propagate to the caller.
 */
package de.meldalio.tpd.sbp.ui.callmanager.callblocking;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.tcs.TcsRestException;
import de.meldalio.tpd.sbp.tcs.settings.blocking.InboundCallsPolicy;
import de.meldalio.tpd.sbp.tcs.settings.blocking.IncomingCallBlockerController;
import de.meldalio.tpd.sbp.ui.callmanager.AbstractCallManagerTask;

import java.io.IOException;

import javax.inject.Inject;

public class CallBlockingTask extends AbstractCallManagerTask
{
	/**
	 * Filled by the members injector after construction, and must be present before download or
	 * upload runs.
	 */
	@Inject IncomingCallBlockerController controller;

	/**
	 * Package-private; CallBlockingTask_Factory creates instances and injects them.
	 */
	CallBlockingTask()
	{
	}

	protected InboundCallsPolicy fetchPolicy() throws TcsRestException, IOException
	{
		reportProgress(R.string.callmanager_get_progress);
		final InboundCallsPolicy policy = controller.loadPolicy(getPhoneNumber());

		return policy;
	}

	protected void savePolicy(InboundCallsPolicy policy) throws TcsRestException, IOException
	{
		reportProgress(R.string.callmanager_save_progress);
		controller.savePolicy(getPhoneNumber(), policy);
	}

	@Override
	protected void upload(Object data) throws TcsRestException, IOException
	{
		// An argument that is not an InboundCallsPolicy fails here with a ClassCastException.
		savePolicy((InboundCallsPolicy) data);
	}

	@Override
	protected Object download() throws TcsRestException, IOException
	{
		return fetchPolicy();
	}
}
