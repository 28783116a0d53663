package de.meldalio.tpd.sbp.inject;

import de.meldalio.tpd.sbp.Environment;
import de.meldalio.tpd.sbp.Environments;

public class DebugModule
{
	/**
	 * Always returns the production environment, whatever the build type.
	 */
	Environment getEnvironment()
	{
		// The production Environment is hardcoded.
		return Environments.createProduction();
	}
}
