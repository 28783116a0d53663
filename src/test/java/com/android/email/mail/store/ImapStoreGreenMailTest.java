package com.android.email.mail.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.android.email.mail.Body;
import com.android.email.mail.FetchProfile;
import com.android.email.mail.Flag;
import com.android.email.mail.Folder;
import com.android.email.mail.Message;
import com.android.email.mail.internet.MimeBodyPart;
import com.android.email.mail.internet.MimeMessage;
import com.android.email.mail.internet.MimeMultipart;
import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import jakarta.mail.Session;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.util.ByteArrayDataSource;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The com.android.email stand-in against an in-process IMAP server (GreenMail), without Android. */
public class ImapStoreGreenMailTest {
    private static final byte[] AUDIO = {'R', 'I', 'F', 'F', 1, 2, 3, 4, 5, 6, 7, 8};

    private GreenMail greenMail;
    private ImapStore store;

    @Before
    public void setUp() throws Exception {
        greenMail = new GreenMail(ServerSetupTest.IMAP)
                .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
        greenMail.start();
        GreenMailUser user = greenMail.setUser("token", "NO_DEVICE");
        greenMail.getManagers().getImapHostManager().createMailbox(user, "Greetings");

        jakarta.mail.internet.MimeMessage voicemail = new jakarta.mail.internet.MimeMessage(Session.getInstance(new Properties()));
        voicemail.setFrom(new InternetAddress("+4930123@vvm.example"));
        voicemail.setRecipient(jakarta.mail.Message.RecipientType.TO, new InternetAddress("+4940999@vvm.example"));
        voicemail.setSubject("voice mail");
        voicemail.setSentDate(new Date(1400000000000L));
        voicemail.setHeader("Message-Context", "voice-message");
        voicemail.setHeader("Content-Duration", "7");
        jakarta.mail.internet.MimeMultipart multipart = new jakarta.mail.internet.MimeMultipart();
        jakarta.mail.internet.MimeBodyPart text = new jakarta.mail.internet.MimeBodyPart();
        text.setText("You have a voicemail");
        multipart.addBodyPart(text);
        jakarta.mail.internet.MimeBodyPart audio = new jakarta.mail.internet.MimeBodyPart();
        audio.setDataHandler(new jakarta.activation.DataHandler(new ByteArrayDataSource(AUDIO, "audio/wav")));
        audio.setHeader("Content-Transfer-Encoding", "base64");
        multipart.addBodyPart(audio);
        voicemail.setContent(multipart);
        voicemail.saveChanges();
        user.deliver(voicemail);

        store = ImapStore.newInstance("imap://token:NO_DEVICE@127.0.0.1:" + ServerSetupTest.IMAP.getPort(), null, null);
    }

    @After
    public void tearDown() {
        store.closeConnections();
        greenMail.stop();
    }

