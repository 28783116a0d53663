/*
 * Exposes call-manager wiring in two ways. Inject methods fill the fields of a forwarding item and
 * an edit dialog that are created elsewhere. Getter methods hand out fully built task objects and
 * a settings holder on request.
 */
package de.meldalio.tpd.sbp.inject;

import de.meldalio.tpd.sbp.ui.callmanager.CallManagerSettingsHolder;
import de.meldalio.tpd.sbp.ui.callmanager.callblocking.CallBlockingTask;
import de.meldalio.tpd.sbp.ui.callmanager.callforwarding.CallForwardingItem;
import de.meldalio.tpd.sbp.ui.callmanager.callforwarding.CallForwardingRuleEditDialog;
import de.meldalio.tpd.sbp.ui.callmanager.callforwarding.CallForwardingTask;
import de.meldalio.tpd.sbp.ui.callmanager.dialblocking.DialBlockingTask;
import de.meldalio.tpd.sbp.ui.callmanager.displaynumber.DisplayNumberTask;

public interface CallManagerComponent {
   void inject(CallForwardingItem target);

   void inject(CallForwardingRuleEditDialog target);

   /**
    * Whether each getter returns a new task or a shared one depends on how the implementing
    * component scopes that type; this interface does not fix it.
    */
   CallBlockingTask getCallBlockingTask();

   CallForwardingTask getCallForwardingTask();

   CallManagerSettingsHolder getCallManagerSettingsHolder();

   DialBlockingTask getDialBlockingTask();

   DisplayNumberTask getDisplayNumberTask();
}
