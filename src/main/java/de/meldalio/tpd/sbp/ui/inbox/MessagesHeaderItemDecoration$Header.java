package de.meldalio.tpd.sbp.ui.inbox;

import de.meldalio.tpd.sbp.R;

/**
 * MAIN_AND_STORED has no text of its own; its parts use MAIN's plural and STORED's string.
 */
public enum MessagesHeaderItemDecoration$Header {
    MAIN (R.plurals.main_messages), STORED (R.string.stored_messages), MAIN_AND_STORED;

    private int textResId;

    /**
     * Leaves textResId at 0, which is not a resource to pass to text lookups.
     */
    MessagesHeaderItemDecoration$Header() {;}

    MessagesHeaderItemDecoration$Header(int textResId) {
        this.textResId = textResId;
    }

    public int getTextResId() {
        return textResId;
    }
}
