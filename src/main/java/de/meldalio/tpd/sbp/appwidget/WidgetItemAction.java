/*
 * Lists the actions a widget list item can trigger, each with a fixed numeric code.
 */
package de.meldalio.tpd.sbp.appwidget;

public enum WidgetItemAction {
    PLAY(1), STOP(2), OPEN_SPRACHBOX(3);

    private long code;

    WidgetItemAction(long code) {
        this.code = code;
    }

    /**
     * Searches all values in order. An unknown code such as 0 or 4 returns null.
     */
    public static WidgetItemAction fromCode(long code) {
        for (WidgetItemAction currentAction : WidgetItemAction.values()) {
            if (currentAction.getCode() == code) {
                return currentAction;
            }
        }
        return null;
    }

    public long getCode() {
        return code;
    }
}
