package de.meldalio.tpd.vvm.commons.utils;

import android.view.View;

public final class Views {

	private Views() {
	}

	/**
	 * Not the same hiding as the varargs setVisible, which uses INVISIBLE.
	 */
	public static void setVisible(View view) {
		view.setVisibility(View.VISIBLE);
	}

	/**
	 * Releases the view's space in the layout, unlike INVISIBLE.
	 */
	public static void setGone(View view) {
		view.setVisibility(View.GONE);
	}

	/**
	 * Shows the views when visible is true, else hides them and keeps their space (INVISIBLE).
	 */
	public static void setVisible(boolean visible, View... views) {
		for (View view : views) {
			view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		}
	}

	/**
	 * Shows the views when visible is true, else removes them from the layout (GONE).
	 */
	public static void setVisibleOrGone(boolean visible, View... views) {
		for (View view : views) {
			view.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}
}
