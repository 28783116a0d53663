/*
 * Drives a Runnable that reposts itself on a main-thread Handler. setUpdating(true) posts tick;
 * tick publishes one event through updateProgress and reposts itself after 100 ms while updating
 * stays true; setUpdating(false) removes the pending tick. Subscribers get the events through
 * observeProgress. During ticks, source.getProgress runs on the main thread, but it runs on the
 * caller's thread when updateProgress is called directly.
 */
package de.meldalio.tpd.vvm.audio.util;

import android.os.Handler;
import android.os.Looper;

import de.meldalio.tpd.vvm.audio.event.ProgressUpdatedEvent;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Polls a ProgressSource every 100 ms on the main thread while updating is on and publishes each
 * value as a ProgressUpdatedEvent.
 */
public class ProgressUpdater {

    private static final int INTERVAL_MILLIS = 100;

    private final ProgressSource source;
    private final PublishSubject<ProgressUpdatedEvent> progressSubject = PublishSubject.create();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean updating = false;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            // The flag is checked after publishing, so a tick that is already running ends the
            // chain once updating turns false.
            if (updating) {
                handler.postDelayed(this, INTERVAL_MILLIS);
            }
        }
    };

    public ProgressUpdater(ProgressSource source) {
        this.source = source;
    }

    public void updateProgress() {
        progressSubject.onNext(new ProgressUpdatedEvent(source.getProgress()));
    }

    public synchronized void setUpdating(boolean updating) {
        if (this.updating == updating) {
            return;
        }
        this.updating = updating;
        // Any queued tick is removed before posting, so only one pending tick exists at a time.
        handler.removeCallbacks(tick);
        if (updating) {
            // post, not postDelayed: the first value arrives on the next pass of the main loop
            // rather than after 100 ms.
            handler.post(tick);
        }
    }

    public Observable<ProgressUpdatedEvent> observeProgress() {
        return progressSubject.asObservable();
    }
}
