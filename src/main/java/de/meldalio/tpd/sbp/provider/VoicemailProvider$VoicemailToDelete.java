/*
 * Row id and data file path of a voicemail, collected before its row is deleted so its files can
 * be removed afterwards.
 */
package de.meldalio.tpd.sbp.provider;

class VoicemailProvider$VoicemailToDelete {
  long id;
  String path;

  VoicemailProvider$VoicemailToDelete(VoicemailProvider provider) {
    this.provider = provider;
  }

  final VoicemailProvider provider;
}
