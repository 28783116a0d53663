/*
 * Records mono 16-bit PCM at 8000 Hz from the microphone into a WAV file, driven by a small state
 * machine. Most public calls are forwarded to the current state object. A state reports what
 * happened through handleEvent, which picks the next state and notifies the listener. The expected
 * order is setTargetFile, then startRecording, then stop or release. After stop the engine is back
 * in its first state and needs a new target before it can record again. Audio is read on a
 * separate thread that writes the file and feeds the shared time and volume meters.
 */
package de.meldalio.tpd.vvm.audio.recorder.wav;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;

import de.meldalio.tpd.vvm.audio.Audio;
import de.meldalio.tpd.vvm.audio.engine.AudioRecordingEngineListener;
import de.meldalio.tpd.vvm.audio.engine.IAudioRecordingEngine;
import de.meldalio.tpd.vvm.audio.util.TimeMeter;

import java.io.File;
import java.io.IOException;

public class WavRecordingEngine implements IAudioRecordingEngine {

    /**
     * One instance of each state is created up front and reused, so isRecording can compare state
     * against recordingState with equals.
     */
    protected WavRecordingEngine.InitialState initialState = new WavRecordingEngine.InitialState(this);
    protected WavRecordingEngine.NotReadyState notReadyState = new WavRecordingEngine.NotReadyState(this);
    protected WavRecordingEngine.ReadyState readyState = new WavRecordingEngine.ReadyState(this);
    protected WavRecordingEngine.RecordingState recordingState = new WavRecordingEngine.RecordingState(this);

    /**
     * Typed as InitialState because every state extends it and overrides only the calls it handles
     * differently.
     */
    protected WavRecordingEngine.InitialState state;

    private AudioRecordingEngineListener listener;

    protected AudioRecord audioRecord;
    /**
     * Shared with the state classes and the recording thread: setUpRecorder sets bufferSize and
     * audioFormat, and setTargetFile sets targetFile and maxDuration.
     */
    int bufferSize;
    WavAudioFormat audioFormat;
    Uri targetFile;
    int maxDuration;
    WavRecordingEngine.AudioRecordingTask recordingTask;
    /**
     * The recording thread updates both meters, and getRecordingPosition and getVolume read them
     * on the caller's thread.
     */
    final TimeMeter timeMeter = new TimeMeter();
    final BufferVolumeMeter volumeMeter = new BufferVolumeMeter();

    public WavRecordingEngine(AudioRecordingEngineListener listener) {
        this.listener = listener;
        setUpRecorder();
        enterInitialState();
    }

