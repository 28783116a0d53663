/*
 * Receives audio focus changes and ignores them, so focus loss changes nothing.
 */
package de.meldalio.tpd.vvm.audio.output;

import android.media.AudioManager;

final class NoOpAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public void onAudioFocusChange(int focusChange) {

    }
}
