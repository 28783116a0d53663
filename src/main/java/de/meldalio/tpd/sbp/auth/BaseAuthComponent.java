/*
 * Exposes the AuthFlowController to code that holds this component.
 */
package de.meldalio.tpd.sbp.auth;

public interface BaseAuthComponent {

    AuthFlowController getAuthFlowController();
}
