package de.meldalio.pde.codelibrary.ui.components.inputfields;

import de.meldalio.pde.codelibrary.ui.events.PDEEvent;

/**
 * Stand-in for the PDE UI library's input field event (outside code, written from its callers):
 * carries the field's text at the time of the event.
 */
public class PDEInputFieldEvent extends PDEEvent {

    private final CharSequence currentText;

    public PDEInputFieldEvent(String type, CharSequence currentText) {
        super(type);
        this.currentText = currentText;
    }

    public CharSequence getCurrentText() {
        return currentText;
    }
}
