package de.meldalio.tpd.sbp.testing;

import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.user.UserManager;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.lang.reflect.Field;
import java.security.Security;
import java.util.Map;

import standin.BackendServer;

/**
 * The host's part of a run on this machine, for the tests and the start command: what Android itself
 * or the outside world would provide. It installs the BouncyCastle provider that Android registers,
 * starts GreenMail as the IMAP server and the backend stand-in from stubs/, and points the app's
 * settings (system properties read by FixedEnvironment, the survey and the recommended-apps code) at them.
 */
public final class Host {

    public final GreenMail imap;
    public final BackendServer backend;
    public final BackendServer.Settings settings;
    public final GreenMailUser mailbox;

    private Host(GreenMail imap, BackendServer backend, BackendServer.Settings settings, GreenMailUser mailbox) {
        this.imap = imap;
        this.backend = backend;
        this.settings = settings;
        this.mailbox = mailbox;
    }

    /**
     * Adds the provider only when no "BC" provider is registered, so repeated starts in one JVM
     * keep the first.
     */
    public static void installCryptoProvider() {
        if (Security.getProvider("BC") == null) {
            Security.addProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider());
        }
    }

    public static Host start() throws Exception {
        return start(new BackendServer.Settings());
    }

    /** Starts GreenMail and the backend stand-in on free ports of 127.0.0.1. */
    public static Host start(BackendServer.Settings settings) throws Exception {
        installCryptoProvider();
        // Port 0 lets the OS choose a free port; the real port is known only after start().
        GreenMail imap = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_IMAP));
        imap.start();
        GreenMailUser mailbox = imap.setUser(settings.user, settings.user, settings.password);
        settings.imapHost = "127.0.0.1";
        settings.imapPort = imap.getImap().getPort();
        // The IMAP login is the access token of the voicemail scope: each one the stand-in issues
        // opens the user's one mailbox.
        settings.tokenListener = (scope, token) -> {
            if ("vvm-fn".equals(scope)) {
                // GreenMail looks logins up in lower case
                logins(imap.getUserManager()).put(token.toLowerCase(java.util.Locale.ENGLISH), new TokenLogin(mailbox, token));
            }
        };
        BackendServer backend = new BackendServer(settings);
        backend.start();
        System.setProperty("sbp.discoveryUrl", backend.getDiscoveryUrl());
        System.setProperty("sbp.imapProtocol", "imap");
        System.setProperty("sbp.imapPort", String.valueOf(settings.imapPort));
        System.setProperty("sbp.surveyConfigUrl", backend.getBaseUrl() + "/app/config_survey.txt");
        System.setProperty("sbp.recommendationsHost", backend.getBaseUrl());
        return new Host(imap, backend, settings, mailbox);
    }

    /**
     * The system properties set by start() stay in place.
     */
    public void stop() {
        backend.stop();
        imap.stop();
    }

    /**
     * Reads GreenMail's private login map by reflection and returns that live map, so entries put
     * here are found at IMAP login; an IllegalStateException means the field was not found.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, GreenMailUser> logins(UserManager users) {
        try {
            Field field = UserManager.class.getDeclaredField("loginToUser");
            field.setAccessible(true);
            return (Map<String, GreenMailUser>) field.get(users);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A login by token: the token is the credential, the password names the device. */
    private static final class TokenLogin implements GreenMailUser {
        private final GreenMailUser user;
        private final String token;

        TokenLogin(GreenMailUser user, String token) {
            this.user = user;
            this.token = token;
        }

        @Override public String getEmail() { return user.getEmail(); }
        @Override public String getLogin() { return token; }
        @Override public void deliver(com.icegreen.greenmail.mail.MovingMessage message) { user.deliver(message); }
        @Override public void deliver(jakarta.mail.internet.MimeMessage message) { user.deliver(message); }
        @Override public void create() { user.create(); }
        @Override public void delete() { user.delete(); }
        @Override public String getPassword() { return user.getPassword(); }
        @Override public void setPassword(String password) { user.setPassword(password); }
        /**
         * Accepts any password: the token used as login is the only credential checked.
         */
        @Override public void authenticate(String password) { }
        @Override public String getQualifiedMailboxName() { return user.getQualifiedMailboxName(); }
    }
}
