/*
 * Lists the three ways a voicemail sender can be answered.
 */
package de.meldalio.tpd.sbp.ui.inbox.reply;

enum ReplyAction {
  CALL,
  SMS,
  EMAIL;

}
