/*
 * Drives the username and password login screen: it validates input as the user types, runs the
 * login on an IO thread through RxJava and reacts to the outcome on the main thread. startLogin
 * locks the fields, shows a spinner and subscribes. LoginObserver then routes completion to
 * onLoginFinished and errors to handleLoginError, which maps Sam3LoginException reasons to dialogs
 * and to a timed lockout of the login button. The subscription and the lockout task are shared
 * state that onPause tears down. onResume re-enables the fields and then either moves on to the
 * main screen or pre-fills the username, depending on the login state and the helper's refresh
 * type.
 */
package de.meldalio.tpd.sbp.auth.sam3;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.meldalio.pde.codelibrary.ui.components.buttons.PDEButton;
import de.meldalio.pde.codelibrary.ui.components.inputfields.PDEInputField;
import de.meldalio.pde.codelibrary.ui.components.inputfields.PDEInputFieldEvent;
import de.meldalio.pde.codelibrary.ui.elements.boxes.PDEDrawableRoundedBox;
import de.meldalio.pde.codelibrary.ui.events.PDEEvent;
import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.app.BaseFragmentActivity;
import de.meldalio.tpd.sbp.app.CommonDialogHelper;
import de.meldalio.tpd.sbp.app.SingleChildFragmentActivity;
import de.meldalio.tpd.sbp.auth.InsufficientVersionDialog;
import de.meldalio.tpd.sbp.auth.LoginActivityHelper;
import de.meldalio.tpd.sbp.discovery.DiscoveryController;
import de.meldalio.tpd.sbp.discovery.DiscoveryProperty;
import de.meldalio.tpd.sbp.ui.help.FaqFragment;
import de.meldalio.tpd.sbp.util.DeviceUtils;
import de.meldalio.tpd.sbp.widget.ProgressIcon;

import java.io.IOException;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * SAM 3 login activity using username and password as credentials.
 */
public final class LoginActivity extends BaseFragmentActivity implements View.OnClickListener {


    /** Number of failed login attempts */

    private static int failureCount = 0;
    /**
     * These view fields are filled by ButterKnife.inject in onCreate and must not be used before
     * that call.
     */
    PDEButton rememberPasswordCheckbox;
    ScrollView scrollView;
    ProgressIcon progressIcon;
    PDEButton loginButton;
    PDEInputField usernameInputField;
    PDEInputField passwordInputField;
    TextView forgottenPassword;
    /**
     * Filled by the members injector when the sam3 auth component injects this activity in
     * onCreate.
     */
    LoginController loginController;
    DiscoveryController discoveryController;
    /**
     * Subscription to the check login observable, this member is used because we need a way to
     * unregister from the observable when activity goes into the pause.
     */
    private Subscription subscription;
    private LoginActivityHelper loginActivityHelper;

    /**
     * Task that disables the login button for a certain amount of time
     */
    private AsyncTask disableLoginTask;

    /**
     * Whether the entered username belongs to a different user than the stored one; handed to the
     * login helper after a successful login.
     */
    private boolean usernameValid = false;

    /**
     * State names passed to setMainState; setupListeners maps the invalid name to red and the
     * valid name to green on both input fields.
     */
    protected final String validStateValue = "valid";
    protected final String invalidStateValue = "invalid";

    protected final String validStateSecond = "valid";
    protected final String invalidStateSecond = "invalid";

    /**
     * Called from LoginObserver.onError on the main thread. The fields are enabled before the
     * error is handled because disableLoginButtonFor then turns the login button off again;
     * swapping the order would re-enable a locked button.
     */
    void handleLoginError(Throwable error) {
        failureCount++;
        progressIcon.showError(false);
        setFieldsEnabled(true);

        if (error instanceof Sam3LoginException) {
            handleSam3Error((Sam3LoginException) error);
        } else {
            LoginActivityHelper.handleError(this, error);
        }
    }

