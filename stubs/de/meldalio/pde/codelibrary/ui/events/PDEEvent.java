package de.meldalio.pde.codelibrary.ui.events;

/**
 * Stand-in for the PDE UI library's event (outside code, written from its callers): a typed event
 * sent by a component to the listeners registered on it.
 */
public class PDEEvent {

    private final String type;

    public PDEEvent(String type) {
        this.type = type;
    }

    public boolean isType(String type) {
        return this.type.equals(type);
    }
}
