/*
 * Shows a fax voicemail as a swipeable set of page images, with a toolbar title giving the current
 * page and total. newInstance stores a voicemail id; onAttach injects the controller and menu
 * helper and looks up the main flow, onCreate loads and checks the voicemail, and onViewCreated
 * binds the views, installs the adapter, reads its page count and sets up the toolbar. Page
 * changes update the title, and menu items pass through the helper before back or cancel close the
 * screen.
 */
package de.meldalio.tpd.sbp.ui.fax;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.app.BaseFragment;
import de.meldalio.tpd.sbp.app.HasOwnToolbar;
import de.meldalio.tpd.sbp.app.MainFlow;
import de.meldalio.tpd.sbp.app.SingleChildFragmentActivity;
import de.meldalio.tpd.sbp.controller.MessagesMenuHelper;
import de.meldalio.tpd.sbp.controller.VoicemailController;
import de.meldalio.tpd.sbp.model.MessageType;
import de.meldalio.tpd.sbp.model.Voicemail;

import javax.inject.Inject;

public final class FaxOverviewFragment extends BaseFragment
        implements ViewPager.OnPageChangeListener, Toolbar.OnMenuItemClickListener, HasOwnToolbar {

    @Inject
    VoicemailController voicemailController;

    @Inject
    MessagesMenuHelper messagesMenuHelper;

    @InjectView(R.id.layover_pager)
    ViewPager mPager;

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    private int pageCount;
    private MainFlow mainFlow;
    private Voicemail voicemail;
    /**
     * -1 means no start page; onCreate overwrites it with the fax_page argument, which defaults to
     * 0.
     */
    private int initialPage = -1;

    public FaxOverviewFragment() {
    }

    private Voicemail loadVoicemail(Bundle arguments) {
        // A missing voicemail_id reads as 0 from the bundle.
        final long voicemailId = arguments.getLong("voicemail_id");
        final Voicemail voicemail = voicemailController.getVoicemail(voicemailId);
        if (voicemail == null) {
            throw new IllegalArgumentException("Voicemail " + voicemailId + " does not exist");
        }

        if (!voicemail.isType(MessageType.FAX)) {
            throw new IllegalStateException("Invalid (non-fax) voicemail type: " + voicemail.getType());
        }
        return voicemail;
    }

    public static FaxOverviewFragment newInstance(long voicemailId) {
        FaxOverviewFragment fragment = new FaxOverviewFragment();
        Bundle args = new Bundle();
        args.putLong("voicemail_id", voicemailId);
        fragment.setArguments(args);
        return fragment;
    }

    private void updateMenu() {
        // The cancel item is shown only while the voicemail is not saved; the menu must already be
        // inflated, since findItem otherwise returns null.
        toolbar.getMenu().findItem(R.id.action_cancel).setVisible(voicemail.isNotSaved());
    }

    final void closeScreen() {
        FragmentActivity activity = getActivity();
        // A single-fragment host is finished outright; any other host gets a back press through
        // the main flow, so mainFlow must have been set in onAttach.
        if (activity instanceof SingleChildFragmentActivity) {
            activity.finish();
        } else {
            mainFlow.handleBackPress();
        }
    }

    private void updateTitle(int pageNumber) {
        final String text;
        final int densityDpi = getResources().getDisplayMetrics().densityDpi;
        // At 240 dpi or lower the short title format is used, at 320 dpi the long one; both get
        // the page number and pageCount.
        boolean denseDisplay = densityDpi <= 240;
        if (denseDisplay) {
            text = getString(R.string.fax_pages_short, pageNumber, pageCount);
        } else {
            text = getString(R.string.fax_pages, pageNumber, pageCount);
        }
        toolbar.setTitle(text);
    }

    @Override
    public void onPageSelected(int position) {
        updateTitle(position + 1);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // to be ignored
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean handled = true;
        int id = item.getItemId();

        // Every clicked item goes to the helper first, back and cancel included, before the switch
        // decides whether the screen closes.
        messagesMenuHelper.performAction(getActivity(), id, voicemail);

        switch (id) {
            case R.id.action_back:
            case R.id.action_cancel: {
                closeScreen();
                break;
            }
            default:
                // Items other than back and cancel report whatever the inherited options handler
                // returns.
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection happens here because onCreate needs voicemailController to load the voicemail.
        SbpInjector.from(activity).appComponent().inject(this);
        mainFlow = MainFlow.from(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        voicemail = loadVoicemail(arguments);
        initialPage = arguments.getInt("fax_page", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fax_layover, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the pager and toolbar are touched below.
        ButterKnife.inject(this, view);

        mPager.setAdapter(new FaxOverviewAdapter(getActivity(), voicemail));

        mPager.setOnPageChangeListener(this);
        // pageCount is taken from the adapter before updateTitle uses it.
        pageCount = mPager.getAdapter().getCount();
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeScreen();
            }
        });
        toolbar.inflateMenu(R.menu.fax_context);
        toolbar.setOnMenuItemClickListener(this);

        updateMenu();

        // Example: with three pages and fax_page 1 the pager jumps to the second page without
        // animation and the title shows page 2; a fax_page of 5 is out of range, so the pager
        // stays on its first page and the title shows page 1.
        if (initialPage != -1 && initialPage < pageCount) {
            mPager.setCurrentItem(initialPage, false);
            updateTitle(initialPage + 1);
        } else {
            updateTitle(1);
        }

    }
}
