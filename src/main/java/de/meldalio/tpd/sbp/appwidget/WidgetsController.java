package de.meldalio.tpd.sbp.appwidget;

import dagger.MembersInjector;

import java.util.HashMap;
import java.util.Map;

/**
 * Controller for the own SBP appwidget.
 */
public class WidgetsController {

    MembersInjector<SingleWidgetController> singleWidgetInjector;

    /**
     * One controller per widget id; entries are never removed, so controllers for deleted widgets
     * stay here.
     */
    private final Map<Integer, SingleWidgetController> controllers = new HashMap<>();

    WidgetsController() { }

    /**
     * Creates the controller lazily and injects it before storing it, so every stored controller
     * is already observing progress.
     */
    SingleWidgetController getOrCreateController(int widgetId) {
        if (!controllers.containsKey(widgetId)) {
            SingleWidgetController widgetController = new SingleWidgetController(widgetId);
            singleWidgetInjector.injectMembers(widgetController);
            controllers.put(widgetId, widgetController);
        }
        return controllers.get(widgetId);
    }

    /**
     * Stop all widgets from playing a voicemail.
     */
    public void stopAll() {
        // Calls stop on every widget, including idle ones, so each widget is also redrawn.
        for (SingleWidgetController widget : controllers.values()) {
            widget.stop();
        }
    }

    /**
     * Stop all widgets from playing a voicemail except for the given one. If the given widget is
     * currently playing a voicemail which differs from the given one it will be stopped too.
     *
     * @param widgetId  The id of the runtime context of a widget to check
     * @param voicemailId  The id of a voicemail which should be kept playing
     */
    public void stopPlaybackExcept(int widgetId, long voicemailId) {
        // The target widget keeps playing only if it already holds the given voicemail; every
        // other widget is stopped.
        for (int hash : controllers.keySet()) {
            SingleWidgetController widget = controllers.get(hash);
            if (hash != widgetId) {
                widget.stop();
            } else if (!widget.isCurrentMessage(voicemailId)){
                    widget.stop();
            }
        }
    }
}
