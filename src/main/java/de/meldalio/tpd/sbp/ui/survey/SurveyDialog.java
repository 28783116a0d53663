/*
 * Dialog fragment that asks the user to take the online survey. show builds it with a title and
 * positive and negative buttons. onAttach injects the SurveyController, and onViewCreated binds
 * the checkbox. A positive click opens the controller's survey URL and postpones the survey thirty
 * days. A negative click postpones it thirty days, or practically forever when the checkbox is
 * ticked.
 */
package de.meldalio.tpd.sbp.ui.survey;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.InjectView;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.ui.dialog.BaseCustomViewDialogFragment;
import de.meldalio.tpd.sbp.ui.dialog.SbpDialogBuilder;

import javax.inject.Inject;

public final class SurveyDialog extends BaseCustomViewDialogFragment {

	@Inject SurveyController surveyController;

	@InjectView(R.id.survey_dialog_checkbox) CheckBox checkBox;

	public static void show(FragmentActivity activity) {
		SbpDialogBuilder builder = SbpDialogBuilder.create((Context) activity);
		builder.setTitle(R.string.survey__popup_title);
		builder.setPositiveButton(R.string.survey__popup_btn_text);
		builder.setNegativeButton(R.string.calllist__suggested_cancel);
		builder.setTag("SurveyDialog");
		builder.show(activity, new SurveyDialog());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLayoutId(R.layout.dialog_survey);
	}

	/**
	 * Does nothing while the URL is empty; otherwise fires an ACTION_VIEW intent for it.
	 */
	public void hasTitle() {
		String surveyUrl = surveyController.getSurveyUrl();
		if (!TextUtils.isEmpty(surveyUrl)) {
			Uri uri = Uri.parse(surveyUrl);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			getActivity().startActivity(intent);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Injecting on attach ensures surveyController is set before any click reaches onClick.
		SbpInjector.from(activity).appComponent().inject(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Binding after the view exists gives onClick a non-null checkBox to read.
		ButterKnife.inject(this, view);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				hasTitle();
				// 30 days
				surveyController.postponeSurvey(2592000000L);
				break;
			case DialogInterface.BUTTON_NEGATIVE:
				if (checkBox.isChecked()) {
					// Practically never ask again
					surveyController.postponeSurvey(576460752303423487L);
				} else {
					surveyController.postponeSurvey(2592000000L);
				}
				break;
		}

		// Runs for any button, including values outside the two cases, which postpone nothing.
		surveyController.hideSurveyBanner(getActivity());
		dialog.dismiss();
	}

}
