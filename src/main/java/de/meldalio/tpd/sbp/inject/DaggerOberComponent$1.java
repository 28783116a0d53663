/*
 * An empty package-private class that declares no fields, constructors or methods.
 */
package de.meldalio.tpd.sbp.inject;

class DaggerOberComponent$1
{
}
