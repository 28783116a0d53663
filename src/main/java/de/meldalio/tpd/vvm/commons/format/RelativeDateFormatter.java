/*
 * Turns a timestamp into text relative to now: full date and time before yesterday or in the
 * future, minutes within the last hour, else a yesterday or today phrase with the time.
 * formatRelative must run updateLocale first, which builds the date format and clears the cache on
 * a language change. Only results for timestamps before yesterday are cached, as they no longer
 * depend on the current time.
 */
package de.meldalio.tpd.vvm.commons.format;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateFormat;

import de.meldalio.tpd.vvm.commons.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class RelativeDateFormatter {
	private final Context context;
	private SimpleDateFormat voicemailDateFormat;
	private final RelativeDateFormatter$RelativeDateCache cache = new RelativeDateFormatter$RelativeDateCache();
	private String currentLanguage;

	public RelativeDateFormatter(Context context) {
		this.context = context;
	}

	private static String formatQuantity(Context context, long timestamp, long currentTime, long oneQuantityTime, int resourceID) {
		long quantityTime = currentTime - timestamp;
		// Integer division floors: 25.5 minutes ago gives 1,530,000 / 60,000 = 25, and under one
		// minute gives 0.
		int quantity = (int) (quantityTime / oneQuantityTime);
		Resources res = context.getResources();
		return res.getQuantityString(resourceID, quantity, quantity);
	}

	private String formatTime(long timestamp) {
		java.text.DateFormat format = DateFormat.getTimeFormat(context);
		return format.format(timestamp);
	}

	//simple locale check
	private void updateLocale() {
		String localeCode = context.getString(R.string.language_code);
		if (currentLanguage == null || !currentLanguage.equalsIgnoreCase(localeCode)) {
			cache.clear();
			currentLanguage = localeCode;
			voicemailDateFormat = new SimpleDateFormat(context.getString(R.string.voicemail_date_format),
					new Locale(currentLanguage));
		}
	}

	private String formatDate(long timestamp) {
		return voicemailDateFormat.format(timestamp);
	}

	/**
	 * Package-private and overridable, so a subclass can supply another current time.
	 */
	long currentTimeMillis() {
		return System.currentTimeMillis();
	}

	public String formatRelative(long timestamp) {
		updateLocale();
		String text = cache.get(timestamp);
		if (text != null) {
			return text;
		}

		long currentTime = currentTimeMillis();
		Calendar currentCal = Calendar.getInstance();
		currentCal.setTimeInMillis(currentTime);
		currentCal.set(Calendar.HOUR_OF_DAY, 0);
		currentCal.set(Calendar.MINUTE, 0);
		currentCal.set(Calendar.SECOND, 0);
		long startOfToday = currentCal.getTimeInMillis();
		long startOfYesterday = startOfToday - 1000L * 60 * 60 * 24;
		long oneHourBefore = currentTime - 1000L * 60 * 60;

		String time = formatTime(timestamp);

		// The first test wins, so a future timestamp is shown absolutely and never as a negative
		// minute count.
		if ((timestamp < startOfYesterday) || (currentTime < timestamp)) {
			String date = formatDate(timestamp);
			text = context.getString(R.string.voicemail_date_time_pattern, date, time);
		} else if (oneHourBefore < timestamp) {
			text = formatQuantity(context, timestamp, currentTime, 60 * 1000, R.plurals.voicemail_date_pattern_minutes);
		} else if (timestamp < startOfToday) {
			text = context.getString(R.string.voicemail_date_yesterday_time_pattern, time);
		} else {
			text = context.getString(R.string.voicemail_date_today_time_pattern, time);
		}

		if (timestamp < startOfYesterday) {
			cache.put(timestamp, text);
		}
		return text;
	}
}
