/*
 * Abstract contact value type; create returns the concrete, null-checked implementation built from
 * a name, id URI and type label.
 */
package de.meldalio.tpd.sbp.phonebook.model;

import android.net.Uri;

public abstract class Contact {

	public static Contact create(String name, Uri id, CharSequence typeLabel) {
		return new AutoParcel_Contact(name, id, typeLabel);
	}

	public abstract String getName();

	public abstract Uri getId();

	public abstract CharSequence getTypeLabel();

}
