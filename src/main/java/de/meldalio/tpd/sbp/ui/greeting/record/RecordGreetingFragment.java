/*
 * Runs the screen for recording, replaying and submitting a full or name-only voicemail greeting.
 * The arguments or saved state give the greeting type, an optional existing greeting URI and its
 * active flag; onAttach injects the controllers and finds the MainFlow before anything else uses
 * them. onResume initializes the RecorderController, sets its durations, loads or prepares a
 * recording and subscribes the mic view, presenter and this fragment to it; onPause stops and
 * releases all of it. The toolbar's navigation either submits or just closes the flow, and tagged
 * dialogs report back through onDialogClick.
 */
package de.meldalio.tpd.sbp.ui.greeting.record;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.app.BaseFragment;
import de.meldalio.tpd.sbp.app.HasOwnToolbar;
import de.meldalio.tpd.sbp.app.MainFlow;
import de.meldalio.tpd.sbp.app.OnBackPressed;
import de.meldalio.tpd.sbp.controller.ToastHelper;
import de.meldalio.tpd.sbp.controller.VoicemailController;
import de.meldalio.tpd.sbp.greeting.GreetingType;
import de.meldalio.tpd.sbp.model.MessageType;
import de.meldalio.tpd.sbp.provider.VoicemailProvider;
import de.meldalio.tpd.sbp.ui.dialog.SbpDialogBuilder;
import de.meldalio.tpd.sbp.ui.dialog.StyledDialogFragment;
import de.meldalio.tpd.vvm.audio.binding.MicViewAdapter;
import de.meldalio.tpd.vvm.audio.binding.PlayerControllerSubscribeUtil;
import de.meldalio.tpd.vvm.audio.binding.PlayerEventListener;
import de.meldalio.tpd.vvm.audio.binding.PlayerStateListener;
import de.meldalio.tpd.vvm.audio.engine.AudioPlayerService;
import de.meldalio.tpd.vvm.audio.event.AudioPlayerEvent;
import de.meldalio.tpd.vvm.audio.output.AudioOutputConfig;
import de.meldalio.tpd.vvm.audio.output.AudioOutputManager;
import de.meldalio.tpd.vvm.audio.output.AudioOutputManager.AudioOutput;
import de.meldalio.tpd.vvm.audio.recorder.RecorderController;
import de.meldalio.tpd.vvm.audio.widget.FlatMicView;
import de.meldalio.tpd.vvm.audio.widget.WobblyView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.EnumSet;

import org.apache.commons.io.IOUtils;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

import static de.meldalio.tpd.sbp.greeting.GreetingType.FULL_GREETING;
import static de.meldalio.tpd.sbp.greeting.GreetingType.NAME_ONLY;
import static de.meldalio.tpd.vvm.audio.output.AudioOutputManager.AudioOutput.SPEAKER_EXTERNAL;
import static de.meldalio.tpd.vvm.audio.output.AudioOutputManager.AudioOutput.WIRED_HEADSET;

