package de.meldalio.tpd.sbp;

/**
 * Environment whose settings are fixed at construction. The system properties sbp.discoveryUrl,
 * sbp.imapProtocol and sbp.imapPort, where set, point a run on this machine at local stand-ins.
 */
public class FixedEnvironment implements Environment {

    private final String name;
    private final String discoveryUrl;
    private final String protocol;
    private final String port;
    private final String clientId;

    /**
     * Each system property, when set, replaces the matching argument. The properties are read once
     * here, so setting one later has no effect. Name and client id always come from the arguments.
     */
    public FixedEnvironment(String name, String discoveryUrl, String protocol, String port, String clientId, String clientSecret) {
        this.name = name;
        this.discoveryUrl = System.getProperty("sbp.discoveryUrl", discoveryUrl);
        this.protocol = System.getProperty("sbp.imapProtocol", protocol);
        this.port = System.getProperty("sbp.imapPort", port);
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
