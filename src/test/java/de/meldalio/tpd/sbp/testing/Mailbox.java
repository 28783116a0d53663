package de.meldalio.tpd.sbp.testing;

import com.icegreen.greenmail.store.MailFolder;

import jakarta.activation.DataHandler;
import jakarta.mail.Flags;
import jakarta.mail.Session;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import jakarta.mail.util.ByteArrayDataSource;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.Properties;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

/**
 * Puts messages into Host's GreenMail mailbox in the shape the sync reads:
 * voicemails (Message-Context voice-message, Content-Duration, an audio/wav part of a generated
 * tone), faxes (fax-message, an image/tiff part of generated pages) and greetings (in folder
 * Greetings, X-CNS-Greeting-Type, an 8-bit A-law WAV, keyword $CNS-Greeting-On when active).
 */
public final class Mailbox {

    public static final String GREETINGS = "Greetings";
    /** The keyword of the active greeting (Flag.X_GREETING_ON of the mail stand-in). */
    public static final String GREETING_ON = "$CNS-Greeting-On";

    private Mailbox() {
    }

    /** The start command's seed: folder Greetings, two voicemails and a two-page fax in the Inbox. */
    public static void seed(Host host) throws Exception {
        greetingsFolder(host);
        voicemail(host, "+4989111222", 3);
        voicemail(host, "+4940333444", 5);
        fax(host, "+4969555666", 2);
    }

    /** Creates folder Greetings (the sync needs it beside the Inbox); does nothing when it exists. */
    public static MailFolder greetingsFolder(Host host) throws Exception {
        // getFolder gives null when the folder is missing; createMailbox is reached only then.
        MailFolder folder = host.imap.getManagers().getImapHostManager().getFolder(host.mailbox, GREETINGS);
        return folder != null ? folder : host.imap.getManagers().getImapHostManager().createMailbox(host.mailbox, GREETINGS);
    }

    /** Delivers a voicemail from the number to the user's first number, with a tone of the given seconds. */
    public static MimeMessage voicemail(Host host, String from, int seconds) throws Exception {
        MimeMessage message = message(host, from, "voice-message", "Voicemail from " + from);
        message.setHeader("Content-Duration", String.valueOf(seconds));
        message.setContent(multipart(wav(seconds, false), "audio/wav", "voicemail.wav"));
        // Writes the MIME headers of the new content; without it the delivered message lacks them.
        message.saveChanges();
        host.mailbox.deliver(message);
        return message;
    }

    /** Delivers a fax from the number with the given count of generated pages. */
    public static MimeMessage fax(Host host, String from, int pages) throws Exception {
        MimeMessage message = message(host, from, "fax-message", "Fax from " + from);
        message.setContent(multipart(tiff(pages), "image/tiff; application=faxbw", "fax.tiff"));
        message.saveChanges();
        host.mailbox.deliver(message);
        return message;
    }

    /** Appends a greeting ("normal-greeting" or "voice-signature") to Greetings; active ones carry the keyword. */
    public static MimeMessage greeting(Host host, String greetingType, int seconds, boolean active) throws Exception {
        MimeMessage message = new MimeMessage(Session.getInstance(new Properties()));
        message.setHeader("X-CNS-Greeting-Type", greetingType);
        message.setSentDate(new Date());
        message.setContent(multipart(wav(seconds, true), "audio/wav; codec=\"g711a\"", "greeting.wav"));
        message.saveChanges();
        Flags flags = new Flags();
        if (active) {
            flags.add(GREETING_ON);
        }
        // Appended straight to Greetings with its flags rather than delivered, so it never lands
        // in the Inbox.
        greetingsFolder(host).appendMessage(message, flags, new Date());
        return message;
    }

