/*
 * Describes the caller-ID display setting as four flags. The public factories build a
 * one-direction update for ClirClipController.updateSetting; the package-private one carries
 * values read from the server.
 */
package de.meldalio.tpd.sbp.tcs.settings.display;

public abstract class ClirClipSetting
{

	/**
	 * Only the incoming master flag is true, so updateSetting writes incoming and leaves outgoing
	 * untouched. The outgoing flags are false and go unused.
	 */
	public static ClirClipSetting createIncoming(boolean isIncomingEnabled)
	{
		return new AutoParcel_ClirClipSetting(isIncomingEnabled, false, true, false);
	}

	/**
	 * Used by ClirClipController.getSetting, which passes the instance-wide allowed flags as the
	 * master flags.
	 */
	static ClirClipSetting create(boolean displayIncomingPhoneNumber, boolean displayOutgoingPhoneNumber, boolean isIncomingAllowed, boolean isOutgoingAllowed)
	{
		return new AutoParcel_ClirClipSetting(displayIncomingPhoneNumber, displayOutgoingPhoneNumber, isIncomingAllowed, isOutgoingAllowed);
	}

	/**
	 * Mirror of createIncoming: only outgoing is marked for writing.
	 */
	public static ClirClipSetting createOutgoing(boolean isOutgoingEnabled)
	{
		return new AutoParcel_ClirClipSetting(false, isOutgoingEnabled, false, true);
	}

	public abstract boolean isIncoming();

	public abstract boolean isOutgoing();

	public abstract boolean isMasterIncoming();

	public abstract boolean isMasterOutgoing();
}