public final class RecordGreetingFragment extends BaseFragment
        implements HasOwnToolbar, OnBackPressed, StyledDialogFragment.OnDialogClickListener, PlayerEventListener, PlayerStateListener {

  /**
   * The arguments bundle and the saved instance state share these keys, so onCreate reads both the
   * same way.
   */
  private static final String ARGUMENT_KEY_GREETING_TYPE = "GREETING_TYPE";
  private static final String ARGUMENT_KEY_GREETING_URI = "GREETING_URI";
  private static final String ARGUMENT_KEY_GREETING_ACTIVE = "GREETING_ACTIVE";
  /**
   * Dialog tags: showDialog picks the texts by tag, and onDialogClick picks the reaction by the
   * same tag.
   */
  private static final String TAG_DIALOG_CANCEL_WITHOUT_SAVING_PROMPT = "DIALOG_CANCEL_WITHOUT_SAVING_PROMPT";
  private static final String TAG_EXCEPTION_DIALOG_INIT_RECORD_TARGET_FAILED = "EXCEPTION_DIALOG_INIT_RECORD_TARGET_FAILED";
  private static final String TAG_EXCEPTION_DIALOG_SAVE_GREETING_FAILED = "EXCEPTION_DIALOG_SAVE_GREETING_FAILED";
  private static final float SPEED_OF_WOBBLY = 0.05f;

  /**
   * RecordGreetingFragment_MembersInjector sets these from onAttach, so they must stay
   * package-private and are null before onAttach.
   */
  VoicemailController voicemailController;
  AudioOutputManager audioOutputManager;
  RecorderController recorderController;
  ContentResolver contentResolver;

  /**
   * The view injector fills these in onViewCreated, which is why they are package-private.
   */
  Toolbar toolbar;
  WobblyView wobblyView;
  /**
   * A second ButterKnife.inject call in onViewCreated binds this to the same root view, and
   * onResume passes it to the player subscription.
   */
  private RecorderPresenter recorderPresenter;
  FlatMicView micView;
  ImageButton recorderButton;

  private Uri greetingUri;
  private GreetingType greetingType;
  private MainFlow mainFlow;
  /**
   * Can only be true while greetingUri is non-null; onCreate forces it false otherwise, and
   * discardRecording resets both together.
   */
  private boolean greetingActive;

  private MicViewAdapter micViewAdapter;
  /**
   * Holds the recorder subscription made in each onResume; onPause calls clear, which unsubscribes
   * but leaves the composite usable for the next resume.
   */
  private final CompositeSubscription subscriptions2 = new CompositeSubscription();

  public static Bundle createArguments(GreetingType type, Uri greetingUri, boolean greetingActive) {
    // The capacity of 3 matches the three keys putArguments can store.
    Bundle args = new Bundle(3);
    putArguments(args, type, greetingUri, greetingActive);
    return args;
  }

  public static void putArguments(Bundle args, GreetingType type, Uri greetingUri, boolean greetingActive) {
    args.putSerializable(ARGUMENT_KEY_GREETING_TYPE, type);

    // Without a URI neither key is written, so onCreate reads a null URI and the boolean default
    // false, and the screen starts a new recording.
    if (greetingUri != null) {
      args.putParcelable(ARGUMENT_KEY_GREETING_URI, greetingUri);
      args.putBoolean(ARGUMENT_KEY_GREETING_ACTIVE, greetingActive);
    }
  }

  /**
   * An unknown tag gets a dialog with no title, message or buttons set here. The fragment is set
   * as target so the dialog can report clicks back to its onDialogClick.
   */
  public static void showDialog(FragmentActivity activity, String tag, RecordGreetingFragment fragment) {
    SbpDialogBuilder builder = SbpDialogBuilder.create(activity);

    if (TAG_DIALOG_CANCEL_WITHOUT_SAVING_PROMPT.equals(tag)) {
      builder.setTitle(R.string.recordGreeting_cancellation_question_title);
      builder.setMessage(R.string.recordGreeting_cancellation_question_message);
      builder.setPositiveButton(R.string.recordGreeting_cancellation_question_yes);
      builder.setNegativeButton(R.string.common_no);
    } else if (TAG_EXCEPTION_DIALOG_INIT_RECORD_TARGET_FAILED.equals(tag)) {
      builder.setTitle(R.string.record_greeting_exception_title);
      builder.setMessage(R.string.record_greeting_exception_cannot_init_recorder_message);
      builder.setNeutralButton(R.string.common_ok);
    } else if (TAG_EXCEPTION_DIALOG_SAVE_GREETING_FAILED.equals(tag)) {
      builder.setTitle(R.string.record_greeting_exception_title);
      builder.setMessage(R.string.record_greeting_exception_cannot_save_greeting_message);
      builder.setNeutralButton(R.string.common_cancel);
    }

    builder.setTag(tag);
    builder.setTargetFragment(fragment);
    builder.show(activity);
  }

  private void updateToolbar() {
    // True when the recorder is not in record mode and no active existing greeting was given.
    final boolean noRecordedGreetingGiven = !recorderController.isRecordMode() && !greetingActive;

    // In this state the navigation button submits the greeting; in the other state it only closes
    // the flow without saving.
    if (noRecordedGreetingGiven) {
      toolbar.setNavigationIcon(R.drawable.ic_record_greeting_new);
      toolbar.setTitle(R.string.record_greeting_title_new_recording);
      toolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          submitGreeting();
        }
      });
    } else {
      toolbar.setNavigationIcon(R.drawable.ic_record_greeting_send);
      // Any type other than FULL_GREETING shows the name-only title; onCreate lets only these two
      // types through.
      int title = greetingType == FULL_GREETING ? R.string.greeting_type_full : R.string.greeting_type_name;
      toolbar.setTitle(title);
      toolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          closeFlow();
        }
      });
    }
  }

  /**
   * Leaves the screen through MainFlow's back handling, whether or not anything was saved.
   */
  final void closeFlow() {
    mainFlow.handleBackPress();
  }

  /**
   * Copies recorded greeting from recorder file dir into {@link ContentProvider}.
   *
   * @return {@link Uri} of the copied recording.
   */
  private Uri saveGreeting() {
    MessageType messageType = GreetingType.toMessageType(greetingType);
    ContentValues contentValues = new ContentValues();
    // The new provider row is filed under the Greetings folder with the message-type code of the
    // greeting type, and insert returns the row URI used for the file write below.
    contentValues.put("folder", "Greetings");
    contentValues.put("type", messageType.getCode());
    Uri resultUri = contentResolver.insert(VoicemailProvider.BASE_URI, contentValues);

    // resultUri is null here, so after the save-failure dialog the method returns null.
    if (resultUri == null) {
      Timber.w("Saving greeting to content provider failed.");
      showDialog(getActivity(), TAG_EXCEPTION_DIALOG_SAVE_GREETING_FAILED, this);
    } else {
      try {
        // Opens the row's file for writing and copies the local recording file into it.
        ParcelFileDescriptor file = contentResolver.openFileDescriptor(resultUri, "w");
        OutputStream outputStream = new FileOutputStream(file.getFileDescriptor());
        InputStream inputStream = new FileInputStream(recorderController.getRecordingFile());
        IOUtils.copy(inputStream, outputStream);
        inputStream.close();
        outputStream.close();
      } catch (IOException ex) {
        Timber.e(ex, "Greeting could not be stored");
        // The half-written row is removed so no empty greeting stays in the provider, and null
        // tells submitGreeting to skip the upload.
        contentResolver.delete(resultUri, null, null);
        showDialog(getActivity(), TAG_EXCEPTION_DIALOG_SAVE_GREETING_FAILED, this);
        return null;
      }

      // The local recording file is deleted only after a successful copy.
      recorderController.deleteRecordingFile();
    }

    return resultUri;
  }

  /**
   * Used as the recorder's minimum duration in milliseconds: NAME_ONLY gives 1000 (1 s), while
   * FULL_GREETING and any other type give 3000 (3 s).
   */
  private int getSilenceTimeout() {
    switch (greetingType) {
      case NAME_ONLY:
        return 1000;
      case FULL_GREETING:
      default:
        return 3000;
    }
  }

  /**
   * Both supported types get 30 seconds, converted to 30 * 1000L = 30000 ms for
   * setRecordingDuration; any other type would get 0.
   */
  private int getMaxRecordTime() {
    int maxLengthInSeconds = 30;
    switch (greetingType) {
      case NAME_ONLY:
      case FULL_GREETING:
        break;
      default:
        maxLengthInSeconds = 0;
        break;
    }

    Timber.d("MaxRecordTime: " + maxLengthInSeconds + " seconds ");
    return (int) (maxLengthInSeconds * 1000L);
  }

  private void discardRecording() {
    // Dropping the URI and the active flag makes hasGreeting false, so a later submit saves the
    // new recording instead of activating the old greeting. The toolbar is then recomputed from
    // the new state.
    greetingActive = false;
    greetingUri = null;
    recorderController.prepareNewRecording();
    updateToolbar();
  }

  /**
   * stopPlayback, stopRecordingAnimation and disableRecorderButton all send the same middle-button
   * click to the controller. They differ only in also stopping the mic animation or disabling the
   * button.
   */
  private void stopPlayback() {
    recorderController.onMiddleButtonClicked();
  }

  private void stopRecordingAnimation() {
    recorderController.onMiddleButtonClicked();
    micView.stopAnimation();
  }

  private void disableRecorderButton() {
    recorderButton.setEnabled(false);
    recorderController.onMiddleButtonClicked();
  }

  private boolean hasGreeting() {
    return greetingUri != null;
  }

  /**
   * Called by the recorder button's debounced click. While playing or recording it only sends the
   * middle-button click; in record mode it also disables the button; otherwise it also stops the
   * mic animation.
   */
  void toggleRecording() {
    if (recorderController.isPlaying() || recorderController.isRecording()) {
      stopPlayback();
    } else if (recorderController.isRecordMode()) {
      disableRecorderButton();
    } else {
      stopRecordingAnimation();
    }
  }

  /**
   * A player state change can change record mode, so the toolbar is recomputed.
   */
  @Override
  public void onStateChanged(AudioPlayerService.State state) {
    updateToolbar();
  }

  @Override
  public void onEvent(AudioPlayerEvent event) {
    Timber.d("VoicemailPlayerEvent: " + event);
    switch (event) {
      // A too-short recording only shows a toast, while a service error shows the init-failure
      // dialog, whose click closes the flow.
      case RECORDING_ABORTED_TOO_SHORT:
        ToastHelper.showToast(getActivity(), R.string.recording_aborted_to_short);
        break;
      case AUDIO_SERVICE_ERROR:
        showDialog(getActivity(), TAG_EXCEPTION_DIALOG_INIT_RECORD_TARGET_FAILED, this);
        break;
      default:
        break;
    }
  }

  @Override
  public void onDialogClick(String tag, DialogInterface dialog, int button, Bundle extras) {
    // The cancel prompt closes only on the positive button, and the init-failure dialog closes on
    // any button. The save-failure dialog leaves the screen as it is.
    if (TAG_DIALOG_CANCEL_WITHOUT_SAVING_PROMPT.equals(tag) && button == DialogInterface.BUTTON_POSITIVE) {
      closeFlow();
    } else if (TAG_EXCEPTION_DIALOG_INIT_RECORD_TARGET_FAILED.equals(tag)) {
      closeFlow();
    }
  }

  /**
   * An existing greeting is activated; otherwise the recording is saved and uploaded. saveGreeting
   * returns null when saving failed (it has shown the error), then nothing is uploaded. An activated
   * or uploaded greeting starts a Greetings sync at once. The flow closes in every case.
   */
  void submitGreeting() {
    // An existing greeting URI takes precedence over any new recording.
    if (hasGreeting()) {
      voicemailController.activateGreeting(getActivity(), greetingUri, true);
    } else {
      Uri savedGreeting = saveGreeting();
      if (savedGreeting != null) {
        voicemailController.uploadGreeting(getActivity(), savedGreeting, true);
      }
    }

    // Runs even when saving failed, after the error dialog was requested.
    closeFlow();
  }

  void recordNew() {
    discardRecording();
  }

  @Override
  public boolean handleBackPress() {
    // A completed recording would be lost, so the user is asked first, and the positive answer
    // closes the flow via onDialogClick. Returning true marks the back press as handled in both
    // branches.
    if (recorderController.isRecordingCompleted()) {
      showDialog(getActivity(), TAG_DIALOG_CANCEL_WITHOUT_SAVING_PROMPT, this);
    } else {
      closeFlow();
    }
    return true;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Injection happens here so that onCreate and onResume find the controllers set.
    SbpInjector.from(activity).appComponent().inject(this);
    mainFlow = MainFlow.from(activity);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    // The type always comes from the arguments, even on restore, because onSaveInstanceState does
    // not store it.
    greetingType = (GreetingType) arguments.getSerializable(ARGUMENT_KEY_GREETING_TYPE);

    boolean isGreetingActive;
    // A fresh start reads the URI and flag from the arguments, and a restore reads them from the
    // saved state, so a greeting discarded before rotation stays discarded.
    if (savedInstanceState == null) {
      greetingUri = arguments.getParcelable(ARGUMENT_KEY_GREETING_URI);
      isGreetingActive = arguments.getBoolean(ARGUMENT_KEY_GREETING_ACTIVE);
    } else {
      greetingUri = savedInstanceState.getParcelable(ARGUMENT_KEY_GREETING_URI);
      isGreetingActive = savedInstanceState.getBoolean(ARGUMENT_KEY_GREETING_ACTIVE);
    }

    greetingActive = hasGreeting() && isGreetingActive;

    // A null or unsupported type throws, so the other methods only ever see FULL_GREETING or
    // NAME_ONLY.
    final boolean validGreetingTypeGiven = greetingType == FULL_GREETING || greetingType == NAME_ONLY;
    if (validGreetingTypeGiven) {
      Timber.d("Starting RecordGreeting in mode: " + greetingType);
    } else {
      throw new IllegalArgumentException("Unsupported GreetingType: " + greetingType);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_record_greeting, container, false);
  }

  @Override
  public void onPause() {
    // The subscriptions are detached before the recorder is stopped and released. Because release
    // runs on every pause, each resume starts again from initialize.
    subscriptions2.clear();
    audioOutputManager.releaseUnlessConfigChange(getActivity());
    recorderController.stopRecording(true);
    recorderController.release(getActivity());
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Durations and the recording source are set only when initialize reports success; for
    // example, NAME_ONLY gets a minimum of 1000 ms and a maximum of 30000 ms.
    if (recorderController.initialize()) {
      recorderController.setMinDuration(getSilenceTimeout());
      recorderController.setRecordingDuration(getMaxRecordTime());
      // With a URI the existing greeting is loaded for playback; without one an empty recording is
      // prepared.
      if (hasGreeting()) {
        recorderController.loadRecording(greetingUri);
      } else {
        recorderController.prepareNewRecording();
      }
    }

    // Audio output is limited to the external speaker and a wired headset.
    EnumSet<AudioOutput> outputs = EnumSet.of(SPEAKER_EXTERNAL, WIRED_HEADSET);
    audioOutputManager.initializeWithActivity(getActivity(), new AudioOutputConfig(outputs));

    subscriptions2.add(
            PlayerControllerSubscribeUtil.subscribe(recorderController, micViewAdapter, recorderPresenter, this)
    );
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Both values are saved under the argument keys so that onCreate's restore branch finds them.
    outState.putParcelable(ARGUMENT_KEY_GREETING_URI, greetingUri);
    outState.putBoolean(ARGUMENT_KEY_GREETING_ACTIVE, greetingActive);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Must run before the lines below, which use micView, wobblyView and recorderButton.
    ButterKnife.inject(this, view);

    micViewAdapter = new MicViewAdapter(micView);
    micViewAdapter.setController(recorderController);
    recorderPresenter = new RecorderPresenter();
    ButterKnife.inject(recorderPresenter, view);

    wobblyView.setSpeed(SPEED_OF_WOBBLY);
    // Both widgets read their level from the recorder controller.
    micView.setVolumeMeter(recorderController);
    wobblyView.setVolumeMeter(recorderController);

    updateToolbar();

    // Press and release drive the recorder directly. When the controller returns false, the event
    // falls through to the view's own handling, including the click listener that calls
    // toggleRecording; returning true consumes the event.
    View.OnTouchListener recordKeyPressListener = new View.OnTouchListener() {

      @Override
      public boolean onTouch(View v, MotionEvent event) {
        boolean result = false;

        Timber.v("recorderButton onTouch " + event);

        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
            Timber.d("recorderButton onTouch ACTION_DOWN");
            result = recorderController.onMiddleButtonPressed();
            break;

          case MotionEvent.ACTION_UP:
            Timber.d("recorderButton onTouch ACTION_UP");
            result = recorderController.onMiddleButtonReleased();
            break;

          // Move events and any other action return false and so are left to the view.
          default:
          case MotionEvent.ACTION_MOVE:
            break;
        }

        return result;
      }
    };
    recorderButton.setOnTouchListener(recordKeyPressListener);
  }
}
