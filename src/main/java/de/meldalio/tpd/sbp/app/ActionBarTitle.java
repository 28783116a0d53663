package de.meldalio.tpd.sbp.app;

/**
 * Title of fragment used for action bar title
 */
public interface ActionBarTitle {

    /**
     * May be null when no title has been set.
     */
    CharSequence getTitle();
}
