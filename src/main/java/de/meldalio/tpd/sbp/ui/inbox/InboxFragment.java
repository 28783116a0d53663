/*
 * Drives the voicemail inbox screen. It loads the message list through a loader keyed by the
 * selected phone number, hands the results to a list presenter, and reacts to sync events from the
 * event bus. Dependencies are injected in onAttach, before onCreate uses the presenter and the
 * number chooser. onResume registers with the bus, starts the monitors and triggers a full sync,
 * unless the last pause came from a configuration change, which onPause records in a static flag.
 * Choosing a number, or creating the view, restarts the loader with that number as its argument.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.app.ActionBarTitle;
import de.meldalio.tpd.sbp.app.BaseFragment;
import de.meldalio.tpd.sbp.app.CommonDialogHelper;
import de.meldalio.tpd.sbp.app.HasOwnToolbar;
import de.meldalio.tpd.sbp.app.OnBackPressed;
import de.meldalio.tpd.sbp.appwidget.SbpAppWidgetProvider;
import de.meldalio.tpd.sbp.auth.AuthFlowController;
import de.meldalio.tpd.sbp.model.VoicemailHelper;
import de.meldalio.tpd.sbp.notification.NotificationController;
import de.meldalio.tpd.sbp.phonebook.ContactsCacheUpdater;
import de.meldalio.tpd.sbp.sync.SyncEvent;
import de.meldalio.tpd.sbp.sync.SyncLoginAdapter;
import de.meldalio.tpd.sbp.sync.SyncType;
import de.meldalio.tpd.sbp.sync.SyncVoicemailService;
import de.meldalio.tpd.sbp.tcs.user.UserController;
import de.meldalio.tpd.sbp.tcs.user.UserPhoneNumber;
import de.meldalio.tpd.sbp.ui.privacy.PrivacyDialogController;
import de.meldalio.tpd.sbp.ui.settings.EnterExitListener;
import de.meldalio.tpd.sbp.ui.survey.SurveyController;
import de.meldalio.tpd.sbp.util.DeviceUtils;
import de.meldalio.tpd.sbp.util.NetworkStateManager;
import de.meldalio.tpd.vvm.audio.output.AudioOutputManager;
import de.meldalio.tpd.vvm.audio.proximity.ScreenDimController;
import de.meldalio.tpd.vvm.commons.utils.Views;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import timber.log.Timber;

public final class InboxFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, SwipeRefreshLayout.OnRefreshListener,
        ActionBarTitle, HasOwnToolbar, OnBackPressed, EnterExitListener {

    // set while the activity changes its configuration, so the next resume skips the sync
    @SuppressWarnings("FieldCanBeLocal")
    private static boolean skipSyncOnResume = false;

    /**
     * Filled by the members injector when onAttach asks the app component to inject this fragment;
     * null before that.
     */
    @Inject
    Bus bus;
    @Inject
    SyncLoginAdapter syncLoginAdapter;
    @Inject
    AuthFlowController authFlowController;
    @Inject
    UserController userController;
    @Inject
    NotificationController notificationController;
    @Inject
    MessagesPlayerController messagesPlayerController;
    @Inject
    AudioOutputManager audioOutputManager;
    @Inject
    ContactsCacheUpdater contactsCacheUpdater;
    @Inject
    NetworkStateManager networkStateManager;
    @Inject
    PrivacyDialogController privacyDialogController;
    @Inject
    SurveyController surveyController;

    /**
     * Bound in onViewCreated through ButterKnife.inject; null until the view exists.
     */
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.number_filter_spinner)
    Spinner numberFilterSpinner;
    @InjectView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @InjectView(R.id.inbox_no_connection_notification)
    View noConnectionNotification;

    /**
     * Set by the saved-dialog event and consumed by the next finished list load.
     */
    private boolean scrollToSavedOnNextRefresh = false;

    /**
     * Created again in each onViewCreated, started in onResume and stopped in onPause.
     */
    private ScreenDimController screenDimController;
    /**
     * Created together with the fragment, but its dependencies come from its own injection in
     * onAttach.
     */
    private MessagesListPresenter messagesListPresenter = new MessagesListPresenter();
    /**
     * Built in onAttach so that it exists before onCreate restores its state.
     */
    private MessageFilterNumberChooser numberFilterChooser;

    private void initNumberChooser() {

        // This anonymous subclass makes every selection restart the loader.
        numberFilterChooser = new MessageFilterNumberChooser() {
            @Override
            protected void onPhoneNumberSelected(UserPhoneNumber selectedPhoneNumber) {
                super.onPhoneNumberSelected(selectedPhoneNumber);
                // Reloads with the chooser's stored selection, read after super has handled the
                // new choice, rather than with the raw argument.
                UserPhoneNumber nonEmtpySelectedPhoneNumber = getSelectedPhoneNumber();
                reloadForNumber(nonEmtpySelectedPhoneNumber);
            }
        };

    }

    /**
     * Called by the swipe layout's pull gesture, which onViewCreated wires to this fragment.
     */
    @Override
    public void onRefresh() {
        syncVoicemails();
    }

    private void updateSyncFlag() {
        // Runs on every pause. It is true only while the activity is changing configuration, so an
        // ordinary pause resets the flag to false, and it is static so the recreated fragment's
        // onResume can read it.
        skipSyncOnResume = DeviceUtils.isActivityChangingConfigurations(getActivity());
    }

    @Override
    public CharSequence getTitle() {
        return null;
    }

    private void scrollToSavedPosition() {
    }

    @Override
    public boolean handleBackPress() {
        // The presenter decides whether it consumes the back press, and its answer is returned as
        // is.
        return messagesListPresenter.handleBackPress();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection must happen here, before onCreate, because onCreate already uses the presenter
        // and the chooser; the presenter is injected separately because it is created with new.
        SbpInjector sbpInjector = SbpInjector.from(activity);
        sbpInjector.appComponent()
                .inject(this);

        sbpInjector.appComponent()
                .inject(messagesListPresenter);

        // Must come after inject and before onCreate, which calls restoreState on the chooser.
        initNumberChooser();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messagesListPresenter.onCreate(getActivity(), savedInstanceState);
        numberFilterChooser.restoreState(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_inbox, container, false);
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        Timber.d("onCreateLoader: id=" + id);
        Loader result = null;
        // Falls back to all numbers when the loader starts without arguments, as it does from
        // onStart, which passes null.
        UserPhoneNumber selectedNumber = MessageFilterNumberChooser.ALL_NUMBERS;
        if (args != null && args.containsKey("SELECTED_NUMBER")) {
            selectedNumber = args.getParcelable("SELECTED_NUMBER");
        }

        // Any other id leaves the result null.
        switch (id) {
            case R.id.inbox_list_loader:
                result = new InboxLoader(getActivity(), selectedNumber);
                break;
        }

        return result;
    }

    @Override
    public void onLoaderReset(Loader loader) {
        Timber.d("onLoaderReset: id=" + loader.getId());
    }

    @Override
    public void onExit() {
        messagesListPresenter.clearUndo();
    }

    @Override
    public void onLoadFinished(Loader loader, Cursor data) {
        Timber.d("onLoadFinished: id=" + loader.getId());
        switch (loader.getId()) {
            case R.id.inbox_list_loader:
                Timber.d("Swapping voicemail list data.");

                List voicemails = VoicemailHelper.readList(data);
                // The chooser's current selection is passed along with the list that was read from
                // the cursor.
                messagesListPresenter.setVoicemails(voicemails, numberFilterChooser.getSelectedPhoneNumber());

                Timber.d("mScrollToSavedOnNextListRefresh: " + scrollToSavedOnNextRefresh);
                // One-shot flag: it is cleared here, so only the first load after the event acts
                // on it.
                if (scrollToSavedOnNextRefresh) {
                    scrollToSavedOnNextRefresh = false;
                    scrollToSavedPosition();
                }

                break;
        }
    }

    /**
     * Bus handler, which only receives events between onResume and onPause while the fragment is
     * registered.
     */
    @Subscribe
    public void onMessageSavedDialogDismissed(MessageSavedUpdateEvent messageSavedUpdateEvent) {
        scrollToSavedOnNextRefresh = true;
        scrollToSavedPosition();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onPause() {

        // Undoes the registrations of onResume in exactly the reverse order.
        notificationController.unregisterInbox(this);
        messagesListPresenter.onStop();
        screenDimController.stop();

        bus.unregister(this);
        contactsCacheUpdater.stopMonitoring();
        updateSyncFlag();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        contactsCacheUpdater.startMonitoring();
        contactsCacheUpdater.requestUpdate();

        bus.register(this);
        screenDimController.start();
        messagesListPresenter.onStart();
        notificationController.registerInbox(this);

        // A logged-out user is sent to login, and neither a sync nor the privacy dialog follows;
        // otherwise any pending notification is cancelled first.
        if (syncLoginAdapter.isLoggedOut()) {
            authFlowController.startLogin(getActivity());
        } else {
            notificationController.cancelNotification();

            // After a configuration change the sync is skipped once and the flag is cleared, so
            // the next ordinary resume syncs again.
            if (!skipSyncOnResume) {
                SyncVoicemailService.start(getActivity(), SyncType.Everything);
            } else {
                skipSyncOnResume = false;
            }

            privacyDialogController.show(getActivity());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both states are restored again in onCreate from the same bundle.
        numberFilterChooser.saveState(outState);
        messagesListPresenter.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // initLoader reuses an existing loader with this id or creates one for all numbers;
        // reloadForNumber in onViewCreated then restarts it with the chooser's selection.
        getLoaderManager().initLoader(R.id.inbox_list_loader, null, this);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onStop() {
        // Asks the app widget to update every time the inbox stops.
        SbpAppWidgetProvider.requestUpdate(getActivity());
        super.onStop();
    }

    @Subscribe
    public void onSyncVoicemailEvent(SyncEvent event) {
        // STARTED and FINISHED only toggle the refresh indicator; FAILED also stops it, then sends
        // a logged-out user to login or else shows the server error dialog.
        switch (event) {
            case STARTED:
                refresh.setRefreshing(true);
                break;
            case FINISHED:
                refresh.setRefreshing(false);
                break;
            case FAILED:
                refresh.setRefreshing(false);
                if (syncLoginAdapter.isLoggedOut()) {
                    authFlowController.startLogin(getActivity());
                } else {
                    CommonDialogHelper.showServerErrorSyncDialog(getActivity());
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be bound before the presenter, the listeners and the chooser below touch
        // them.
        ButterKnife.inject(this, view);
        messagesListPresenter.onViewCreated(view, savedInstanceState, getActivity());

        // Built here because it needs the activity and the injected controllers; each new view
        // gets a fresh one.
        screenDimController = new ScreenDimController(getActivity(), messagesPlayerController, audioOutputManager);

        refresh.setOnRefreshListener(this);
        refresh.setColorSchemeResources(R.color.tcs_primary);

        // Attaches the chooser to the spinner and toolbar, then loads the list for whatever
        // selection it holds, restored or default.
        numberFilterChooser.setUp(userController.asPhoneNumbersProvider(), numberFilterSpinner, toolbar);
        reloadForNumber(numberFilterChooser.getSelectedPhoneNumber());

        surveyController.showSurveyIfAvailable(getActivity());

        // The stream passes through the base fragment's getTransformer, and the no-connection
        // banner is visible exactly while the emitted value is false.
        networkStateManager.observeConnectivityChanges()
                .compose(getTransformer())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean online) {
                        Views.setVisible(!online, noConnectionNotification);
                    }
                });
    }

    public void reloadForNumber(UserPhoneNumber number) {
        messagesListPresenter.clearUndo();

        // getLoaderManager needs an attached fragment, so while detached the reload is skipped,
        // although pending undo is still cleared.
        if (isAdded()) {
            Bundle ldr = new Bundle();
            ldr.putParcelable("SELECTED_NUMBER", number);
            // restartLoader replaces any loader with this id, so results for the previously
            // selected number are not delivered.
            getLoaderManager().restartLoader(R.id.inbox_list_loader, ldr, this);
        }
    }

    public void syncVoicemails() {
        // Pending undo is cleared before a full sync, just as reloadForNumber clears it before
        // reloading.
        messagesListPresenter.clearUndo();
        SyncVoicemailService.start(getActivity(), SyncType.Everything);
    }

    @Override
    public void onEnter() {

    }
}
