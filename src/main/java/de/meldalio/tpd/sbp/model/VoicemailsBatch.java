/*
 * Wraps one or more voicemails for iteration and remembers the single voicemail when the batch
 * holds exactly one.
 */
package de.meldalio.tpd.sbp.model;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class VoicemailsBatch implements Iterable<Voicemail> {
    final List<Voicemail> voicemails;
    final Voicemail singleVoicemail;

    /**
     * A one-element list is built here, so isSingle is true even for a null voicemail.
     */
    public VoicemailsBatch(Voicemail singleVoicemail) {
        this.singleVoicemail = singleVoicemail;
        this.voicemails = Lists.newArrayList(singleVoicemail);
    }

    /**
     * Keeps the caller's list itself. singleVoicemail is fixed here, while isSingle and isEmpty
     * read the list's current size.
     */
    public VoicemailsBatch(List<Voicemail> voicemails) {
        this.voicemails = voicemails;
        singleVoicemail = isSingle() ? voicemails.get(0) : null;
    }

    public boolean isSingle() {
        return voicemails.size() == 1;
    }

    public Voicemail getSingleVoicemail() {
        return singleVoicemail;
    }

    public List<Voicemail> getVoicemails() {
        return voicemails;
    }

    @Override
    public Iterator<Voicemail> iterator() {
        return voicemails.iterator();
    }

    public boolean isEmpty() {
        return voicemails.isEmpty();
    }
}
