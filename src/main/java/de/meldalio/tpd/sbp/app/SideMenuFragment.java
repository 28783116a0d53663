/*
 * Swaps the main activity's content area between top-level screens. Each tap on an entry goes
 * through showScreen, which first clears every detail screen from the back stack, then replaces
 * the content, closes the drawer and refreshes the toolbar; the logout entry instead closes the
 * drawer and asks for confirmation. When the activity comes up with no content the inbox is
 * placed, and Back first closes an open drawer, then returns to the inbox, and only on the inbox
 * is passed on.
 */
package de.meldalio.tpd.sbp.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.auth.LogoutConfirmDialog;
import de.meldalio.tpd.sbp.controller.VoicemailController;
import de.meldalio.tpd.sbp.tcs.user.UserController;
import de.meldalio.tpd.sbp.ui.greeting.selection.GreetingSelectionFragment;
import de.meldalio.tpd.sbp.ui.help.FaqFragment;
import de.meldalio.tpd.sbp.ui.inbox.InboxFragment;
import de.meldalio.tpd.sbp.ui.information.InfoFragment;
import de.meldalio.tpd.sbp.ui.privacy.PrivacyFragment;
import de.meldalio.tpd.sbp.ui.settings.SettingsFragment;

/**
 * Side menu of the main activity: each entry shows one top-level screen; the inbox is the first.
 */
public class SideMenuFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Package-private and assigned directly by the generated member injector, which runs from
     * onAttach.
     */
    UserController userController;
    VoicemailController voicemailController;

    /**
     * Assumes the host is a BaseSlidingFragmentActivity; any other host fails with
     * ClassCastException on first use.
     */
    private BaseSlidingFragmentActivity getSlidingActivity() {
        return (BaseSlidingFragmentActivity) getActivity();
    }

    /**
     * Replaces the content with a top-level screen, dropping the detail screens above it.
     */
    void showScreen(Fragment fragment) {
        BaseSlidingFragmentActivity activity = getSlidingActivity();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Popping with a null name and INCLUSIVE removes every back-stack entry; doing it
        // immediately means the replacement below acts on the bare top-level content.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        activity.replaceFragment(fragment);
        activity.closeDrawer();
        activity.scheduleToolbarUpdate();
    }

    /**
     * Back closes the open menu, then leads from another top-level screen to the inbox.
     */
    public boolean handleBackPress() {
        BaseSlidingFragmentActivity activity = getSlidingActivity();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        if (drawer != null && drawer.isDrawerOpen(Gravity.LEFT)) {
            activity.closeDrawer();
            return true;
        }
        // Any top-level screen other than the inbox leads back to it; on the inbox false leaves
        // the press to the caller.
        if (!(activity.getCurrentFragment() instanceof InboxFragment)) {
            showScreen(new InboxFragment());
            return true;
        }
        return false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection happens here, so the controllers are set before onCreateView and
        // onActivityCreated run.
        SbpInjector.from(activity).appComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_side_menu, container, false);
        // Every entry, logout included, routes through onClick; an id missing from the layout
        // makes findViewById return null and setOnClickListener throw.
        for (int id : new int[]{R.id.side_menu_inbox, R.id.side_menu_greetings, R.id.side_menu_call_settings,
                R.id.side_menu_help, R.id.side_menu_info, R.id.side_menu_privacy, R.id.side_menu_logout}) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The main activity adds no content itself: the inbox comes first.
        if (getSlidingActivity().getCurrentFragment() == null) {
            showScreen(new InboxFragment());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.side_menu_inbox) {
            showScreen(new InboxFragment());
        } else if (id == R.id.side_menu_greetings) {
            showScreen(new GreetingSelectionFragment());
        } else if (id == R.id.side_menu_call_settings) {
            showScreen(new SettingsFragment());
        } else if (id == R.id.side_menu_help) {
            showScreen(new FaqFragment());
        } else if (id == R.id.side_menu_info) {
            showScreen(new InfoFragment());
        } else if (id == R.id.side_menu_privacy) {
            showScreen(new PrivacyFragment());
        } else if (id == R.id.side_menu_logout) {
            getSlidingActivity().closeDrawer();
            LogoutConfirmDialog.show(getActivity());
        }
    }
}
