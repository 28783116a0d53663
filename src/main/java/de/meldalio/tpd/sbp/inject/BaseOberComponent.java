package de.meldalio.tpd.sbp.inject;

/**
 * Base component combining the app, auth, call manager and sync components.
 */
public interface BaseOberComponent extends AppComponent, AuthComponent, CallManagerComponent, SyncComponent {

}
