/*
 * Converts between greeting types and message types. DEFAULT_GREETING has no message type, so
 * fromMessageType never returns it and toMessageType throws IllegalStateException for it. A null
 * argument makes either switch throw NullPointerException.
 */
package de.meldalio.tpd.sbp.greeting;

import de.meldalio.tpd.sbp.model.MessageType;

public enum GreetingType {
	FULL_GREETING,
	NAME_ONLY,
	DEFAULT_GREETING;

	public static GreetingType fromMessageType(MessageType messageType) {
		switch (messageType) {
			case GREETING_FULL: return FULL_GREETING;
			case GREETING_NAME_ONLY: return NAME_ONLY;
			default:
				throw new IllegalStateException("Unknown or non-greeting message type");
		}
	}

	public static MessageType toMessageType(GreetingType greetingType) {
		switch (greetingType) {
			case FULL_GREETING: return MessageType.GREETING_FULL;
			case NAME_ONLY: return MessageType.GREETING_NAME_ONLY;
			default:
				throw new IllegalStateException("Unknown or default greeting doesn't have msg type");
		}
	}
}
