/*
 * Classifies a mail by its headers and selects messages by UID. getMessageType checks the
 * Message-Context header first. It falls back to the X-CNS-Greeting-Type header only when that
 * context is absent or marks a greeting, and any other outcome yields UNKNOWN. filterMessages
 * keeps only the messages whose UID appears in the given list, in input order. Both methods are
 * static and hold no state.
 */
package de.meldalio.tpd.sbp.sync.imap;

import android.util.Log;

import com.android.email.mail.Message;
import com.android.email.mail.MessagingException;

import de.meldalio.tpd.sbp.model.MessageType;

import java.util.ArrayList;
import java.util.List;

final class MessageUtils {
   public MessageUtils() {
   }

   /**
    * Values are compared ignoring case, and only the first value of each header is used. Example:
    * context 'X-Voice-Greeting-Message' with greeting type 'voice-signature' gives
    * GREETING_NAME_ONLY, while the same context with no greeting header gives UNKNOWN. A context
    * matching none of the known values is neither null nor a greeting, so the greeting header is
    * never read for it.
    */
   public static MessageType getMessageType(Message email) {
      String messageContext = null;
      boolean isGreeting = false;

      try {
         String[] messageContextHeaders = email.getHeader("Message-Context");
         if(messageContextHeaders != null && messageContextHeaders.length != 0) {
            messageContext = messageContextHeaders[0];
         }

         if(messageContext != null) {
            if(messageContext.equalsIgnoreCase("voice-message")) {
               return MessageType.VOICEMAIL;
            }

            if(messageContext.equalsIgnoreCase("x-voice-greeting-message")) {
               isGreeting = true;
            } else {
               if(messageContext.equalsIgnoreCase("fax-message")) {
                  return MessageType.FAX;
               }

               if(messageContext.equalsIgnoreCase("X-empty-call-capture-message")) {
                  return MessageType.ECC;
               }
            }
         }

         // A missing context also reaches this branch, so a message carrying only a greeting-type
         // header is still classified.
         if(isGreeting || messageContext == null) {
            messageContextHeaders = email.getHeader("X-CNS-Greeting-Type");
            if(messageContextHeaders != null && messageContextHeaders.length != 0) {
               String greetingType = messageContextHeaders[0];
               if(greetingType.equalsIgnoreCase("normal-greeting")) {
                  return MessageType.GREETING_FULL;
               }

               if(greetingType.equalsIgnoreCase("voice-signature")) {
                  return MessageType.GREETING_NAME_ONLY;
               }
            }
         }
      } catch (MessagingException e) {
         // A header read failure is logged here and control falls through to the UNKNOWN result
         // instead of propagating.
         Log.e("MessageUtils", "Had trouble parsing message type from message.", e);
      }

      Log.e("MessageUtils", "Couldn\'t figure out message type!");
      return MessageType.UNKNOWN;
   }

   /**
    * Returns an empty array, never null, when either input is null or empty. Each message is
    * checked once against the list, so duplicate UIDs in uidsToFilter do not duplicate messages in
    * the result.
    */
   public static Message[] filterMessages(Message[] allNewMessages, List<String> uidsToFilter) {
      Object filteredMessages;
      if(allNewMessages != null && allNewMessages.length != 0 && uidsToFilter != null && !uidsToFilter.isEmpty()) {
         ArrayList filteredMessagesList = new ArrayList();
         Message[] messages = allNewMessages;
         int count = allNewMessages.length;

         for(int i = 0; i < count; ++i) {
            Message allNewMessage = messages[i];
            if(uidsToFilter.contains(allNewMessage.getUid())) {
               filteredMessagesList.add(allNewMessage);
            }
         }

         filteredMessages = (Message[])filteredMessagesList.toArray(new Message[filteredMessagesList.size()]);
      } else {
         filteredMessages = new Message[0];
      }

      return (Message[])filteredMessages;
   }
}
