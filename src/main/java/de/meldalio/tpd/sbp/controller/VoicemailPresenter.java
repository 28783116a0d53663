/*
 * Turns a Voicemail into display strings: a caller name resolved through contacts, relative and
 * short dates, and a formatted duration. Each method reads only the given voicemail and the
 * injected application, contacts controller and date formatter, so results depend on locale, time
 * zone and the current day.
 */
package de.meldalio.tpd.sbp.controller;

import android.app.Application;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import com.google.common.base.Optional;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.model.Voicemail;
import de.meldalio.tpd.sbp.phonebook.ContactsController;
import de.meldalio.tpd.sbp.phonebook.model.Contact;
import de.meldalio.tpd.vvm.commons.format.FormatUtils;
import de.meldalio.tpd.vvm.commons.format.RelativeDateFormatter;

import java.util.Calendar;

/**
 * Helper class to format voicemail properly in an application specific way.
 */
public class VoicemailPresenter {

    Application application;
    ContactsController contactsController;
    RelativeDateFormatter dateFormatter;

    VoicemailPresenter() {
    }

    /**
     * Falls back in order: the matching contact's name, then the sender, then the localized
     * unknown-caller string.
     */
    public String getDisplayName(Voicemail voicemail) {
        Optional<Contact> contactOptional = contactsController.findContactForVoicemail(voicemail);
        if (contactOptional.isPresent()) {
            return contactOptional.get().getName();
        }

        if (voicemail.hasSender()) {
            return voicemail.getSender();
        }

        return application.getString(R.string.fragment_inbox_unknown_caller);
    }

    public String getRelativeDate(Voicemail voicemail) {
        return dateFormatter.formatRelative(voicemail.getDateReceived());
    }

    public String getTimeOrDate(Voicemail voicemail) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(voicemail.getDateReceived());

        // Messages from today show hour and minute with the pattern k:mm; older ones show day and
        // month with dd.MM.
        if (DateUtils.isToday(voicemail.getDateReceived())) {
            return DateFormat.format("k:mm", calendar).toString();
        } else {
            return DateFormat.format("dd.MM.", calendar).toString();
        }
    }

    public String getDuration(Voicemail voicemail) {
        // The long literal makes the product a long, so a large int value such as 3,000,000 times
        // 1000 cannot overflow int.
        return FormatUtils.formatDuration(voicemail.getDurationValue() * 1000L);
    }
}
