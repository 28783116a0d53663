/*
 * Displays the bundled licence text. After dependency injection on attach and layout inflation,
 * onViewCreated binds the WebView and loads an HTML page from the app's assets, and onStart sets
 * the title.
 */
package de.meldalio.tpd.sbp.ui.information;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.ButterKnife;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.app.BaseFragment;

public final class LicenseFragment extends BaseFragment {

	WebView licenceView;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		SbpInjector.from(activity).appComponent().inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_licence, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.inject(this, view);

		licenceView.loadUrl("file:///android_asset/licenses.html");
	}

	@Override
	public void onStart() {
		super.onStart();
		setTitleRes(R.string.licence_title);
	}
}
