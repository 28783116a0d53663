/*
 * Decides whether to offer an online survey and manages its banner. The DISABLE_SURVEY_UNTIL
 * preference holds a timestamp, and nothing is offered before it. showSurveyIfAvailable starts at
 * most one availability task per controller; that task later sets surveyUrl and calls
 * showSurveyBanner. postponeSurvey moves the timestamp forward. The dialog reads surveyUrl when
 * the user opens the survey.
 */
package de.meldalio.tpd.sbp.ui.survey;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.squareup.okhttp.OkHttpClient;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.preference.DefaultPreference;
import de.meldalio.tpd.vvm.commons.preference.PreferenceHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Properties;

import javax.inject.Inject;

public class SurveyController {

	@Inject PreferenceHelper preferenceHelper;
	@Inject OkHttpClient okHttpClient;

	WeakReference<FragmentActivity> activityRef;
	String surveyUrl;

	private SurveyController$OnlineSurveyAvailabilityAsyncTask availabilityTask;

	SurveyController() {
	}

	/**
	 * Picks keys by device type. Example: on a tablet, sbp.survey.android.tablet.enabled must
	 * equal exactly "true" for sbp.survey.android.tablet.url to be returned; otherwise, or when
	 * the url key is missing, the result is null.
	 */
	public static String readSurveyUrl(BufferedReader reader, boolean isTablet) throws IOException {
		Properties properties = new Properties();
		properties.load(reader);
		final String deviceName = "sbp.survey.android." + (isTablet ? "tablet" : "phone");
		final String enabledKey = deviceName + ".enabled";
		final String urlKey = deviceName + ".url";
		boolean enabled = "true".equals(properties.getProperty(enabledKey));
		String url = properties.getProperty(urlKey);
		return enabled ? url : null;
	}

	public void postponeSurvey(long millis) {
		// Stored as an absolute time in milliseconds, which isSurveyAvailable compares with the
		// clock.
		long newDate = System.currentTimeMillis() + millis;
		preferenceHelper.putLong(DefaultPreference.DISABLE_SURVEY_UNTIL, newDate);
	}


	public void showSurveyIfAvailable(FragmentActivity activity) {
		if (isSurveyAvailable()) {

			activityRef = new WeakReference<>(activity);

			// The task is created once per controller and never cleared, so later calls reuse the
			// first result instead of fetching again.
			if (availabilityTask == null) {
				availabilityTask = new SurveyController$OnlineSurveyAvailabilityAsyncTask(this);
				availabilityTask.execute(new Void[0]);
			}

			// Shows the banner at once when an earlier fetch already set surveyUrl; on the first
			// call it is still empty, so nothing appears until the task finishes.
			showSurveyBanner(activity);
		}
	}

	public boolean isSurveyAvailable() {
		long disableSurveyUntil = preferenceHelper.getLong(DefaultPreference.DISABLE_SURVEY_UNTIL, 0L);
		// With no stored value, the default 0 lies in the past, so a survey counts as available.
		return disableSurveyUntil < System.currentTimeMillis();
	}

	public String getSurveyUrl() {
		return surveyUrl;
	}

	void showSurveyBanner(final FragmentActivity activity) {
		if (!TextUtils.isEmpty(surveyUrl)) {
			View banner = activity.findViewById(R.id.survey_banner);
			banner.setVisibility(View.VISIBLE);
			banner.bringToFront();

			banner.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SurveyDialog.show(activity);
				}
			});
		}
	}

	void hideSurveyBanner(FragmentActivity activity) {
		activity.findViewById(R.id.survey_banner).setVisibility(View.GONE);
	}

}
