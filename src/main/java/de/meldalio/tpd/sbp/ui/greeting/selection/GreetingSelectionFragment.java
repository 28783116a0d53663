/*
 * Shows the voicemail greeting screen in two modes, an overview and a sub-selection of standard
 * greetings, switched by showSubSelection through updateToolbar. Cursors from
 * GreetingSelectionLoader reach greetingSettings through the loader callbacks, and
 * updateGreetingState mirrors them onto checkmarks, radios and a subtitle. Clicks wired by the
 * view injector open RecordGreetingFragment through mainFlow, show a dialog, or deactivate
 * greetings through voicemailController. Dependencies are injected in onAttach, and the bus is
 * registered only between onResume and onPause.
 */
package de.meldalio.tpd.sbp.ui.greeting.selection;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.app.BaseFragment;
import de.meldalio.tpd.sbp.app.CommonDialogHelper;
import de.meldalio.tpd.sbp.app.HasOwnToolbar;
import de.meldalio.tpd.sbp.app.MainActivity;
import de.meldalio.tpd.sbp.app.MainFlow;
import de.meldalio.tpd.sbp.app.OnBackPressed;
import de.meldalio.tpd.sbp.controller.VoicemailController;
import de.meldalio.tpd.sbp.greeting.GreetingType;
import de.meldalio.tpd.sbp.sync.SyncEvent;
import de.meldalio.tpd.sbp.sync.SyncType;
import de.meldalio.tpd.sbp.sync.SyncVoicemailService;
import de.meldalio.tpd.sbp.ui.greeting.record.RecordGreetingFragment;
import de.meldalio.tpd.sbp.ui.settings.EnterExitListener;
import de.meldalio.tpd.sbp.widget.SbpToolbar;
import de.meldalio.tpd.vvm.commons.utils.Views;

import icepick.Icepick;

import timber.log.Timber;

public final class GreetingSelectionFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, HasOwnToolbar, OnBackPressed, EnterExitListener {

    VoicemailController voicemailController;

    Bus bus;

    SbpToolbar toolbar;

    LinearLayout mOverviewContainer;

    LinearLayout personalGreetingAdvert;

    LinearLayout personalGreetingRecorded;

    Checkable mPersonalTypeActive;

    Checkable mStandardTypeActive;

    TextView mNoPersonalStandardGreetingSubtitle;

    LinearLayout mSelectionContainer;

    Checkable mNamedTypeRadioButton;

    TextView mNamedTypeDescription;

    Checkable mNumberedTypeRadioButton;

    TextView mNumberedTypeDescription;

    /**
     * Holds the greetings parsed from the latest loader cursor; the checkmarks, visibilities and
     * recorder arguments are all derived from it.
     */
    private final GreetingSettings greetingSettings = new GreetingSettings();
    private boolean syncRequested = false;
    private MainFlow mainFlow;

    /**
     * Package-private so the saved-state helper can read and write it. True shows the standard
     * greeting sub-selection instead of the overview.
     */
    boolean showSubSelection = false;

    private void setHtmlText(TextView tv, int stringRes) {
        tv.setText(Html.fromHtml(getString(stringRes)));
    }

