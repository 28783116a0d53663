/*
 * Abstract parcelable address-and-label type whose create method returns the concrete,
 * null-checked implementation.
 */
package de.meldalio.tpd.sbp.phonebook.model;

import android.os.Parcelable;

public abstract class ContactMethod implements Parcelable {

	public static ContactMethod create(String address, String label) {
		return new AutoParcel_ContactMethod(address, label);
	}

	public abstract String getAddress();

	public abstract String getLabel();
}
