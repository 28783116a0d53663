/*
 * Plays voicemails for one home-screen widget, identified by widgetId, and asks the
 * AppWidgetManager to redraw that widget's list whenever playback changes. playerController and
 * appWidgetManager are set from outside by SingleWidgetController_MembersInjector, which also
 * starts observeProgress. Until that injection has run, every method here throws a
 * NullPointerException. playMessage, stop and each sampled progress event all end in
 * notifyDataChanged.
 */
package de.meldalio.tpd.sbp.appwidget;

import android.appwidget.AppWidgetManager;
import android.net.Uri;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.provider.MessageHelper;
import de.meldalio.tpd.vvm.audio.event.ProgressUpdatedEvent;
import de.meldalio.tpd.vvm.commons.utils.Objects;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

import timber.log.Timber;

public class SingleWidgetController {

    final int widgetId;

    SbpAppWidgetPlayerController playerController;

    AppWidgetManager appWidgetManager;

    SingleWidgetController(int widgetId) {
        this.widgetId = widgetId;
    }

    /**
     * Progress events that arrive faster than they are consumed are dropped. The rest are sampled
     * to at most one per 100 ms, so the widget redraws at most about ten times a second during
     * playback.
     */
    void observeProgress() {
        playerController.observeProgress()
                        .onBackpressureDrop()
                        .sample(100, TimeUnit.MILLISECONDS)
                        .subscribe(new Action1<ProgressUpdatedEvent>() {
                            @Override
                            public void call(ProgressUpdatedEvent progressUpdatedEvent) {
                                notifyDataChanged();
                            }
                        });
    }

    public void playMessage(long voicemailId) {
        Uri messageUri = MessageHelper.getMessageUri(voicemailId);
        playerController.playUri(messageUri);
        notifyDataChanged();
    }

    public void stop() {
        playerController.stopAndDeactivate();
        notifyDataChanged();
    }

    public boolean isCurrentMessage(long voicemailId) {
        // A voicemail counts as current when its message URI equals the URI the player holds,
        // whether or not it is playing.
        return Objects.equals(MessageHelper.getMessageUri(voicemailId), playerController.getUri());
    }

    void notifyDataChanged() {
        Timber.d("Notify SBP appwidget items to redraw");
        // Only the list view with id widget__list of this one widget is told to reload its data.
        appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.widget__list);
    }

    public boolean isPlayingMessage(long voicemailId) {
        return isCurrentMessage(voicemailId) && playerController.isPlaying();
    }
}
