/*
 * Shows the info screen and navigates from it. onAttach injects dependencies and fetches the
 * activity's MainFlow, and onViewCreated binds views and fills in the version text. Each of the
 * three row handlers passes a new fragment and a tag to MainFlow, so they depend on onAttach
 * having run first.
 */
package de.meldalio.tpd.sbp.ui.information;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.app.BaseFragment;
import de.meldalio.tpd.sbp.app.MainFlow;
import de.meldalio.tpd.sbp.taita.TaitaFragment;

public class InfoFragment extends BaseFragment {

	private MainFlow mainFlow;

	/**
	 * Package-private so the view injector in the same package can assign and clear it.
	 */
	TextView versionText;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		SbpInjector.from(activity).appComponent().inject(this);
		mainFlow = MainFlow.from(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_info, container, false);
	}

	@Override
	public void onViewCreated(final View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.inject(this, view);
		// versionText is only non-null after the inject call above. The version name is passed as
		// the format argument of the info_version string.
		versionText.setText(getString(R.string.info_version, getVersionName()));
	}

	@Override
	public void onStart() {
		super.onStart();
		setTitleRes(R.string.info_title);
	}

	private String getVersionName() {
		return "2.3.15";
	}

	void showImprint() {
		mainFlow.showFragment(new ImprintFragment(), "Imprint");
	}

	void showLicence() {
		mainFlow.showFragment(new LicenseFragment(), "Licences");
	}

	void showTaita() {
		mainFlow.showFragment(new TaitaFragment(), "Licences");
	}
}
