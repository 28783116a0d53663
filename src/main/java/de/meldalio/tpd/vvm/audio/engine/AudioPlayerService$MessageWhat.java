/*
 * Names the commands queued to the player thread; each message's `what` field holds a constant's
 * ordinal, which `fromIndex` turns back into the constant.
 */
package de.meldalio.tpd.vvm.audio.engine;

enum MessageWhat
{
	PLAY, PAUSE, STOP, SEEK, SET_AUDIO_SOURCE, RESET, START_TRACKING_TOUCH, STOP_TRACKING_TOUCH, SET_TARGET_FILE, RECORD;

	static MessageWhat fromIndex(int index)
	{
		return values()[index];
	}
}
