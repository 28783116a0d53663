/*
 * Callback receiving loaded data as an untyped Object that receivers must cast.
 */
package de.meldalio.tpd.sbp.ui.callmanager;

interface OnLoadResult {
	void onLoaded(Object data);
}
