/*
 * Reports a user toggle of a DialBlockingField by view id and new state.
 */
package de.meldalio.tpd.sbp.ui.callmanager.dialblocking;

public interface DialBlockingField$OnCheckboxCheckedListener {
        void onCheckboxChecked(int id, boolean isChecked);
    }