    /** A WAV of a 440 Hz tone, 8 kHz mono: 16-bit PCM, or 8-bit A-law when alaw. */
    public static byte[] wav(int seconds, boolean alaw) throws Exception {
        // Signed and little-endian (last argument false), which the byte order of the loop below
        // must match.
        AudioFormat pcm = new AudioFormat(8000f, 16, 1, true, false);
        int samples = seconds * 8000;
        // Two bytes per sample, e.g. 3 s gives 24000 samples and 48000 bytes.
        byte[] data = new byte[samples * 2];
        for (int i = 0; i < samples; i++) {
            // Amplitude 8000 stays well within the short range, so the cast never wraps.
            short value = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 8000.0));
            // Low byte first, as the little-endian format requires.
            data[2 * i] = (byte) value;
            data[2 * i + 1] = (byte) (value >> 8);
        }
        // The length is counted in frames, one per mono sample.
        AudioInputStream stream = new AudioInputStream(new ByteArrayInputStream(data), pcm, samples);
        if (alaw) {
            // Converts to 8-bit A-law through the Java Sound converters; the WAV then holds one
            // byte per sample.
            stream = AudioSystem.getAudioInputStream(AudioFormat.Encoding.ALAW, stream);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        AudioSystem.write(stream, AudioFileFormat.Type.WAVE, out);
        return out.toByteArray();
    }

    /** A bilevel multi-page TIFF (CCITT T.6, as faxes come), each page showing its number. */
    public static byte[] tiff(int pages) throws Exception {
        // next() throws NoSuchElementException when the runtime has no TIFF writer.
        ImageWriter writer = ImageIO.getImageWritersByFormatName("tiff").next();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ImageOutputStream stream = ImageIO.createImageOutputStream(out)) {
            writer.setOutput(stream);
            // A write sequence puts every page into one multi-page TIFF.
            writer.prepareWriteSequence(null);
            for (int page = 1; page <= pages; page++) {
                // A 1-bit image, since CCITT T.6 compresses only bilevel images.
                BufferedImage image = new BufferedImage(400, 560, BufferedImage.TYPE_BYTE_BINARY);
                Graphics2D g = image.createGraphics();
                // Fills the page in the graphics' default colour before drawing in black.
                g.fillRect(0, 0, 400, 560);
                g.setColor(java.awt.Color.BLACK);
                g.drawString("Fax page " + page + " of " + pages, 40, 60);
                g.drawRect(20, 20, 360, 520);
                g.dispose();
                // Compression is set on each page's parameters; the default would not use T.6.
                ImageWriteParam param = writer.getDefaultWriteParam();
                param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
                param.setCompressionType("CCITT T.6");
                writer.writeToSequence(new IIOImage(image, null, null), param);
            }
            writer.endWriteSequence();
        } finally {
            // Disposed even when writing fails.
            writer.dispose();
        }
        return out.toByteArray();
    }

    public static MimeMessage message(Host host, String from, String context, String subject) throws Exception {
        MimeMessage message = new MimeMessage(Session.getInstance(new Properties()));
        message.setFrom(new InternetAddress(from + "@" + host.settings.imapHost));
        message.setRecipient(jakarta.mail.Message.RecipientType.TO,
                new InternetAddress(host.settings.phoneNumbers.get(0) + "@" + host.settings.imapHost));
        message.setSubject(subject);
        message.setSentDate(new Date());
        message.setHeader("Message-Context", context);
        return message;
    }

    /**
     * A text part first, then the attachment as the second part.
     */
    public static MimeMultipart multipart(byte[] attachment, String contentType, String fileName) throws Exception {
        MimeMultipart multipart = new MimeMultipart();
        MimeBodyPart text = new MimeBodyPart();
        text.setText("See the attachment.");
        multipart.addBodyPart(text);
        MimeBodyPart part = new MimeBodyPart();
        part.setDataHandler(new DataHandler(new ByteArrayDataSource(attachment, contentType)));
        // Set after setDataHandler because that call drops the Content-Type and
        // Content-Transfer-Encoding headers; this keeps parameters such as codec.
        part.setHeader("Content-Type", contentType);
        part.setFileName(fileName);
        part.setHeader("Content-Transfer-Encoding", "base64");
        multipart.addBodyPart(part);
        return multipart;
    }
}
