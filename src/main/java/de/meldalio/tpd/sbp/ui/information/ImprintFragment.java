/*
 * Shows a fixed imprint screen. On attach it has the app component inject its dependencies, then
 * it inflates a static layout, and it sets the screen title on every start.
 */
package de.meldalio.tpd.sbp.ui.information;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.app.BaseFragment;

public class ImprintFragment extends BaseFragment {

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		SbpInjector.from(activity).appComponent().inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passing false stops the inflater from adding the view to container, because the fragment
		// system attaches the returned view itself.
		return inflater.inflate(R.layout.fragment_imprint, container, false);
	}

	@Override
	public void onStart() {
		super.onStart();
		setTitleRes(R.string.imprint_title);
	}
}
