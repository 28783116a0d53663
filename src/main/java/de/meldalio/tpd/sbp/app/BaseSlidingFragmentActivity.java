/*
 * Base activity with a toolbar, an optional left side drawer and one fragment container. The
 * drawer toggle, when the layout has a drawer, drives the drawer hooks and tells the current
 * fragment, if it implements EnterExitListener, when it is covered or shown again. Fragment swaps
 * go through the container. An animated swap then posts a toolbar update, which hides the toolbar
 * for fragments that have their own and takes the title from fragments that provide one. onResume
 * replays the current drawer state, so hooks and fragment see the right state after the activity
 * returns.
 */
package de.meldalio.tpd.sbp.app;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.ui.settings.EnterExitListener;

public abstract class BaseSlidingFragmentActivity extends BaseFragmentActivity {

    /**
     * Stays null when the layout has no drawer_layout, and every use checks for that.
     */
    ActionBarDrawerToggle drawerToggle;
    private DrawerLayout drawerLayout;
    Toolbar toolbar;

    /**
     * The layout may leave out the drawer; only toolbar and fragment_container are used without
     * null checks.
     */
    private void initViews() {
        setContentView(R.layout.activity_slide_fragment);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        if (drawerLayout != null) {
            drawerToggle = new ActionBarDrawerToggle(this,
                    drawerLayout,
                    toolbar,
                    R.string.sbp_sidemenu_open, R.string.sbp_sidemenu_close) {
                // On opening, the subclass hook runs first and then enterFragment, which calls the
                // fragment's onExit, so the covered fragment learns it is hidden.
                @Override public void onDrawerOpened(View drawerView) {
                    BaseSlidingFragmentActivity.this.onDrawerOpened();
                    enterFragment();
                }

                // Closing reverses the order: the fragment gets onEnter through exitFragment, and
                // then the subclass hook runs.
                @Override public void onDrawerClosed(View drawerView) {
                    exitFragment();
                    BaseSlidingFragmentActivity.this.onDrawerClosed();
                }
            };
            drawerLayout.setDrawerListener(drawerToggle);
            drawerLayout.setDrawerShadow(R.drawable.sliding_menu_background_shadow, Gravity.LEFT); //add a shadow, so you can actually tell the menu is drawing over the content.
        }
    }

    public Fragment getCurrentFragment() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        return fragmentManager.findFragmentById(R.id.fragment_container);
    }

    /**
     * Not added to the back stack and does not update the toolbar, so callers must schedule that
     * themselves if the new fragment needs it.
     */
    protected void replaceFragment(final Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    public void replaceFragmentAnimated(final Fragment fragment, String backStack) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left_enter, android.R.anim.fade_out, android.R.anim.fade_in, R.anim.slide_out_right_exit)
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(backStack)
                .commit();
        // commit only schedules the transaction, so the update is posted to run after it, when the
        // new fragment is in the container.
        scheduleToolbarUpdate();
    }

    /**
     * Hook method called when the drawer is opened.
     */
    protected void onDrawerOpened() {

    }

    /**
     * Hook method called when the drawer is closed.
     */
    protected void onDrawerClosed() {

    }

    /**
     * Tells a fragment implementing EnterExitListener that it is shown again; fragments without
     * that interface are skipped.
     */
    protected void exitFragment() {
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof EnterExitListener) {
            EnterExitListener enterExitListener = (EnterExitListener) fragment;
            enterExitListener.onEnter();
        }
    }

    protected void enterFragment() {
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof EnterExitListener) {
            EnterExitListener enterExitListener = (EnterExitListener) fragment;
            enterExitListener.onExit();
        }
    }

    /**
     * Opens the side menu.
     */
    public void openDrawer() {
        if (drawerLayout != null) {
            drawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    /**
     * Closes the side menu.
     */
    public void closeDrawer() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    /**
     * With no drawer the screen counts as closed, so the fragment is still told it is shown. The
     * call order in each branch matches the drawer listener above.
     */
    protected void updateDrawerState() {
        if (drawerLayout == null) {
            onDrawerClosed();
            exitFragment();
        } else if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            onDrawerOpened();
            enterFragment();
        } else {
            exitFragment();
            onDrawerClosed();
        }
    }

    public void scheduleToolbarUpdate() {
        // Creates a Handler on the calling thread's looper, so this must run on the main thread,
        // or at least a thread with a looper.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                updateToolbar();
            }
        });
    }

    void updateToolbar() {
        Fragment fragment = getCurrentFragment();

        // toolbar is set in initViews, so this needs onCreate to have run. A fragment with its own
        // toolbar hides this one, and any other fragment, or none, shows it.
        toolbar.setVisibility(fragment instanceof HasOwnToolbar ? View.GONE : View.VISIBLE);
        // The title is left unchanged when the fragment does not provide one.
        if (fragment instanceof ActionBarTitle) {
            setTitle(((ActionBarTitle) fragment).getTitle());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggle
        if (drawerToggle != null) {
            drawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set after the base onCreate, so the toolbar and drawer exist before
        // subclasses continue in their own onCreate.
        initViews();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (drawerToggle != null)
            return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate (Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Sync the toggle state after onRestoreInstanceState has occurred.
        if (drawerToggle != null ) drawerToggle.syncState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-sends the drawer state each resume, so the fragment and hooks are in step after
        // another screen.
        updateDrawerState();
    }
}
