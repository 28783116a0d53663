package de.meldalio.tpd.vvm.commons.gates;

/**
 * Calls activate or deactivate on its target only when the active state really changes.
 */
public class Activator {

	private final Activable activable;
	/**
	 * Starts false, so an initial setActive(false) calls nothing.
	 */
	private boolean active;

	public Activator(Activable activable) {
		this.activable = activable;
	}

	public void setActive(boolean active) {
		if (this.active == active) {
			return;
		}
		this.active = active;
		if (active) {
			activable.activate();
		} else {
			activable.deactivate();
		}
	}
}
