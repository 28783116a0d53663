/*
 * Connects listeners to a PlayerBindController's state, event, progress and duration streams, and
 * delivers every callback on the Android main thread. subscribe checks which interfaces each
 * listener implements and adds one subscription per matching stream to a single
 * CompositeSubscription. Unsubscribing the returned value therefore detaches all of them at once.
 * The private factories wrap a listener in an Action1 that takes the emitted item, extracts the
 * value if needed and calls the listener's method.
 */
package de.meldalio.tpd.vvm.audio.binding;

import de.meldalio.tpd.vvm.audio.PlayerBindController;
import de.meldalio.tpd.vvm.audio.engine.AudioPlayerService;
import de.meldalio.tpd.vvm.audio.event.AudioPlayerEvent;
import de.meldalio.tpd.vvm.audio.event.DurationUpdatedEvent;
import de.meldalio.tpd.vvm.audio.event.ProgressUpdatedEvent;

import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public final class PlayerControllerSubscribeUtil
{
    public static Subscription subscribe(PlayerBindController controller, AudioListener... listeners)
    {
        // Observing on the main thread lets listeners update views directly inside their
        // callbacks.
        final Scheduler scheduler = AndroidSchedulers.mainThread();
        final CompositeSubscription subscription = new CompositeSubscription();
        for (final AudioListener listener : listeners)
        {
            // The checks are separate ifs, not else-ifs, so a listener implementing several
            // interfaces gets several subscriptions. For example, a PlayerUiControllable gets
            // button, progress and duration subscriptions.
            if (listener instanceof PlayerButtonView)
            {
                subscription.add(controller.observeState().observeOn(scheduler).subscribe(buttonAction((PlayerButtonView) listener)));
            }
            // A listener that is both a PlayerButtonView and a PlayerStateListener ends up with
            // two subscriptions to the state stream.
            if (listener instanceof PlayerStateListener)
            {
                subscription.add(controller.observeState().observeOn(scheduler).subscribe(stateAction((PlayerStateListener) listener)));
            }
            if (listener instanceof PlayerEventListener)
            {
                subscription.add(controller.observeEvents().observeOn(scheduler).subscribe(eventAction((PlayerEventListener) listener)));
            }
            if (listener instanceof ProgressListener)
            {
                subscription.add(controller.observeProgress().observeOn(scheduler).subscribe(progressAction((ProgressListener) listener)));
            }
            if (listener instanceof DurationListener)
            {
                subscription.add(controller.observeDuration().observeOn(scheduler).subscribe(durationAction((DurationListener) listener)));
            }
        }
        // With no listeners, the result is an empty composite, and unsubscribing it does nothing.
        return subscription;
    }

    private static Action1 durationAction(final DurationListener listener)
    {
        return new Action1<DurationUpdatedEvent>()
        {
            @Override
            public void call(DurationUpdatedEvent event)
            {
                // Unpacks the event so the listener only sees the int duration.
                listener.setDuration(event.getDuration());
            }
        };
    }

    private static Action1 buttonAction(PlayerButtonView view)
    {
        // Adapts the view through PlayerButtonAdapter so that button visibility follows the shared
        // state-to-visibility mapping.
        return stateAction(new PlayerButtonAdapter(view));
    }

    private static Action1 eventAction(final PlayerEventListener listener)
    {
        return new Action1<AudioPlayerEvent>()
        {
            @Override
            public void call(AudioPlayerEvent event)
            {
                listener.onEvent(event);
            }
        };
    }

    private static Action1 stateAction(final PlayerStateListener listener)
    {
        return new Action1<AudioPlayerService.State>()
        {
            @Override
            public void call(AudioPlayerService.State state)
            {
                listener.onStateChanged(state);
            }
        };
    }

    private static Action1 progressAction(final ProgressListener listener)
    {
        return new Action1<ProgressUpdatedEvent>()
        {
            @Override
            public void call(ProgressUpdatedEvent event)
            {
                // Unpacks the event so the listener only sees the int progress.
                listener.setProgress(event.getProgress());
            }
        };
    }

}
