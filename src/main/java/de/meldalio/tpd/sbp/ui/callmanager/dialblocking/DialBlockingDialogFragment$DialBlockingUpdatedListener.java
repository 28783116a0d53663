package de.meldalio.tpd.sbp.ui.callmanager.dialblocking;

import de.meldalio.tpd.sbp.tcs.settings.blocking.OutboundCallsPolicy;

public interface DialBlockingDialogFragment$DialBlockingUpdatedListener {
            /**
             * Receives the edited policy, built from the current checkbox states.
             */
            void onPolicyUpdated(OutboundCallsPolicy blacklistModeRepresentation);
        }