    private void notifyListener(AudioRecordingEngineListener.AudioRecordingEngineState state) {
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    /**
     * Events usually come from state methods on the caller's thread, but ERROR can also come from
     * the recording thread's run(). Listener callbacks and release() may then run on that thread.
     */
    private void handleEvent(WavRecordingEngine.Event event) {
        Audio.logInfo("Event: " + event.name());
        switch (event) {
            case INITIALIZE:
                // NotReadyState.initialize raises INITIALIZE, so setTargetFile moves through
                // NotReadyState into ReadyState within one call. The listener sees
                // NOT_READY_TO_RECORD and then READY_TO_RECORD.
                enterReadyState();
                break;
            case RECORD:
                enterRecordingState();
                break;
            case INITIALIZE_FAILED:
            // Failures are reported before release() runs, so the listener sees ERROR and then
            // RELEASED. The failed state is left first, so release() does not repeat its steps.
            case ERROR: {
                notifyListener(AudioRecordingEngineListener.AudioRecordingEngineState.ERROR);
                state = initialState;
                release();
                break;
            }
            case STOP: {
                // Returns to the first state, so setTargetFile must be called again before the
                // next recording. onRecordingComplete comes after the NOT_READY_TO_RECORD
                // notification.
                enterInitialState();
                listener.onRecordingComplete();
                break;
            }
            case SET_TARGET_FILE: {
                enterNotReadyState();
                break;
            }
            case RELEASE: {
                // The state has already released the AudioRecord; this only notifies and leaves
                // state unchanged.
                notifyListener(AudioRecordingEngineListener.AudioRecordingEngineState.RELEASED);
                break;
            }
            default:
                Audio.logError("Unhandled event: " + event.name());
                enterNotReadyState();
                break;
        }
    }

    private void enterInitialState() {
        Audio.logInfo("-> InitialState");
        // state is assigned before initialize runs, because initialize can trigger a further
        // transition that would otherwise be overwritten.
        state = initialState;
        notifyListener(AudioRecordingEngineListener.AudioRecordingEngineState.NOT_READY_TO_RECORD);
        state.initialize();
        Audio.logInfo("Call setRecordingTarget() to transition to next state");
    }

    private void enterNotReadyState() {
        Audio.logInfo("-> NotReadyState");
        state = notReadyState;
        notifyListener(AudioRecordingEngineListener.AudioRecordingEngineState.NOT_READY_TO_RECORD);
        state.initialize();
    }

    private void enterReadyState() {
        Audio.logInfo("-> ReadyState");
        state = readyState;
        notifyListener(AudioRecordingEngineListener.AudioRecordingEngineState.READY_TO_RECORD);
        state.initialize();
    }

    private void enterRecordingState() {
        Audio.logInfo("-> RecordingState");
        state = recordingState;
        notifyListener(AudioRecordingEngineListener.AudioRecordingEngineState.RECORDING);
        state.initialize();
    }

    protected void setUpRecorder() {
        int sampleRate = 8000;
        int channelConfig = AudioFormat.CHANNEL_IN_MONO;
        int encoding = AudioFormat.ENCODING_PCM_16BIT;
        // getMinBufferSize returns a negative error code for an unsupported configuration, and
        // then no recorder or format is created.
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, encoding);
        if (bufferSize > 0) {
            audioFormat = new WavAudioFormat(WavAudioFormat.Encoding.PCM_SIGNED, 1, sampleRate, 16);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, encoding, bufferSize);

            // Construction can succeed while the device fails to initialize; such a recorder is
            // released at once.
            boolean isInitialized = AudioRecord.STATE_INITIALIZED == audioRecord.getState();
            if (!isInitialized) {
                audioRecord.release();
            }
        }
    }

    @Override
    public void setTargetFile(Uri uri, int maxDurationMillis) {
        state.setTargetFile(uri, maxDurationMillis);
    }

    @Override
    public void release() {
        state.release();
    }

    @Override
    public void stop() {
        state.stop();
    }

    @Override
    public void startRecording() {
        state.startRecording();
    }

    @Override
    public boolean isRecording() {
        return state.equals(recordingState);
    }

    @Override
    public int getRecordingPosition() {
        int elapsed = timeMeter.getElapsed();
        // Stops automatically once the maximum duration is reached.
        if (isRecording() && elapsed >= maxDuration) {
            state.stop();
        }
        return elapsed;
    }

    @Override
    public float getVolume() {
        // Before the first recording this is 0. After a read loop ends normally the task resets
        // the meter, so it is 0 again.
        return recordingTask != null ? volumeMeter.getPeak() : 0;
    }

    static enum Event {
        INITIALIZE,
        INITIALIZE_FAILED,
        RECORD,
        STOP,
        SET_TARGET_FILE,
        ERROR,
        RELEASE
    }

    /**
     * Transient state: initialize immediately raises INITIALIZE to reach ReadyState. An
     * IllegalArgumentException or IllegalStateException on the way becomes INITIALIZE_FAILED,
     * which reports ERROR and releases.
     */
    protected static class NotReadyState extends WavRecordingEngine.InitialState {
        final WavRecordingEngine engine;

        NotReadyState(WavRecordingEngine engine) {
            super(engine);
            this.engine = engine;
        }

        @Override
        public void initialize() {
            Audio.logInfo("" + this.getStateName() + ": initialize()");

            try {
                this.engine.handleEvent(WavRecordingEngine.Event.INITIALIZE);
            } catch (IllegalArgumentException | IllegalStateException e) {
                this.engine.handleEvent(WavRecordingEngine.Event.INITIALIZE_FAILED);
            }

        }
    }

    protected static class ReadyState extends WavRecordingEngine.InitialState {
        final WavRecordingEngine engine;

        ReadyState(WavRecordingEngine engine) {
            super(engine);
            this.engine = engine;
        }

        @Override
        public void initialize() {
            Audio.logInfo("" + this.getStateName() + ": initialize()");
        }

        @Override
        public void startRecording() {
            Audio.logInfo("" + this.getStateName() + ": record()");

            try {
                // The thread is started before RECORD, so the listener hears RECORDING only once
                // the task exists. Any runtime failure while creating or starting it reports
                // ERROR, which releases the recorder.
                this.engine.recordingTask = new WavRecordingEngine.AudioRecordingTask(this.engine, this.engine.audioFormat, this.engine.bufferSize, this.engine.targetFile.getPath());
                this.engine.recordingTask.start();
                this.engine.handleEvent(WavRecordingEngine.Event.RECORD);
            } catch (RuntimeException e) {
                this.engine.handleEvent(WavRecordingEngine.Event.ERROR);
            }

        }
    }

    protected static class RecordingState extends WavRecordingEngine.InitialState {
        final WavRecordingEngine engine;

        RecordingState(WavRecordingEngine engine) {
            super(engine);
            this.engine = engine;
        }

        @Override
        public void setTargetFile(Uri uri, int maxDuration) {
            Audio.logInfo("" + this.getStateName() + ": setRecording()");
        }

        @Override
        public void initialize() {
            Audio.logInfo("" + this.getStateName() + ": initialize()");
        }

        @Override
        public void release() {
            Audio.logInfo("" + this.getStateName() + ": release()");

            try {
                // Capture stops and the thread is joined, so the WAV file is closed before the
                // recorder is released and RELEASED is reported.
                this.engine.audioRecord.stop();
                this.engine.recordingTask.requestStop();
                this.engine.recordingTask.join();
                this.engine.audioRecord.release();
                this.engine.handleEvent(WavRecordingEngine.Event.RELEASE);
            } catch (IllegalStateException | InterruptedException e) {
                // An IllegalStateException from AudioRecord.stop or an interrupted join reports
                // ERROR. Other runtime failures go through INITIALIZE_FAILED, which handleEvent
                // treats the same way.
                this.engine.handleEvent(WavRecordingEngine.Event.ERROR);
            } catch (RuntimeException e) {
                this.engine.handleEvent(WavRecordingEngine.Event.INITIALIZE_FAILED);
            }

        }

        @Override
        public void stop() {
            Audio.logInfo("" + this.getStateName() + ": stop()");

            try {
                // The recorder is stopped and the flag set before join, so the read loop can end.
                // join returns only after the task has closed the WAV file, so onRecordingComplete
                // follows the file's close.
                this.engine.audioRecord.stop();
                this.engine.recordingTask.requestStop();
                this.engine.recordingTask.join();
                this.engine.handleEvent(WavRecordingEngine.Event.STOP);
            } catch (IllegalStateException | InterruptedException e) {
                this.engine.handleEvent(WavRecordingEngine.Event.ERROR);
            } catch (RuntimeException e) {
                this.engine.handleEvent(WavRecordingEngine.Event.INITIALIZE_FAILED);
            }

        }
    }

    /**
     * Base state, and the state after construction or stop. It acts on setTargetFile and release;
     * stop and startRecording only log, and the final query methods report no recording.
     */
    protected static class InitialState implements IAudioRecordingEngine {
        final WavRecordingEngine engine;

        InitialState(WavRecordingEngine engine) {
            this.engine = engine;
        }

        String getStateName() {
            return this.getClass().getCanonicalName();
        }

        @Override
        public void setTargetFile(Uri uri, int maxDuration) {
            Audio.logInfo("" + this.getStateName() + ": setRecording()");
            // Stored on the engine before the event, because ReadyState.startRecording and
            // getRecordingPosition read them later.
            this.engine.targetFile = uri;
            this.engine.maxDuration = maxDuration;
            this.engine.handleEvent(WavRecordingEngine.Event.SET_TARGET_FILE);
        }

        public void initialize() {
            Audio.logInfo("" + this.getStateName() + ": initialize()");
        }

        @Override
        public void release() {
            Audio.logInfo("" + this.getStateName() + ": release()");
            // Also the cleanup path after ERROR or INITIALIZE_FAILED, since handleEvent switches
            // to this state before calling release().
            engine.audioRecord.release();
            this.engine.handleEvent(WavRecordingEngine.Event.RELEASE);
        }

        @Override
        public void stop() {
            Audio.logInfo("" + this.getStateName() + ": stopRecording()");
        }

        @Override
        public void startRecording() {
            Audio.logInfo("" + this.getStateName() + ": record()");
        }

        @Override
        public final boolean isRecording() {
            return false;
        }

        @Override
        public final int getRecordingPosition() {
            return 0;
        }

        @Override
        public float getVolume() {
            return 0;
        }
    }

    /**
     * One thread per recording. It starts the AudioRecord itself, streams buffers into a new WAV
     * file, and ends when a read returns nothing or a stop is requested.
     */
    static class AudioRecordingTask extends Thread {
        final WavRecordingEngine engine;
        private WavAudioFormat audioFormat;
        private int bufferSize;
        private String filePath;
        private boolean deleteOnFinish = false;
        private boolean stopRequested = false;

        public AudioRecordingTask(
                WavRecordingEngine engine, WavAudioFormat audioFormat,
                int bufferSize, String filePath) {
            this.engine = engine;
            this.audioFormat = audioFormat;
            this.bufferSize = bufferSize;
            this.filePath = filePath;
        }

        final void requestStop() {
            stopRequested = true;
        }

        private void recordToFile(String filePath)
                throws IOException {
            engine.audioRecord.startRecording();
            engine.timeMeter.start();
            WaveFile waveFile = null;
            try {
                File file = new File(filePath);
                // Truncates any existing file at the path and writes a header with zero length.
                // close() in the finally block fills in the real sizes.
                waveFile = new WaveFile(file, audioFormat);
                byte[] bytes = new byte[bufferSize];
                int readCount;
                // Read until the recorder delivers no more data or a stop is requested.
                do {
                    // read returns the byte count, or zero or a negative error code; either of the
                    // last two ends the loop.
                    readCount = engine.audioRecord.read(bytes, 0, bytes.length);
                    if (readCount > 0) {
                        waveFile.write(bytes, 0, readCount);
                    }
                    engine.volumeMeter.updateFromBuffer(bytes, readCount);
                } while (readCount > 0 && !stopRequested);
                // Reached only if the loop ends normally; after an IOException run() stops the
                // time meter.
                engine.timeMeter.stop();
                engine.volumeMeter.reset();
                if (deleteOnFinish) {
                    file.delete();
                }
            } finally {
                if (waveFile != null) {
                    waveFile.close();
                }
            }
        }

        @Override
        public void run() {
            try {
                // WaveFile rethrows IOException unchecked. Since recordToFile declares
                // IOException, this catch still receives it.
                recordToFile(filePath);
            } catch (IOException | IllegalStateException e) {
                Audio.logThrowable(e, "recording finished with error ");
                engine.timeMeter.stop();
                engine.handleEvent(WavRecordingEngine.Event.ERROR);
            }
        }
    }
}
