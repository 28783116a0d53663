package de.meldalio.tpd.sbp.ui.callmanager.callforwarding.event;

/**
 * Event signalling that a phone number is available.
 */
public class PhoneNumberAvailableEvent {

    /**
     * Public and mutable, so a holder can replace the number after the event is built.
     */
    public String phoneNumber;

    public PhoneNumberAvailableEvent(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