    /**
     * Shows exactly one of the two containers and sets the toolbar to match: the overview gets the
     * drawer button, and the sub-selection gets a back arrow that goes through handleBackPress. It
     * reads the bound views, so it can only run after onViewCreated has injected them.
     */
    private void updateToolbar() {
        Views.setVisible(!showSubSelection, new View[]{mOverviewContainer});
        Views.setVisible(showSubSelection, new View[]{mSelectionContainer});

        if (!showSubSelection) {
            toolbar.setTitle(R.string.fragment_voicemail_greeting_entry_title);
            ((MainActivity) getActivity()).setupDrawerButton(toolbar);
        } else {
            toolbar.setTitle(R.string.fragment_voicemail_greeting_selection_title);
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleBackPress();
                }
            });
        }
    }

    /**
     * Mirrors greetingSettings onto the views. The standard checkmark covers both name-only and
     * default, so with NAME_ONLY selected the personal mark is off and the standard mark and named
     * radio are on. The advert shows only while no full greeting is recorded. A type that matches
     * no case leaves the subtitle unchanged.
     */
    private void updateGreetingState() {
        boolean hasFull = greetingSettings.isTypeSelected(GreetingType.FULL_GREETING);
        boolean hasNamed = greetingSettings.isTypeSelected(GreetingType.NAME_ONLY);
        boolean hasDefault = greetingSettings.isTypeSelected(GreetingType.DEFAULT_GREETING);

        mPersonalTypeActive.setChecked(hasFull);
        mStandardTypeActive.setChecked(hasNamed || hasDefault);

        mNamedTypeRadioButton.setChecked(hasNamed);
        mNumberedTypeRadioButton.setChecked(hasDefault);

        boolean hasFullGreeting = greetingSettings.hasFullGreeting();
        Views.setVisible(!hasFullGreeting, new View[]{personalGreetingAdvert});
        Views.setVisible(hasFullGreeting, new View[]{personalGreetingRecorded});

        switch (greetingSettings.getGreetingType()) {
            case FULL_GREETING:
                mNoPersonalStandardGreetingSubtitle.setText(R.string.fragment_voicemail_greeting_no_personal_standard_greeting_selected_subtitle_personal_active);
                break;
            case NAME_ONLY:
                mNoPersonalStandardGreetingSubtitle.setText(R.string.fragment_voicemail_greeting_no_personal_standard_greeting_selected_subtitle_named_greeting_active);
                break;
            case DEFAULT_GREETING:
                mNoPersonalStandardGreetingSubtitle.setText(R.string.fragment_voicemail_greeting_no_personal_standard_greeting_selected_subtitle_numbered_greeting_active);
                break;
            default:
                break;
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Timber.v("onCreateLoader: id=" + id);
        return new GreetingSelectionLoader(getActivity());
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        Timber.v("onLoadFinished: id=" + loader.getId() + ", count=" + data.getCount());
        greetingSettings.loadGreetings(data);
        updateGreetingState();
    }

    void onPersonalGreetingClick() {
        openRecorder(GreetingType.FULL_GREETING);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        Timber.v("onLoaderReset: id=" + loader.getId());
    }

    /**
     * Gives the recorder the stored greeting's uri for this type and whether the type is already
     * active, then shows it through mainFlow under the tag GreetingRecorder.
     */
    void openRecorder(GreetingType type) {
        Uri uri = greetingSettings.getGreetingUri(type);
        boolean hasAlreadySelectedType = greetingSettings.isTypeSelected(type);

        RecordGreetingFragment fragment = new RecordGreetingFragment();
        fragment.setArguments(RecordGreetingFragment.createArguments(type, uri, hasAlreadySelectedType));

        mainFlow.showFragment(fragment, "GreetingRecorder");
    }

    void onShowSubSelectionClick() {
        displaySubSelection();
    }

    /**
     * An existing name-only recording goes straight to the recorder. Without one, a dialog is
     * shown first and this fragment is passed to it.
     */
    void onNameGreetingClick() {
        if (greetingSettings.hasNameOnlyGreeting()) {
            openRecorder(GreetingType.NAME_ONLY);
        } else {
            RecordNameGreetingDialog.show(getActivity(), getFragmentManager(), this);
        }
    }

    @Override
    public void onEnter() {
    }

    @Override
    public boolean handleBackPress() {
        boolean handled = false;
        if (showSubSelection) {
            hideSubSelection();
            handled = true;
        }
        return handled;
    }

    @Override
    public void onExit() {
    }

    /**
     * Deactivates greetings through the controller and returns to the overview. The checkmarks
     * change only when a later load reaches updateGreetingState.
     */
    void onDefaultGreetingClick() {
        voicemailController.deactivateGreetings(getActivity());
        hideSubSelection();
    }

    void hideSubSelection() {
        showSubSelection = false;
        updateToolbar();
    }

    void displaySubSelection() {
        showSubSelection = true;
        updateToolbar();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        SbpInjector.from(activity).appComponent().inject(this);
        mainFlow = MainFlow.from(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader id ties these callbacks to GreetingSelectionLoader. On recreation, initLoader
        // reuses an existing loader and its data instead of starting a new one.
        getLoaderManager().initLoader(R.id.loader_id_greetings, null, this);

        // A greeting sync starts only when there is no saved state, so it does not run again after
        // a restore.
        if (savedInstanceState == null) {
            syncRequested = true;
            SyncVoicemailService.start(getActivity(), SyncType.Greetings);
        }
        // Restores showSubSelection before onViewCreated calls updateToolbar, so the restored mode
        // is the one drawn.
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_voicemail_greeting_selection, container, false);
    }

    @Override
    public void onPause() {
        bus.unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Icepick.saveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }

    @Subscribe
    public void onSyncVoicemailEvent(SyncEvent e) {
        switch (e) {
            case FAILED:
                // Handle sync error
                CommonDialogHelper.showServerErrorSyncDialog(getActivity());
                break;

            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
        setHtmlText(mNamedTypeDescription, R.string.greeting_selection_personal_desc);
        setHtmlText(mNumberedTypeDescription, R.string.greeting_selection_default_desc);
        updateToolbar();
    }
}
