/*
 * Declares members-injection methods for a GcmBroadcastReceiver and for a SyncVoicemailService,
 * each taking the instance to inject into.
 */
package de.meldalio.tpd.sbp.inject;

import de.meldalio.tpd.sbp.gcm.GcmBroadcastReceiver;
import de.meldalio.tpd.sbp.sync.SyncVoicemailService;

public interface SyncComponent
{
    void injectGcmBroadcastReceiver(GcmBroadcastReceiver receiver);

    void injectSyncVoicemailService(SyncVoicemailService receiver);
}
