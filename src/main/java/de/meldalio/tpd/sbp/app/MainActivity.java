/*
 * Main screen that combines the sliding-drawer layout with in-screen navigation through mainFlow
 * and a side menu fragment. Back presses go first to mainFlow, then to the current fragment, then
 * to the side menu, and only then to the activity. A toolbar update is posted after each back
 * press. The toolbar shows a back arrow while mainFlow holds fragments and the drawer button
 * otherwise. Each time the activity resumes, it runs a version check and starts authentication
 * only if the check reports true; the subscription is dropped again on pause.
 */
package de.meldalio.tpd.sbp.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.squareup.otto.Bus;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.auth.AuthFlowController;
import de.meldalio.tpd.sbp.discovery.VersionCheckController;
import de.meldalio.tpd.sbp.ui.callmanager.callforwarding.PhoneNumberPickHelper;
import de.meldalio.tpd.sbp.ui.callmanager.callforwarding.event.PhoneNumberAvailableEvent;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * Main activity of the application. It manages the side menu and the container
 * in between which displays the screen content.
 */
public final class MainActivity extends BaseSlidingFragmentActivity
{

	/**
	 * Created with the activity, so it exists before onCreate; updateToolbar and onBackPressed ask
	 * it first.
	 */
	final MainFlow mainFlow = new MainFlow(this);
	/**
	 * Holds only the version check from onResume; onPause clears it, so a late result cannot start
	 * authentication while the screen is paused.
	 */
	private final CompositeSubscription subscriptions = new CompositeSubscription();

	/**
	 * Injected in onCreate and null before it; onResume and onActivityResult rely on that having
	 * happened.
	 */
	AuthFlowController authFlowController;
	VersionCheckController versionCheckController;
	Bus bus;

	/**
	 * Looked up in onCreate; onBackPressed calls it without a null check, so the layout must
	 * contain side_menu_other.
	 */
	private SideMenuFragment sideMenuFragment;

	public void setupBackButton(Toolbar toolbar) {
		toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	public void setupDrawerButton(Toolbar toolbar) {
		if (drawerToggle != null) {
			// The drawer button appears only when the layout has a drawer. Without one, the
			// navigation icon is removed and nothing sits in its place.
			toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_hamburger_black_24dp));
			toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openDrawer();
				}
			});
		} else {
			toolbar.setNavigationIcon(null);
		}
	}

	@Override void updateToolbar() {
		super.updateToolbar();
		// A back arrow while mainFlow holds fragments, otherwise the drawer button, so the icon
		// follows the navigation depth after each update.
		if (mainFlow.hasFragments()) {
			setupBackButton(toolbar);
		} else {
			setupDrawerButton(toolbar);
		}
	}

	/**
	 * Starts the authentication flow.
	 */
	void startAuthFlow() {
		// Authentication starts and then a refresh starts, both called on the same controller with
		// this activity.
		authFlowController.startAuthentication(this);
		authFlowController.startRefresh(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results for request code 43 come from a phone number pick. The picked value is posted on
		// the bus only when the helper returns non-null, and all other codes go to the superclass.
		if (43 == requestCode) {
			String uri = PhoneNumberPickHelper.getPickedNumber(this, resultCode, data);
			if (uri != null) {
				bus.post(new PhoneNumberAvailableEvent(uri));
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		Fragment fragment = getCurrentFragment();
		// Each handler is tried in turn and the chain stops at the first one that returns true.
		// Only when mainFlow, the current fragment and the side menu all decline does the activity
		// pop its back stack or finish.
		if (!mainFlow.handleBackPress() &&
				!(fragment instanceof OnBackPressed && ((OnBackPressed) fragment).handleBackPress()) &&
				!sideMenuFragment.handleBackPress())
			super.onBackPressed();

		// Posted even when a handler consumed the press, so the navigation icon and title follow
		// any change the handler made.
		scheduleToolbarUpdate();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Getting the fragment manager here is fine, but the side menu can only be found after
		// super.onCreate has set the layout.
		final FragmentManager fm = getSupportFragmentManager();
		super.onCreate(savedInstanceState);
		// Fills authFlowController, versionCheckController and bus, which onResume and
		// onActivityResult need.
		SbpInjector.from(this).appComponent().inject(this);

		sideMenuFragment = (SideMenuFragment)fm.findFragmentById(R.id.side_menu_other);

		if (drawerToggle != null) {
			// When the toggle shows its own navigation icon instead of the hamburger, clicks on it
			// act as back.
			drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});
		}

		scheduleToolbarUpdate();
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		// Home acts as back here, so it never reaches the drawer toggle in the superclass.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override protected void onPause() {
		subscriptions.clear();
		super.onPause();
	}

	@Override protected void onResume() {
		super.onResume();
		// A false result is filtered out and does nothing. A true result on the main thread starts
		// the auth flow, so it can run again on every resume.
		subscriptions.add(versionCheckController.checkVersion()
				.observeOn(AndroidSchedulers.mainThread())
				.filter(new Func1<Boolean, Boolean>() {
					@Override public Boolean call(Boolean ok) {
						return ok;
					}
				})
				.subscribe(new Action1<Boolean>() {
					@Override public void call(Boolean ok) {
						startAuthFlow();
					}
				}));
	}

}
