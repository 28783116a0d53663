package de.meldalio.tpd.vvm.commons.gates;

/**
 * Something that can be switched on and off by an {@link Activator}.
 */
public interface Activable {

	/**
	 * Activator calls this only on a change from inactive to active.
	 */
	void activate();

	void deactivate();
}
