package de.meldalio.tpd.sbp.model;

public interface SynchronizationState
{
	// Synchronization states accepted by the message selections.
	public static final int[] syncStates = {
			0,
			4
	};
}
