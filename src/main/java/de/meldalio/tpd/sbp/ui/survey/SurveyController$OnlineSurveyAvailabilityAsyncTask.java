package de.meldalio.tpd.sbp.ui.survey;

import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import de.meldalio.tpd.sbp.util.DeviceUtils;

import java.io.BufferedReader;

class SurveyController$OnlineSurveyAvailabilityAsyncTask extends AsyncTask {
    final SurveyController controller;

    SurveyController$OnlineSurveyAvailabilityAsyncTask(SurveyController controller) {
        this.controller = controller;
    }

    protected String fetchSurveyUrl(Void... params) {
        String url;
        try {
            Request request = new Request.Builder().url(System.getProperty("sbp.surveyConfigUrl", "https://config.example/app/config_survey.txt")).build();
            Response response = controller.okHttpClient.newCall(request).execute();
            url = SurveyController.readSurveyUrl(new BufferedReader(response.body().charStream()), DeviceUtils.isTablet());
            // Also true when readSurveyUrl returns null because the device entry is disabled or
            // absent.
            if (TextUtils.isEmpty(url)) {
                // No survey configured: check again after one day
                controller.postponeSurvey(86400000);
                url = null;
            }
        } catch (Exception e) {
            // Any failure of the request or parsing yields null: no banner, and no postponement.
            url = null;
        }
        return url;
    }

    protected void handleResult(String surveyUrl) {
        super.onPostExecute(surveyUrl);
        if (!TextUtils.isEmpty(surveyUrl)) {
            if (!surveyUrl.startsWith("http")) {
                surveyUrl = "http://" + surveyUrl;
            }
            if (!isWebUrl(surveyUrl)) {
                return;
            }
            controller.surveyUrl = surveyUrl;
            // The weak reference may be cleared if the activity was collected while the request
            // ran.
            FragmentActivity fragmentActivity = (FragmentActivity) controller.activityRef.get();
            if (fragmentActivity != null && !fragmentActivity.isFinishing()) {
                controller.showSurveyBanner(fragmentActivity);
            }
        }
    }

    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchSurveyUrl((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult((String) result);
    }
}
