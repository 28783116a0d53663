/*
 * A type with no fields or methods, so its instances carry no data.
 */
package de.meldalio.tpd.sbp.ui.inbox;

public class MessageSavedUpdateEvent {
}