    // This task can be used to disable the login button for a certain amount of time. This can be
    // necessary when the user enters invalid data too often.
    private void disableLoginButtonFor(Sam3LoginException exception) {
        // Example: a reported tar pit time of 0 or -5 becomes 10, so the button stays off for 10
        // seconds, while a value of 30 is used as it is.
        int tarPitTimeSeconds = exception.getTarPitTime();

        // Fall back to 10 seconds if no tar pit time is set
        if (tarPitTimeSeconds <= 0) {
            tarPitTimeSeconds = 10;
        }

        // Disable the login button for tarPitTimeSeconds seconds
        LoginActivity$DisableLoginButtonTask task = new LoginActivity$DisableLoginButtonTask(this, loginButton);
        // The running task is kept so that isLoginTaskRunning and onPause can check it and cancel
        // it.
        disableLoginTask = task.execute(tarPitTimeSeconds);
    }

    private void startLogin(boolean forceCheckUser) {
        // Inputs are locked first so the user cannot edit or submit again while the request runs.
        setFieldsEnabled(false);

        usernameValid = loginController.isDifferentUser(usernameInputField.getText().toString());

        // Example: a different user taps login, so the first pass runs BlockingLogin. Its
        // completion calls onLoginFinished(true), which calls startLogin(true), and that second
        // pass uses loginObservable with the remember-me flag.
        boolean shouldUseInternalUserCheck = usernameValid && !forceCheckUser;
        progressIcon.showLoading();

        // The subscription is stored so onPause can unsubscribe; a new login overwrites it.
        subscription = createLoginSubscription(usernameInputField.getText().toString(),
                passwordInputField.getText().toString(),
                rememberPasswordCheckbox.isSelected(), shouldUseInternalUserCheck);
    }

    private void setFieldsEnabled(boolean enabled) {
        usernameInputField.setEnabled(enabled);
        passwordInputField.setEnabled(enabled);
        rememberPasswordCheckbox.setEnabled(enabled);
        loginButton.setEnabled(enabled);
    }

    /**
     * Wrong credentials show a dialog and start the lockout, a temporary account lock only starts
     * the lockout, permanent locks show the locked dialog, and any other reason shows the generic
     * server error. Returns whether remember-me should be reset, which is true only for the two
     * wrong-credentials reasons.
     */
    private boolean handleSam3Error(Sam3LoginException exception) {
        boolean shouldResetRememberMe = false;

        switch (exception.getReason()) {
            case INVALID_USERNAME_OR_PASSWORD:
            case INVALID_USERNAME_OR_PASSWORD_LOCKED_TEMPORARILY:
                shouldResetRememberMe = true;
                LoginActivityHelper.showErrorDialog(this, R.string.login_error_wrong_credentials_title,
                        R.string.login_error_wrong_credentials_message);
                disableLoginButtonFor(exception);
                break;

            case ACCOUNT_LOCKED_TEMPORARILY:
                disableLoginButtonFor(exception);
                break;

            case INVALID_USERNAME_OR_PASSWORD_LOCKED_PERMANENTLY:
            case ACCOUNT_LOCKED:
                LoginActivityHelper.showErrorDialog(this, R.string.login_error_locked_title,
                        R.string.login_error_locked_message);
                break;

            default:
                CommonDialogHelper.showServerErrorDialog(this);
                break;
        }

        return shouldResetRememberMe;
    }

    /**
     * Scrolls so that the bottom edge of the login container lines up with the bottom of the
     * scroll view. Example: a container bottom of 1200 px in a scroll view 800 px high scrolls to
     * y 400.
     */
    final void scrollToBottom() {
        View layout = findViewById(R.id.loginContainer);
        int desiredScrollTo = (layout.getBottom() - scrollView.getHeight());
        scrollView.scrollTo(0, desiredScrollTo);
    }

    /**
     * forceCheckUser true means the internal check pass succeeded: the UI is reset and a second
     * login runs with the internal check turned off. Otherwise the login is complete, and the
     * helper is told whether the user was a different one.
     */
    final void onLoginFinished(boolean forceCheckUser) {
        if (forceCheckUser) {
            progressIcon.hide();
            setFieldsEnabled(true);
            startLogin(true);
        } else {
            progressIcon.showSuccess(true);
            loginActivityHelper.onRefreshFinished(usernameValid);
        }
    }

