/*
 * Launch screen that records app updates and then routes the user onward. onCreate injects
 * dependencies, sets up crash reporting, locks phones to portrait and compares the stored version
 * code with this build's. Each onResume either shows the new-version dialog or proceeds at once.
 * proceed goes to the authentication flow once the tutorial is marked shown, otherwise to the
 * intro.
 */
package de.meldalio.tpd.sbp.ui.splash;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import de.meldalio.tpd.sbp.IpvmApplication;
import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.app.BaseFragmentActivity;
import de.meldalio.tpd.sbp.auth.AuthFlowController;
import de.meldalio.tpd.sbp.preference.DefaultPreference;
import de.meldalio.tpd.sbp.ui.dialog.NewVersionDialog;
import de.meldalio.tpd.sbp.ui.dialog.NewVersionDialog.OnNonPositiveClickListener;
import de.meldalio.tpd.sbp.ui.intro.IntroActivity;
import de.meldalio.tpd.sbp.util.CrashlyticsUtils;
import de.meldalio.tpd.sbp.util.DeviceUtils;
import de.meldalio.tpd.vvm.commons.preference.PreferenceHelper;

import javax.inject.Inject;

/**
 * Screen shown when opening the app; continues to the intro or to the authentication flow.
 */
public final class SplashActivity extends BaseFragmentActivity implements OnNonPositiveClickListener {

	@Inject PreferenceHelper preferenceHelper;
	@Inject AuthFlowController authFlowController;

	private boolean splashShown;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IpvmApplication application = IpvmApplication.fromContext(this);

		// Must run before the version code is read, since preferenceHelper stays null until
		// injection fills it.
		SbpInjector.from(this).appComponent().inject(this);

		CrashlyticsUtils.init(this);

		// Defaults to 0 when nothing is stored, so a first install counts as an update from 0.
		int oldCode = preferenceHelper.getInt(DefaultPreference.KEY_VERSION_CODE, 0);

		if (DeviceUtils.isPhone()) {
			// Splash screen will always be drawn in portrait mode on phones
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		setContentView(R.layout.act_splash);

		// Notify the application when the stored version code is older than this build's
		if (2315 > oldCode) {
			// Example: on first launch oldCode is 0, so onAppUpdated(0, 2315) runs and 2315 is
			// stored; on the next launch 2315 > 2315 is false and this is skipped.
			application.onAppUpdated(oldCode, 2315);
			preferenceHelper.putInt(DefaultPreference.KEY_VERSION_CODE, 2315);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// When showOnce returns true, moving on is left to this activity's onNonPositiveClick
		// callback; when it returns false, the user moves on at once.
		if (!NewVersionDialog.showOnce(this, getString(R.string.splashscreen__text), this)) {
			proceed();
		}
	}

	@Override
	public void onNonPositiveClick() {
		proceed();
	}

	private void proceed() {
		if (preferenceHelper.getBoolean(DefaultPreference.TUTORIAL_SHOWN)) {
			authFlowController.restart(this);
		} else {
			startActivity(new Intent(this, IntroActivity.class));
		}
		// Finishing removes the splash from the back stack, so pressing back on the next screen
		// does not return here.
		finish();
	}

}
