/*
 * Lists the phases of a load or upload that the overlay widgets react to.
 */
package de.meldalio.tpd.sbp.widget;

public enum LoadingState {
    NOT_LOADED,
    PENDING_LOAD,
    PENDING_UPLOAD,
    DONE_SUCCESS,
    DONE_ERROR_BUSINESS,
    DONE_ERROR_NETWORK;

}
