/*
 * Runs the first-launch tutorial. onCreate injects dependencies, binds views, attaches the
 * three-page adapter, registers itself for page changes and then selects the first page itself.
 * onPageSelected keeps the radio indicator in step with the pager. Tapping login or close records
 * that the tutorial was shown and restarts the auth flow.
 */
package de.meldalio.tpd.sbp.ui.intro;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import de.meldalio.pde.codelibrary.ui.components.buttons.PDEButton;
import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.app.BaseFragmentActivity;
import de.meldalio.tpd.sbp.auth.AuthFlowController;
import de.meldalio.tpd.sbp.preference.DefaultPreference;
import de.meldalio.tpd.vvm.commons.preference.PreferenceHelper;

public final class IntroActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener {

	AuthFlowController authFlowController;
	PreferenceHelper preferenceHelper;

	RadioGroup pagerButtons;
	ViewPager pager;
	PDEButton toLogin;
	ImageView close;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SbpInjector.from(this).appComponent().inject(this);

		setContentView(R.layout.intro);
		ButterKnife.inject(this, this);

		pager.setAdapter(new IntroActivity$IntroItemsAdapter(getSupportFragmentManager()));
		pager.setOnPageChangeListener(this);

		// ViewPager does not report its initial page through onPageSelected, so the call is made
		// directly to give the first screen the right visibility.
		onPageSelected(0);
		pagerButtons.check(pagerButtons.getChildAt(0).getId());
	}

	private void completeTutorial() {
		preferenceHelper.putBoolean(DefaultPreference.TUTORIAL_SHOWN, true);
		authFlowController.restart(this);
	}

	void onToLoginClick() {
		completeTutorial();
	}

	@Override
	public void onPageSelected(int position) {
		pagerButtons.check(pagerButtons.getChildAt(position).getId());

		// On the last page the page indicator is replaced by the login button
		final boolean lastPageActive = pagerButtons.getChildAt(position + 1) == null;
		pagerButtons.setVisibility(lastPageActive ? View.GONE : View.VISIBLE);
		toLogin.setVisibility(lastPageActive ? View.VISIBLE : View.GONE);
		close.setVisibility(lastPageActive ? View.INVISIBLE : View.VISIBLE);
	}

	@Override
	public void onPageScrolled(int pagerScrolledPosition, float pagerPositionOffset, int pagerScrolledPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int pagerScrollState) {
	}

}
