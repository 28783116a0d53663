/*
 * Plural resource id that formatRelative fills with minutes elapsed.
 */
package de.meldalio.tpd.vvm.commons;

public final class R$plurals {
	public static final int voicemail_date_pattern_minutes = 2131296256;
}