    private void setupListeners() {
        rememberPasswordCheckbox.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        forgottenPassword.setOnClickListener(this);

        // addListener receives the handler's method name as a string, so renaming
        // onInputFieldEmailChanged or onInputFieldPasswordChanged would silently stop these
        // events.
        usernameInputField.addListener(this, "onInputFieldEmailChanged", "PDEInputField.action.*");
        usernameInputField.mergeParameter("color", "DTFunctionalRed", invalidStateValue);
        usernameInputField.mergeParameter("color", "DTFunctionalGreen", validStateValue);
        passwordInputField.addListener(this, "onInputFieldPasswordChanged",
                "PDEInputField.action.*");
        // The password variation masks the typed characters.
        passwordInputField.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordInputField.mergeParameter("color", "DTFunctionalRed", invalidStateValue);
        passwordInputField.mergeParameter("color", "DTFunctionalGreen", validStateValue);
    }

    /**
     * Enables the button only when both fields hold text, and leaves it untouched while the
     * lockout task runs, so a locked button stays disabled.
     */
    void updateLoginButtonState() {
        boolean isNameSet = !TextUtils.isEmpty(usernameInputField.getText());
        boolean isPasswordSet = !TextUtils.isEmpty(passwordInputField.getText());

        if (!isLoginTaskRunning()) {
            loginButton.setEnabled(isNameSet && isPasswordSet);
        }
    }

    private void onLoginClicked() {
        startLogin(false);
    }

    /**
     * Only a task whose status is RUNNING counts; a null, pending or finished task does not block
     * the button.
     */
    private boolean isLoginTaskRunning() {
        return (disableLoginTask != null
                && AsyncTask.Status.RUNNING == disableLoginTask.getStatus());
    }

    private void openFaq() {
        Intent intent;
        intent = SingleChildFragmentActivity.createIntent(this, FaqFragment.class);
        startActivity(intent);
    }

    private void openForgottenPassword() {
        try {

            // The URL comes from the discovery controller, which can fail with IOException; in
            // that case the error is logged and the no-connection dialog is shown instead of
            // opening a browser.
            String passwordUrl = discoveryController.getValue(DiscoveryProperty.FORGOTTEN_PASSWORD_URI);
            Intent forgottenLoginIntent = new Intent(Intent.ACTION_VIEW);
            forgottenLoginIntent.setData(Uri.parse(passwordUrl));
            startActivity(forgottenLoginIntent);
        } catch (IOException error) {
            Timber.e(error, "cannot load forgotten password url from discovery");

            CommonDialogHelper.showNoConnectionDialog(this);
        }
    }

    /**
     * The finally action updates the login button on completion and on error alike.
     */
    Subscription createLoginSubscription(final String userName, final String password,
                                         boolean rememberMe, boolean shouldUseInternalUserCheck) {
        Observable loginObservable;
        // Deferring BlockingLogin means the blocking login call runs only at subscription, on the
        // IO scheduler chosen below, and not on the calling main thread.
        if (shouldUseInternalUserCheck) {
            loginObservable = Observable.defer(new BlockingLogin(this, userName, password));

        } else {
            loginObservable = loginController.loginObservable(userName, password, rememberMe);
        }

        // Results are delivered on the main thread because the observer updates views.
        // LoginObserver is told whether this pass was the internal check, so that its completion
        // can start the second pass.
        return loginObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .finallyDo(new UpdateLoginButtonAction(this))
                .subscribe(new LoginObserver(this, shouldUseInternalUserCheck));
    }

    public void onHelpClick() {
        openFaq();
    }

    /**
     * Checks if the entered username is valid. Returns true if and only if the username is not
     * empty.
     *
     * @param username the Username to check
     * @return true if and only if the specified username is valid
     */
    protected boolean isUsernameValid(String username) {
        return (!TextUtils.isEmpty(username));
    }

