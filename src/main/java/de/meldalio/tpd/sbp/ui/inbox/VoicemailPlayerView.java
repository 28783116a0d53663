/*
 * Hosts a voicemail player. After inflation it binds its child views, receives its collaborators
 * from the app's dependency component, and routes button clicks and seek-bar moves to
 * playerController and the other controllers. Two helper controllers drive the display: one for
 * play state and progress, one for the audio output icons. An AND gate over window attachment and
 * setPlayerShown decides when both controllers are subscribed to player and output changes, and
 * the subscriptions are dropped when the gate turns false. setVoicemail must come after inflation,
 * and the action handlers need the hosting context to be a FragmentActivity.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.controller.MessageActionController;
import de.meldalio.tpd.sbp.controller.MessagesMenuHelper;
import de.meldalio.tpd.sbp.model.MessageType;
import de.meldalio.tpd.sbp.model.Voicemail;
import de.meldalio.tpd.sbp.util.DeviceUtils;
import de.meldalio.tpd.vvm.audio.binding.PlayerControllerSubscribeUtil;
import de.meldalio.tpd.vvm.audio.binding.PlayerUiControllable;
import de.meldalio.tpd.vvm.audio.output.AudioOutputManager;
import de.meldalio.tpd.vvm.audio.output.AudioOutputManager.AudioOutput;
import de.meldalio.tpd.vvm.commons.gates.AndGate;
import de.meldalio.tpd.vvm.commons.gates.ChangeObserver;
import de.meldalio.tpd.vvm.commons.gates.SettableInput;
import de.meldalio.tpd.vvm.commons.utils.Views;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * View class facilitating the playback of audio messages, such as voice messages. This view is
 * self-contained and can be placed directly onto a layout of the hosting screen.
 */
public final class VoicemailPlayerView extends LinearLayout {

    /**
     * Fields without a private modifier are written by the view and dependency binders in this
     * package, so they must stay package-visible.
     */
    SeekBar seekBar;

    View callButton;

    ImageView callIcon;

    View contactButton;

    View outputButtonWrapper;

    View contactButtonWrapper;

    TextView mEmptyCallInfo;

    InboxAudioOutputHelper outputHelper;

    AudioOutputManager audioOutputManager;

    MessageActionController messageActionController;

    MessagesMenuHelper messagesMenuHelper;

    MessagesPlayerController playerController;

    private Voicemail voicemail;

    /**
     * Set in setVoicemail and read by SimplePlayerViewController.setPlayVisible, which keeps play
     * disabled for messages of other types.
     */
    boolean isVoicemail;

    /**
     * These feed the AndGate built in onFinishInflate. attachedInput follows window attachment,
     * and playerShownInput follows setPlayerShown.
     */
    private final SettableInput attachedInput = new SettableInput();
    private final SettableInput playerShownInput = new SettableInput();


    public VoicemailPlayerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Delegates the play/pause toggle to playerController; this view keeps no playback state
     * itself.
     */
    void onPlayButtonClicked()
    {
        playerController.onPlayPauseClicked();
    }

    /**
     * Needs a non-null voicemail and the views bound by onFinishInflate. Non-voicemail types hide
     * the seek bar and show mEmptyCallInfo instead. Without a sender, both the call and contact
     * buttons are disabled. Phones show the output button wrapper, and tablets show the contact
     * wrapper.
     */
    public void setVoicemail(Voicemail voicemail)
    {
        this.voicemail = voicemail;
        this.isVoicemail = voicemail.isType(MessageType.VOICEMAIL);

        seekBar.setVisibility(isVoicemail ? View.VISIBLE : View.GONE);
        mEmptyCallInfo.setVisibility(isVoicemail ? View.GONE : View.VISIBLE);

        callButton.setEnabled(voicemail.hasSender());
        contactButton.setEnabled(voicemail.hasSender());

        Views.setVisibleOrGone(DeviceUtils.isPhone(), outputButtonWrapper);
        Views.setVisibleOrGone(DeviceUtils.isTablet(), contactButtonWrapper);
    }

    void onCallBackClicked()
    {
        // The cast requires the view's context to be a FragmentActivity; any other context throws
        // ClassCastException. voicemail stays null until setVoicemail runs.
        messageActionController.reply((FragmentActivity) getContext(),
                voicemail);
    }

    void onChangeOutputClicked()
    {
        outputHelper.toggleSpeaker();
    }

    void onContactClicked()
    {
        messagesMenuHelper.performAction((FragmentActivity)
                        getContext(),
                R.id.vvm_action_contact_open,
                voicemail);
    }

    void onMoreClicked()
    {
        VoicemailContextMenu.show((FragmentActivity)
                getContext(), voicemail);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        attachedInput.setValue(true);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // Cleared before super, so the subscriptions are dropped while the view is still attached.
        attachedInput.setValue(false);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();

        // In layout editor previews isInEditMode is true, and the method returns before binding
        // views or injecting dependencies.
        if (isInEditMode())
        {
            return;
        }

        // View binding comes first because the seek-bar listener below and the
        // SimplePlayerViewController constructor both dereference seekBar.
        ButterKnife.inject(this);
        SbpInjector.from(getContext()).appComponent().inject(this);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                playerController.updateSeekPosition(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
                playerController.startSeeking(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                playerController.stopSeeking(seekBar);
            }
        });

