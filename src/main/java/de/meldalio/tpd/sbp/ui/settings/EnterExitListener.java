/*
 * Callbacks a pager page receives when it becomes, or stops being, the selected page.
 */
package de.meldalio.tpd.sbp.ui.settings;

public interface EnterExitListener {

    void onEnter();

    void onExit();
}
