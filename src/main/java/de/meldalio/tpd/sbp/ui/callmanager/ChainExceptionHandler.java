/*
 * Asks each handler in order and stops at the first that returns true. It returns false when none
 * accepts or no handlers were given.
 */
package de.meldalio.tpd.sbp.ui.callmanager;

public class ChainExceptionHandler implements ExceptionHandler {

    private final ExceptionHandler[] handlers;

    public ChainExceptionHandler(ExceptionHandler... handlers) {
        this.handlers = handlers;
    }

    @Override
    public boolean handle(Exception e) {
        boolean result = false;
        for (ExceptionHandler handler : handlers) {
            if (handler.handle(e)) {
                result = true;
                break;
            }
        }
        return result;
    }

}
