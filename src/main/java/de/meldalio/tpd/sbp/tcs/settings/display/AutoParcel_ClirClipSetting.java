/*
 * Holds four immutable booleans: whether the number is shown on incoming calls, whether it is
 * shown on outgoing calls, and one master flag for each direction.
 * ClirClipController.updateSetting checks the master flags before writing a direction. Equality
 * and hashing cover all four flags.
 */
package de.meldalio.tpd.sbp.tcs.settings.display;

final class AutoParcel_ClirClipSetting extends ClirClipSetting
{

	private final boolean incoming;
	private final boolean outgoing;
	private final boolean masterIncoming;
	private final boolean masterOutgoing;

	AutoParcel_ClirClipSetting(boolean incoming, boolean outgoing, boolean masterIncoming, boolean masterOutgoing)
	{
		this.incoming = incoming;
		this.outgoing = outgoing;
		this.masterIncoming = masterIncoming;
		this.masterOutgoing = masterOutgoing;
	}

	@Override
	public boolean isIncoming()
	{
		return incoming;
	}

	@Override
	public boolean isOutgoing()
	{
		return outgoing;
	}

	@Override
	public boolean isMasterIncoming()
	{
		return masterIncoming;
	}

	@Override
	public boolean isMasterOutgoing()
	{
		return masterOutgoing;
	}

	/**
	 * Compares through the ClirClipSetting getters rather than fields, so an instance equals any
	 * ClirClipSetting implementation with the same four flags.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (o == this)
		{
			return true;
		}
		if (o instanceof ClirClipSetting)
		{
			ClirClipSetting that = (ClirClipSetting) o;
			return (this.incoming == that.isIncoming())
					&& (this.outgoing == that.isOutgoing())
					&& (this.masterIncoming == that.isMasterIncoming())
					&& (this.masterOutgoing == that.isMasterOutgoing());
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		// Starts at 1 and multiplies by 1000003 before folding in each flag, using 1231 for true
		// and 1237 for false. Because of the multiplications, swapping two flags changes the hash.
		int h = 1;
		h *= 1000003;
		h ^= incoming ? 1231 : 1237;
		h *= 1000003;
		h ^= outgoing ? 1231 : 1237;
		h *= 1000003;
		h ^= masterIncoming ? 1231 : 1237;
		h *= 1000003;
		h ^= masterOutgoing ? 1231 : 1237;
		return h;
	}

	@Override
	public String toString()
	{
		return "ClirClipSetting{"
				+ "in=" + incoming + ", "
				+ "out=" + outgoing + ", "
				+ "masterIn=" + masterIncoming + ", "
				+ "masterOut=" + masterOutgoing
				+ "}";
	}

}
