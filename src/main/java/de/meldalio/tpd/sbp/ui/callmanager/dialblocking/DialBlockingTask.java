/*
 * Loads and saves the outbound-call policy for the current phone number through the injected
 * controller. download and upload override the base task's hooks, and each one reports a progress
 * message before it makes the controller call.
 */
package de.meldalio.tpd.sbp.ui.callmanager.dialblocking;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.tcs.TcsRestException;
import de.meldalio.tpd.sbp.tcs.settings.blocking.OutboundCallsPolicy;
import de.meldalio.tpd.sbp.tcs.settings.blocking.OutgoingCallBlockerController;
import de.meldalio.tpd.sbp.ui.callmanager.AbstractCallManagerTask;

import java.io.IOException;

public class DialBlockingTask extends AbstractCallManagerTask {

    /**
     * The members injector sets this field after construction, so it is null in a task created
     * without injection.
     */
    OutgoingCallBlockerController blockerController;

    DialBlockingTask() {
    }

    @Override
    protected Object download() throws TcsRestException, IOException {
       return fetchPolicy();
    }

    @Override
    protected void upload(Object data) throws TcsRestException, IOException {
        // Data that is not an OutboundCallsPolicy fails the cast before anything is saved.
        savePolicy((OutboundCallsPolicy) data);
    }

    protected OutboundCallsPolicy fetchPolicy() throws TcsRestException, IOException {
        reportProgress(R.string.callmanager_get_progress);
        return blockerController.loadPolicy(getPhoneNumber());
    }

    protected void savePolicy(OutboundCallsPolicy policy) throws TcsRestException, IOException {
        reportProgress(R.string.callmanager_save_progress);
        blockerController.savePolicy(getPhoneNumber(), policy);
    }
}
