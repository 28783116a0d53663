package de.meldalio.tpd.vvm.commons.utils;

public final class Objects {

	private Objects() {
	}

	/**
	 * True when both are null or a equals b.
	 */
	public static boolean equals(Object a, Object b) {
		// a == b also covers two nulls. Only a's equals is used, so an asymmetric equals may
		// depend on the argument order.
		return a == b || (a != null && a.equals(b));
	}
}
