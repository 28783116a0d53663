package de.meldalio.tpd.sbp;

/**
 * Environment whose settings are fixed at construction.
 */
public class FixedEnvironment implements Environment {

    private final String name;
    private final String discoveryUrl;
    private final String protocol;
    private final String port;
    private final String clientId;

    public FixedEnvironment(String name, String discoveryUrl, String protocol, String port, String clientId, String clientSecret) {
        this.name = name;
        this.discoveryUrl = discoveryUrl;
        this.protocol = protocol;
        this.port = port;
        this.clientId = clientId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDiscoveryUrl() {
        return discoveryUrl;
    }

    @Override
    public String getProtocol() {
        return protocol;
    }

    @Override
    public String getPort() {
        return port;
    }

    @Override
    public String getClientId() {
        return clientId;
    }
}
