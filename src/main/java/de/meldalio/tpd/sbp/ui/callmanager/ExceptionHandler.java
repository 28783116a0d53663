package de.meldalio.tpd.sbp.ui.callmanager;

/**
 * Returns true once an exception is consumed, so callers can chain handlers.
 */
public interface ExceptionHandler {

	/**
	 * @param exception the exception to handle
	 * @return true, if exception was handled here,
	 * false otherwise.
	 */
	boolean handle(Exception exception);
}
