package de.meldalio.tpd.vvm.commons.format;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class FormatUtils {
	/**
	 * These formatters are shared statics. SimpleDateFormat is not thread-safe, so concurrent
	 * calls can corrupt the output.
	 */
	private static final SimpleDateFormat durationFormat = new SimpleDateFormat("m:ss", Locale.US);
	private static final SimpleDateFormat shortDateFormat = new SimpleDateFormat("d.M.yyyy", Locale.US);
	private static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

	static {
		durationFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
	}

	public static String formatDuration(final long duration) {

		// This rounds down to whole seconds. For example, 61999 ms gives 61000 ms, shown as
		// "1:01". It formats in UTC, so the device time zone does not shift the minutes.
		// Minutes roll over after an hour.
		long roundedDuration = (long) Math.floor((double) duration / 1000d) * 1000L; // the duration in ms
		// has to be rounded down to seconds for the
		// date formatter to display it correctly.

		Date date = new Date(roundedDuration);
		return durationFormat.format(date);
	}

	public static String formatIsoDate(final long timestamp)
	{
		// The long value is boxed and passed to Format.format, which accepts a Number as a
		// millisecond timestamp.
		return isoDateFormat.format(timestamp);
	}
}
