/*
 * Read-only view of the fetched discovery data, answering one property at a time.
 */
package de.meldalio.tpd.sbp.discovery;

public abstract interface DiscoveryValues
{
  public abstract String getValue(DiscoveryProperty discoveryProperty);
}
