/*
 * Assigns an AudioOutputManager into an existing InboxAudioOutputHelper, asking the held provider
 * for a value on each injectMembers call.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import dagger.MembersInjector;

import de.meldalio.tpd.vvm.audio.output.AudioOutputManager;

import javax.inject.Provider;

public final class InboxAudioOutputHelper_MembersInjector implements MembersInjector<InboxAudioOutputHelper> {

    private final Provider<AudioOutputManager> audioOutputManagerProvider;

    public InboxAudioOutputHelper_MembersInjector(Provider<AudioOutputManager> audioOutputManagerProvider) {
        assert audioOutputManagerProvider != null;
        this.audioOutputManagerProvider = audioOutputManagerProvider;
    }

    public static MembersInjector<InboxAudioOutputHelper> create(Provider<AudioOutputManager> audioOutputManagerProvider) {
        return new InboxAudioOutputHelper_MembersInjector(audioOutputManagerProvider);
    }

    public void injectMembers(InboxAudioOutputHelper instance) {
        // Fails at once with a clear message instead of a bare NullPointerException on the field
        // write below.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Whether repeated injections share one manager depends on the binding behind the
        // provider, not on this class.
        instance.audioOutputManager = audioOutputManagerProvider.get();
    }
}
