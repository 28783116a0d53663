package de.meldalio.tpd.vvm.audio.recorder;

/**
 * Holds information about the current user cutting.
 */
public class Cutting
{
	/** start of cutting */
	public int start = 0;
	/** end of cutting */
	public int end = 0;

	public int getEnd()
	{
		return end;
	}

	public void reset()
	{
		start = 0;
		end = 0;
	}

	@Override
	public String toString()
	{
		return "Cutting{" +
				"start=" + start +
				", end=" + end +
				'}';
	}
}
