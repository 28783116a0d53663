/*
 * Supplies the production environment as one object built from constant connection values.
 */
package de.meldalio.tpd.sbp;

public class Environments
{

	public static Environment createProduction()
	{
		return new FixedEnvironment(
			  "PROD"
			, "https://service.example/rest/discovery"
			, "imap+tls"
			, "993"
			, "YOUR_CLIENT_ID"
			, "YOUR_CLIENT_SECRET"
		);
	}
}