    @Test
    public void syncsVoicemailAndAppendsGreeting() throws Exception {
        Folder[] folders = store.getPersonalNamespaces();
        String[] names = new String[folders.length];
        for (int i = 0; i < folders.length; i++) names[i] = folders[i].getName().toUpperCase();
        assertTrue(Arrays.asList(names).contains("INBOX"));
        assertTrue(Arrays.asList(names).contains("GREETINGS"));

        Folder inbox = store.getFolder("Inbox");
        inbox.open(Folder.OpenMode.READ_WRITE, null);
        assertEquals("Inbox", inbox.getName());
        Message[] messages = inbox.getMessages(null);
        assertEquals(1, messages.length);
        Message message = messages[0];
        assertNotNull(message.getUid());
        assertEquals("Inbox", message.getFolder().getName());

        FetchProfile metadata = new FetchProfile();
        metadata.addAll(Arrays.asList(FetchProfile.Item.FLAGS, FetchProfile.Item.STRUCTURE, FetchProfile.Item.ENVELOPE));
        inbox.fetch(messages, metadata, null);
        assertEquals("voice-message", message.getHeader("Message-Context")[0]);
        assertEquals("7", message.getHeader("Content-Duration")[0]);
        assertEquals("+4930123@vvm.example", message.getFrom()[0].getAddress());
        assertEquals("+4940999@vvm.example", message.getRecipients(Message.RecipientType.TO)[0].getAddress());
        assertEquals("voice mail", message.getSubject());
        assertEquals(1400000000000L, message.getSentDate().getTime());

        FetchProfile body = new FetchProfile();
        body.add(FetchProfile.Item.BODY);
        inbox.fetch(messages, body, null);
        assertTrue(message.getBody() instanceof MimeMultipart);
        MimeMultipart parts = (MimeMultipart) message.getBody();
        assertEquals(2, parts.getCount());
        assertTrue(parts.getBodyPart(1).getContentType().contains("audio/wav"));
        assertArrayEquals(AUDIO, readAll(parts.getBodyPart(1).getBody().getInputStream()));
        assertFalse(Arrays.asList(message.getFlags()).contains(Flag.SEEN));

        // a command replays flags on a UID-only message
        MimeMessage placeholder = new MimeMessage();
        placeholder.setUid(message.getUid());
        inbox.setFlags(new Message[] {placeholder}, new Flag[] {Flag.SEEN}, true);
        inbox.close(false);
        inbox.open(Folder.OpenMode.READ_WRITE, null);
        Message[] again = inbox.getMessages(null);
        FetchProfile flags = new FetchProfile();
        flags.add(FetchProfile.Item.FLAGS);
        inbox.fetch(again, flags, null);
        assertTrue(Arrays.asList(again[0].getFlags()).contains(Flag.SEEN));

        // deleted messages are no longer listed, and are gone after expunge
        inbox.setFlags(again, new Flag[] {Flag.DELETED}, true);
        assertEquals(0, inbox.getMessages(null).length);
        inbox.expunge();
        inbox.close(false);

        // greeting upload
        Folder greetings = store.getFolder("Greetings");
        greetings.open(Folder.OpenMode.READ_WRITE, null);
        MimeBodyPart part = new MimeBodyPart(new Body() {
            @Override
            public InputStream getInputStream() {
                return new ByteArrayInputStream(AUDIO);
            }
        }, "audio/wav; codec=\"g711a\"");
        part.setHeader("Content-Transfer-Encoding", "base64");
        MimeMultipart greetingBody = new MimeMultipart();
        greetingBody.addBodyPart(part);
        MimeMessage greeting = new MimeMessage();
        greeting.addHeader("MIME-Version", "1.0");
        greeting.setHeader("X-CNS-Greeting-Type", "normal-greeting");
        greeting.setSentDate(new Date());
        greeting.setBody(greetingBody);
        greetings.appendMessages(new Message[] {greeting});
        assertNotNull(greeting.getUid());
        assertNotNull(greeting.getMessageId());
        greetings.setFlags(new Message[] {greeting}, new Flag[] {Flag.X_GREETING_ON}, true);

        Message[] stored = greetings.getMessages(null);
        assertEquals(1, stored.length);
        assertEquals(greeting.getUid(), stored[0].getUid());
        FetchProfile all = new FetchProfile();
        all.addAll(Arrays.asList(FetchProfile.Item.FLAGS, FetchProfile.Item.ENVELOPE, FetchProfile.Item.BODY));
        greetings.fetch(stored, all, null);
        assertTrue(Arrays.asList(stored[0].getFlags()).contains(Flag.X_GREETING_ON));
        assertEquals("normal-greeting", stored[0].getHeader("X-CNS-Greeting-Type")[0]);
        MimeMultipart storedBody = (MimeMultipart) stored[0].getBody();
        assertArrayEquals(AUDIO, readAll(storedBody.getBodyPart(0).getBody().getInputStream()));
        greetings.close(false);
    }

    private static byte[] readAll(InputStream in) throws Exception {
        try {
            return in.readAllBytes();
        } finally {
            in.close();
        }
    }
}
