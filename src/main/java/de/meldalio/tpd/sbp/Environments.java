package de.meldalio.tpd.sbp;

public class Environments
{

	/**
	 * Production settings, built fresh on every call. The system properties sbp.discoveryUrl,
	 * sbp.imapProtocol and sbp.imapPort point a run on this machine at local stand-ins.
	 */
	public static Environment createProduction()
	{
		return new FixedEnvironment(
			  "PROD"
			, System.getProperty("sbp.discoveryUrl", "https://service.example/rest/discovery")
			, System.getProperty("sbp.imapProtocol", "imap+tls")
			, System.getProperty("sbp.imapPort", "993")
			, "YOUR_CLIENT_ID"
			, "YOUR_CLIENT_SECRET"
		);
	}
}
