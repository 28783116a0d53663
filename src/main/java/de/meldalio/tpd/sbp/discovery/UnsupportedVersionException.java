/*
 * Checked exception with no state of its own, carrying only what Exception provides.
 */
package de.meldalio.tpd.sbp.discovery;

public class UnsupportedVersionException extends Exception
{
}
