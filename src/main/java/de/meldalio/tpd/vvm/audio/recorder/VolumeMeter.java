package de.meldalio.tpd.vvm.audio.recorder;

/**
 * Interface for asking recorder about input amplitude of recorded voice message.
 */
public interface VolumeMeter
{
	/**
	 * Returns the current volume of recording audio input.
	 *
	 * @return number reporting the microphone signal amplitude
	 */
	public float getVolume();

}