        // A SeekBar keeps one listener, so this constructor replaces the listener set just above.
        // Both forward the same three calls to playerController.
        final SimplePlayerViewController simpleController = new SimplePlayerViewController(this);
        final AudioOutputViewController outputController = new AudioOutputViewController(this);
        // Each controller's views are looked up under this view.
        ButterKnife.inject(simpleController, this);
        ButterKnife.inject(outputController, this);

        new AndGate(attachedInput, playerShownInput).addObserver(new ChangeObserver()
        {
            private final CompositeSubscription subscriptions = new CompositeSubscription();

            // The parameter carries the gate's output for both inputs, not attachment alone.
            @Override
            public void onChanged(boolean attached)
            {
                if (attached)
                {
                    // Both subscriptions go into one CompositeSubscription so a single clear()
                    // drops them. clear() leaves the composite reusable for the next true change.
                    subscriptions.add(
                            PlayerControllerSubscribeUtil.subscribe(playerController,
                                    simpleController));
                    subscriptions.add(audioOutputManager.getOutputChanges()
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<AudioOutput>()
                            {
                                @Override
                                public void call(final AudioOutput output)
                                {
                                    outputController.updateOutput(output);
                                }
                            }));

                }
                else
                {
                    subscriptions.clear();
                }
            }
        });
    }

    /**
     * Sets whether the player is shown. The player controls are bound to the player only while
     * the player is shown and the view is attached to a window.
     *
     * @param playerShown True if the player is shown
     */
    public void setPlayerShown(boolean playerShown)
    {
        playerShownInput.setValue(playerShown);
    }

    @Override
    public String toString()
    {
        return super.toString();
    }

    /**
     * Adapts the player callbacks to the play button, the play and pause icons and the shared seek
     * bar. Its fields are bound by its own binder after construction.
     */
    public static final class SimplePlayerViewController implements PlayerUiControllable
    {

        View playButton;

        ImageView playIcon;

        ImageView pauseIcon;

        final VoicemailPlayerView view;

        public SimplePlayerViewController(final VoicemailPlayerView view)
        {
            super();
            this.view = view;
            view.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
            {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
                {
                    view.playerController.updateSeekPosition(seekBar, progress, fromUser);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar)
                {
                    view.playerController.startSeeking(seekBar);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar)
                {
                    view.playerController.stopSeeking(seekBar);
                }
            });
        }

        @Override
        public void setProgress(int progress)
        {
            view.seekBar.setProgress(progress);
        }

        /**
         * Example: for a non-voicemail message, setPlayVisible(true) still leaves playButton
         * disabled.
         */
        @Override
        public void setPlayVisible(boolean enabled)
        {
            // Only voicemail messages can be played back
            if (view.isVoicemail)
            {
                playButton.setEnabled(enabled);
            }
            else
            {
                playButton.setEnabled(false);
            }
        }

        @Override
        public void setDuration(int maxProgress)
        {
            view.seekBar.setMax(maxProgress);
        }

        /**
         * playing true shows the pause icon and hides the play icon, and false does the reverse,
         * so exactly one of the two is visible.
         */
        @Override
        public void setPauseVisible(final boolean playing)
        {
            if (playing)
            {
                Views.setGone(playIcon);
                Views.setVisible(pauseIcon);
            }
            else
            {
                Views.setVisible(playIcon);
                Views.setGone(pauseIcon);
            }
        }
    }

    /**
     * Shows the icon that matches the current audio output and enables the output button only
     * where switching can apply.
     */
    static final class AudioOutputViewController
    {
        ImageView mOutputOnIcon;

        ImageView mOutputOffIcon;

        ImageView mOutputBluetoothIcon;

        ImageView mOutputHeadphonesIcon;

        View mOutputButton;

        final VoicemailPlayerView view;

        AudioOutputViewController(final VoicemailPlayerView view) {this.view = view;}

        /**
         * The icon is visible when selected equals showFor and gone otherwise, so a null output
         * hides every icon.
         */
        private void showIfSelected(final View view, final AudioOutput showFor,
                final AudioOutput selected)
        {
            Views.setVisibleOrGone(selected == showFor, view);
        }

        public void updateOutput(final AudioOutput output)
        {
            showIfSelected(mOutputOnIcon, AudioOutput.SPEAKER_INTERNAL, output);
            showIfSelected(mOutputOffIcon, AudioOutput.SPEAKER_EXTERNAL, output);
            showIfSelected(mOutputBluetoothIcon, AudioOutput.BLUETOOTH_HEADSET, output);
            showIfSelected(mOutputHeadphonesIcon, AudioOutput.WIRED_HEADSET, output);

            // Example: WIRED_HEADSET shows only the headphones icon and disables the button.
            // SPEAKER_INTERNAL shows mOutputOnIcon and enables the button unless
            // audioOutputManager reports a single output.
            boolean enable = (output != AudioOutput.WIRED_HEADSET)
                    && !view.audioOutputManager.hasSingleOutput();
            mOutputButton.setEnabled(enable);
        }
    }
}
