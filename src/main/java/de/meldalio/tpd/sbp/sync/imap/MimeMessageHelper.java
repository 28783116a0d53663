/*
 * Builds the MIME message used to upload a recorded greeting. The message holds a single
 * base64-encoded audio/wav part wrapped in a multipart body, and the greeting kind goes in the
 * X-CNS-Greeting-Type header. That header uses the same two values MessageUtils.getMessageType
 * reads back, so a change here must be mirrored there.
 */
package de.meldalio.tpd.sbp.sync.imap;

import com.android.email.mail.Body;
import com.android.email.mail.MessagingException;
import com.android.email.mail.internet.MimeBodyPart;
import com.android.email.mail.internet.MimeMessage;
import com.android.email.mail.internet.MimeMultipart;

import de.meldalio.tpd.sbp.greeting.GreetingType;

import java.util.Date;

public final class MimeMessageHelper {
   public MimeMessageHelper() {
   }

   public static MimeMessage createGreetingMessage(GreetingType greetingType, Body attachmentBody) throws MessagingException {
      MimeBodyPart bp = new MimeBodyPart(attachmentBody, "audio/wav; codec=\"g711a\"");
      bp.setHeader("Content-Transfer-Encoding", "base64");
      MimeMultipart mp = new MimeMultipart();
      mp.addBodyPart(bp);
      MimeMessage msg = new MimeMessage();
      msg.addHeader("MIME-Version", "1.0");
      setGreetingType(msg, greetingType);
      msg.setSentDate(new Date());
      msg.setBody(mp);
      return msg;
   }

   /**
    * Only FULL_GREETING and NAME_ONLY map to header values. Any other type throws
    * MessagingException, which createGreetingMessage passes on before the message gets a date or
    * body.
    */
   static void setGreetingType(MimeMessage msg, GreetingType type) throws MessagingException {
      switch(type) {
      case FULL_GREETING:
         msg.setHeader("X-CNS-Greeting-Type", "normal-greeting");
         break;
      case NAME_ONLY:
         msg.setHeader("X-CNS-Greeting-Type", "voice-signature");
         break;
      default:
         throw new MessagingException("Unsupported greeting message type");
      }

   }
}
