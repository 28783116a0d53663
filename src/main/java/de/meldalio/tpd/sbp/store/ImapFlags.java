/*
 * Exposes one shared Flag constant, an alias of Flag.X_GREETING_ON.
 */
package de.meldalio.tpd.sbp.store;

import com.android.email.mail.Flag;

public final class ImapFlags
{
    public static final Flag greetingFlag = Flag.X_GREETING_ON;
}
