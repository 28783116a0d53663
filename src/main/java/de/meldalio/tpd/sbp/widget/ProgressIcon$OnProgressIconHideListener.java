/*
 * Callback run when a ProgressIcon hides, with NO_OP as a do-nothing default.
 */
package de.meldalio.tpd.sbp.widget;

public interface ProgressIcon$OnProgressIconHideListener {
    void onHide();

    ProgressIcon$OnProgressIconHideListener NO_OP = new ProgressIcon$OnProgressIconHideListener() {
        public void onHide() {}
    };
}
