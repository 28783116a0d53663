package de.meldalio.tpd.sbp.ui.inbox;

import de.meldalio.tpd.sbp.model.Voicemail;
import de.meldalio.tpd.vvm.audio.AudioModule;
import de.meldalio.tpd.vvm.audio.PlayerController;

/**
 * Player that also remembers which voicemail it is playing.
 */
public class MessagesPlayerController extends PlayerController {
   private Voicemail voicemail;

   public MessagesPlayerController(AudioModule audioModule) {
      super(audioModule);
   }

   @Override
   public void reset() {
      // Cleared before the base reset so no stale voicemail outlives the player state.
      this.voicemail = null;
      super.reset();
   }

   public void setVoicemail(Voicemail voicemail) {
      this.voicemail = voicemail;
      // The voicemail must not be null; its URI becomes the player source.
      this.setUri(voicemail.getUri());
   }

   public void play(Voicemail voicemail) {
      // Flagged before the source is set: the playback thread may report the source prepared
      // before this thread returns from setVoicemail.
      playWhenReady();
      setVoicemail(voicemail);
   }

   public Voicemail getVoicemail() {
      return this.voicemail;
   }
}
