/*
 * Describes one server environment: its name, discovery address, protocol, port and client id.
 */
package de.meldalio.tpd.sbp;

public interface Environment {

    String getName();

    String getDiscoveryUrl();

    String getProtocol();

    String getPort();

    String getClientId();

}
