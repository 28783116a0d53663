/*
 * Adds nothing of its own and inherits everything Sam3AuthComponent declares.
 */
package de.meldalio.tpd.sbp.inject;

import de.meldalio.tpd.sbp.auth.sam3.Sam3AuthComponent;

public interface AuthComponent extends Sam3AuthComponent {

}
