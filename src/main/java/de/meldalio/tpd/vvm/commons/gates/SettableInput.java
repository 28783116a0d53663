/*
 * Holds a boolean that starts false and tells each observer, in the order they were added, only
 * when setValue really changes it.
 */
package de.meldalio.tpd.vvm.commons.gates;

import java.util.ArrayList;
import java.util.List;

/**
 * A boolean value, false at first, whose observers hear each change.
 */
public class SettableInput {

	private final List<ChangeObserver> observers = new ArrayList<ChangeObserver>();
	private boolean value;

	public boolean getValue() {
		return value;
	}

	public void setValue(boolean value) {
		if (this.value == value) {
			return;
		}
		this.value = value;
		// Iterating a copy lets an observer add observers during the callback without a
		// ConcurrentModificationException; observers added this way hear only later changes.
		for (ChangeObserver observer : new ArrayList<ChangeObserver>(observers)) {
			observer.onChanged(value);
		}
	}

	public void addObserver(ChangeObserver observer) {
		observers.add(observer);
	}
}
