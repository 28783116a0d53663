/*
 * Lists the four call-manager settings, and ComponentTaskFactory has a task case for each one.
 */
package de.meldalio.tpd.sbp.ui.callmanager;

public enum CallManagerSettingsType {
    CALL_FORWARDING,
    DIAL_BLOCKING,
    CALL_BLOCKING,
    NUMBER_DISPLAY
}
