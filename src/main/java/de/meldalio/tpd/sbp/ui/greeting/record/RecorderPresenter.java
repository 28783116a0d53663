/*
 * Updates the greeting recorder's controls from audio engine callbacks. onStateChanged maps each
 * AudioPlayerService.State to the recorder button's icon and enabled flag, then to which one of
 * the discard button, progress label and start-recording label is shown. setProgress writes the
 * elapsed time, formatted by FormatUtils, into the progress label. The four view fields are filled
 * by the generated ViewInjector, so injection must happen before the first callback and reset must
 * not run while callbacks can still arrive.
 */
package de.meldalio.tpd.sbp.ui.greeting.record;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.InjectView;
import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.vvm.audio.binding.PlayerStateListener;
import de.meldalio.tpd.vvm.audio.binding.ProgressListener;
import de.meldalio.tpd.vvm.audio.engine.AudioPlayerService;
import de.meldalio.tpd.vvm.commons.format.FormatUtils;
import de.meldalio.tpd.vvm.commons.utils.Views;

import timber.log.Timber;

public class RecorderPresenter implements PlayerStateListener, ProgressListener {

    @InjectView(R.id.startRecordingLabel)
    View startRecordingLabel;

    @InjectView(R.id.progressLabel)
    TextView progressLabel;

    @InjectView(R.id.record_new_button)
    View discardButton;

    @InjectView(R.id.record_recorder_button)
    ImageButton recorderButton;

    /**
     * Writes the text even when the label is hidden, so the last value stays in place until the
     * next RECORDING state shows it.
     */
    @Override
    public void setProgress(int miliseconds) {
        progressLabel.setText(FormatUtils.formatDuration(miliseconds));
    }

    @Override
    public void onStateChanged(AudioPlayerService.State state) {
        Timber.d("handlePlaybackStateChange " + state);
        // Button and label updates read only the state and touch disjoint views, so their order
        // does not matter.
        updateRecorderButtonForState(state);
        updateLabelVisibility(state);
    }

    /**
     * Only the icon and enabled flag reach the button here.
     */
    private void updateRecorderButton(int imageResourceId, int contentDescId, boolean isEnabled) {
        recorderButton.setImageResource(imageResourceId);
        recorderButton.setEnabled(isEnabled);
    }

    private void updateLabelVisibility(AudioPlayerService.State p_state) {
        final boolean showDiscardButton;
        final boolean showStartRecordingLabel;
        final boolean showProgressLabel;

        // Each branch, default included, assigns all three final flags, which definite assignment
        // requires before they are read below. For example, RECORDING leaves only the progress
        // label visible.
        switch (p_state) {
            case NOT_READY_TO_PLAY:
            case READY_TO_PLAY:
            case PLAYING:
            case PAUSED: {
                showStartRecordingLabel = false;
                showProgressLabel = false;
                showDiscardButton = true;
                break;
            }
            case NOT_READY_TO_RECORD:
            case READY_TO_RECORD: {
                showStartRecordingLabel = true;
                showProgressLabel = false;
                showDiscardButton = false;
                break;
            }
            case RECORDING: {
                showStartRecordingLabel = false;
                showProgressLabel = true;
                showDiscardButton = false;
                break;
            }
            // ERROR and RELEASED hide all three views, while the recorder button keeps whatever
            // icon it had.
            case ERROR:
            case RELEASED: {
                showStartRecordingLabel = false;
                showProgressLabel = false;
                showDiscardButton = false;
                break;
            }
            default: {
                showStartRecordingLabel = false;
                showProgressLabel = false;
                showDiscardButton = false;
                Timber.e("Unknown playback state in updateLabel: " + p_state);
                break;
            }
        }
        Views.setVisible(showDiscardButton, discardButton);
        Views.setVisible(showProgressLabel, progressLabel);
        Views.setVisible(showStartRecordingLabel, startRecordingLabel);
    }
    /**
     * The NOT_READY states show the same icon as their READY counterparts but disabled. PAUSED
     * offers play again, and PLAYING offers stop.
     */
    private void updateRecorderButtonForState(AudioPlayerService.State state) {
        switch (state) {
            case NOT_READY_TO_PLAY:
                updateRecorderButton(R.drawable.icon_play, R.string.action_play, false);
                break;
            case NOT_READY_TO_RECORD:
                updateRecorderButton(R.drawable.icon_record, R.string.action_record, false);
                break;
            case READY_TO_PLAY:
                updateRecorderButton(R.drawable.icon_play, R.string.action_play, true);
                break;
            case READY_TO_RECORD:
                updateRecorderButton(R.drawable.icon_record, R.string.action_record, true);
                break;
            case PLAYING:
                updateRecorderButton(R.drawable.icon_stop, R.string.action_stop, true);
                break;
            case PAUSED:
                updateRecorderButton(R.drawable.icon_play, R.string.action_play, true);
                break;
            case RECORDING:
                updateRecorderButton(R.drawable.icon_recording, R.string.action_stop, true);
                break;
            // No button change for ERROR or RELEASED, so its last icon and enabled flag remain.
            case ERROR:
                break;
            case RELEASED:
                break;
            default: {
                Timber.e("Unknown playback state in handlePlaybackStateChange " + state);
                break;
            }
        }
    }
}