    /**
     * Updates the {@code enabled}-Attribute of the Login Button on the view according to the
     * entered username and password
     */
    protected void updateLoginButtonEnabled() {
        // The lockout task calls this when it ends. It checks only the field contents and not the
        // task status, which still reads RUNNING inside that callback.
        if (isUsernameValid(usernameInputField.getText().toString()) && isPasswordValid(
                passwordInputField.getText().toString())) {
            loginButton.setEnabled(true);
        } else {
            loginButton.setEnabled(false);
        }
    }

    /**
     * Checks if the entered password is valid. Returns true if and only if the password is not
     * empty.
     *
     * @param password the password to check
     * @return true if and only if the specified password is valid
     */
    protected boolean isPasswordValid(String password) {
        return (!TextUtils.isEmpty(password));
    }

    @Override
    public void onBackPressed() {
        // Back does not close this screen; the helper sends the app to the background instead.
        loginActivityHelper.exitToBackground();
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.loginButton:
                onLoginClicked();
                break;
            case R.id.loginForgottenPassword:
                openForgottenPassword();
                break;
            case R.id.loginRememberPasswordTextView: {
                // The selected state of this button serves as the remember-me flag that startLogin
                // reads.
                rememberPasswordCheckbox.setSelected(!rememberPasswordCheckbox.isSelected());
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen before anything reads loginController or discoveryController.
        SbpInjector.from(this).sam3AuthComponent().inject(this);
        this.loginActivityHelper = new LoginActivityHelper(this, savedInstanceState);

        // Tablets get a layout with a rounded paper container. Both layouts must contain every id
        // that the view injector requires.
        if (DeviceUtils.isTablet()) {
            setContentView(R.layout.login_activity_tablet);
            View container = ButterKnife.findById(this, R.id.loginActivityTabletPaperContainer);
            container.setBackgroundDrawable(new PDEDrawableRoundedBox());
        } else {
            setContentView(R.layout.login_activity_phone);
        }

        // Binds the view fields; setupListeners below depends on them being set.
        ButterKnife.inject(this, this);

        setupListeners();
        final View activityRootView = findViewById(android.R.id.content);
        ViewTreeObserver observer = activityRootView.getViewTreeObserver();
        // The listener runs on every layout pass of the content view and checks its height against
        // the root view.
        observer.addOnGlobalLayoutListener(new KeyboardLayoutListener(this, activityRootView));
    }

    @SuppressWarnings("unused")
    public void onInputFieldEmailChanged(PDEEvent eventData) {
        // handle email input change event of events send from PDEInputField
        PDEInputFieldEvent ev = (PDEInputFieldEvent) eventData;
        // Only afterTextChanged and didClearText events are handled; any other PDEInputField
        // action matched by the wildcard is ignored. Empty text resets the field to the default
        // look instead of marking it invalid.
        if (ev.isType("PDEInputField.action.afterTextChanged")) {
            if (ev.getCurrentText().length() > 0) {
                if (isUsernameValid(ev.getCurrentText().toString())) {
                    usernameInputField.setMainState(validStateValue);
                } else {
                    usernameInputField.setMainState(invalidStateValue);
                }
            } else {
                usernameInputField.setMainState("default");
            }
            updateLoginButtonState();
        } else if (ev.isType("PDEInputField.action.didClearText")) {
            usernameInputField.setMainState("default");
            updateLoginButtonState();
        }
    }

    @SuppressWarnings("unused")
    public void onInputFieldPasswordChanged(PDEEvent eventData) {
        // handle password input change event of events send from PDEInputField
        PDEInputFieldEvent ev = (PDEInputFieldEvent) eventData;
        // Mirrors the username handler for the password field.
        if (ev.isType("PDEInputField.action.afterTextChanged")) {
            if (ev.getCurrentText().length() > 0) {
                if (isPasswordValid(ev.getCurrentText().toString())) {
                    passwordInputField.setMainState(validStateValue);
                } else {
                    passwordInputField.setMainState(invalidStateValue);
                }
            } else {
                passwordInputField.setMainState("default");
            }
            updateLoginButtonState();
        } else if (ev.isType("PDEInputField.action.didClearText")) {
            passwordInputField.setMainState("default");
            updateLoginButtonState();
        }
    }

    @Override
    protected void onPause() {
        // Unsubscribing stops the observer and the finally action from touching views after the
        // activity leaves the foreground.
        if (subscription != null) {
            subscription.unsubscribe();
        }

        if (isLoginTaskRunning()) {
            // A running lockout is cancelled here; its onCancelled callback re-evaluates the
            // button once the background work returns.
            disableLoginTask.cancel(true);
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears a locked or spinning state that a login interrupted by a pause may have left
        // behind.
        setFieldsEnabled(true);
        updateLoginButtonState();

        progressIcon.hide();
        // A logged-in user with any refresh type other than 0 keeps the form, with the stored
        // username filled in.
        if (loginController.isLoggedIn()) {
            // refresh type 0: continue to the main screen
            if (loginActivityHelper.getRefreshType() == 0) {
                loginActivityHelper.navigateToMain();
            } else {
                usernameInputField.setText(loginController.getUsername());
            }

        } else {
            usernameInputField.setEnabled(true);

            // refresh type 3: show the insufficient version dialog
            if (loginActivityHelper.getRefreshType() == 3) {
                InsufficientVersionDialog.show(this);
            }
        }
    }

    /**
     * Any height difference above 100 px between the root view and the content view triggers
     * scrollToBottom. Example: a root of 1920 and content of 1100 give 820, so the form scrolls; a
     * root of 1920 and content of 1850 give 70, so it does not.
     */
    static class KeyboardLayoutListener
      implements ViewTreeObserver.OnGlobalLayoutListener
    {
      final LoginActivity activity;
      final View view;

      KeyboardLayoutListener(LoginActivity loginActivity, View view)
      {
        this.activity = loginActivity;
        this.view = view;
      }

      public void onGlobalLayout()
      {
        int overlayHeight = view.getRootView().getHeight() - view.getHeight();
        if (overlayHeight > 100) {
          activity.scrollToBottom();
        }
      }
    }

    /**
     * Wraps the synchronous loginController.login call for Observable.defer. Success yields a
     * single true. Any exception is logged and turned into an error notification, so it reaches
     * LoginObserver.onError instead of escaping on the IO thread.
     */
    static class BlockingLogin
      implements Func0<Observable<Boolean>>
    {
      final LoginActivity activity;
      final String username;
      final String password;

      BlockingLogin(LoginActivity loginActivity, String username, String password)
      {
        this.activity = loginActivity;
        this.username = username;
        this.password = password;
      }

      public Observable<Boolean> call()
      {
        try
        {
          activity.loginController.login(username, password);
          return Observable.just(true);
        }
        catch (Exception exception)
        {
          Timber.e(exception, "exception during checkUserLogin %s", exception);
          return Observable.error(exception);
        }
      }
    }

    /**
     * onNext is ignored; only the terminal event matters. retryLogin is true for the internal
     * check pass, so its completion starts the second login instead of finishing.
     */
    static class LoginObserver
      implements Observer<Boolean>
    {
      final LoginActivity activity;
      final boolean retryLogin;

      LoginObserver(LoginActivity loginActivity, boolean retryLogin)
      {
        this.activity = loginActivity;
        this.retryLogin = retryLogin;
      }

      public void onCompleted()
      {
        activity.onLoginFinished(retryLogin);
      }

      public void onError(Throwable error)
      {
        activity.handleLoginError(error);
      }

      public void onNext(Boolean loggedIn) {}
    }

    /**
     * Finally action that updates the login button after login ends either way; it keeps a button
     * locked by the tar pit task disabled (the error and completion paths re-enable the fields).
     */
    static class UpdateLoginButtonAction
      implements Action0
    {
      final LoginActivity activity;

      UpdateLoginButtonAction(LoginActivity loginActivity)
      {
        this.activity = loginActivity;
      }

      public void call()
      {
        activity.updateLoginButtonState();
      }
    }
}
