package de.meldalio.tpd.vvm.commons.gates;

/**
 * Told about each change of a boolean value.
 */
public interface ChangeObserver {

	/**
	 * Called only after a real change, with the new value.
	 */
	void onChanged(boolean value);
}
