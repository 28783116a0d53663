package de.meldalio.tpd.sbp.app;

/**
 * Fragments may implement HasOwnToolbar, if they want to define their actionbar themselves.
 * The activity's toolbar is hidden while such a fragment is shown.
 */
public interface HasOwnToolbar {
}
