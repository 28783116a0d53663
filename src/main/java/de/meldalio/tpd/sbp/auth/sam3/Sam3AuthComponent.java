/*
 * Dagger component contract that adds field injection into LoginActivity to the base auth
 * component.
 */
package de.meldalio.tpd.sbp.auth.sam3;

import de.meldalio.tpd.sbp.auth.BaseAuthComponent;

public interface Sam3AuthComponent extends BaseAuthComponent {

    void inject(LoginActivity loginActivity);
}
