/*
 * Stand-in for the com.android.email mail library (not served): only the members the app calls.
 * An IMAP account, handed on to Jakarta Mail (Angus Mail's IMAP provider).
 * Store URI: <scheme>://<user>:<password>@<host>:<port>, scheme imap (plain) or imap+tls (STARTTLS;
 * implicit TLS on the IMAPS port 993).
 */
package com.android.email.mail.store;

import android.content.Context;

import com.android.email.mail.AuthenticationFailedException;
import com.android.email.mail.FetchProfile;
import com.android.email.mail.Flag;
import com.android.email.mail.Folder;
import com.android.email.mail.Message;
import com.android.email.mail.MessagingException;
import com.android.email.mail.internet.BinaryTempFileBody;
import com.android.email.mail.internet.MimeMessage;
import com.android.email.mail.internet.MimeMultipart;

import org.eclipse.angus.mail.imap.AppendUID;
import org.eclipse.angus.mail.imap.IMAPFolder;
import org.eclipse.angus.mail.imap.IMAPMessage;

import jakarta.mail.Flags;
import jakarta.mail.Session;
import jakarta.mail.Store;
import jakarta.mail.UIDFolder;
import jakarta.mail.internet.MimePartDataSource;
import jakarta.mail.search.FlagTerm;
import jakarta.mail.search.HeaderTerm;
import jakarta.mail.search.NotTerm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class ImapStore
{
    /** IMAP keyword of Flag.X_GREETING_ON. */
    static final String GREETING_ON_KEYWORD = "$CNS-Greeting-On";

    /** Type of a MessagingException for a refused APPEND. */
    static final int APPEND_FAILED = 11;

    private final Session mSession;
    private final String mProtocol;
    private final String mHost;
    private final int mPort;
    private final String mUsername;
    private final String mPassword;
    private Store mStore;

    public static ImapStore newInstance(String uri, Context context, Object callbacks) throws MessagingException
    {
        // The context and callbacks are ignored here, where the library's ImapStore keeps both for
        // its connections.
        return new ImapStore(uri);
    }

    private ImapStore(String uri) throws MessagingException
    {
        try
        {
            int schemeEnd = uri.indexOf("://");
            String scheme = uri.substring(0, schemeEnd);
            String rest = uri.substring(schemeEnd + 3);
            int at = rest.lastIndexOf('@');
            String userInfo = rest.substring(0, at);
            String hostPort = rest.substring(at + 1);
            int colon = userInfo.indexOf(':');
            mUsername = userInfo.substring(0, colon);
            mPassword = userInfo.substring(colon + 1);
            int portStart = hostPort.lastIndexOf(':');
            mHost = hostPort.substring(0, portStart);
            mPort = Integer.parseInt(hostPort.substring(portStart + 1));

            // Only the scheme imap+tls turns on TLS, as implicit TLS on port 993 and STARTTLS on
            // any other port, and every other scheme connects in plain text; the library reads
            // imap+ssl as implicit TLS, imap+tls as STARTTLS whatever the port, and refuses a
            // scheme it does not know.
            boolean tls = scheme.equals("imap+tls");
            mProtocol = tls && mPort == 993 ? "imaps" : "imap";
            Properties properties = new Properties();
            if (tls && mPort != 993)
            {
                properties.put("mail.imap.starttls.enable", "true");
                properties.put("mail.imap.starttls.required", "true");
            }
            mSession = Session.getInstance(properties);
        }
        catch (RuntimeException e)
        {
            throw new MessagingException("Invalid store URI", e);
        }
    }

    private synchronized Store getConnectedStore() throws MessagingException
    {
        try
        {
            if (mStore == null || !mStore.isConnected())
            {
                mStore = mSession.getStore(mProtocol);
                mStore.connect(mHost, mPort, mUsername, mPassword);
            }
            return mStore;
        }
        catch (jakarta.mail.MessagingException e)
        {
            throw toMessagingException(e);
        }
    }

    /** The top-level mailboxes of the account. */
    public Folder[] getPersonalNamespaces() throws MessagingException
    {
        try
        {
            // The pattern % lists only top-level mailboxes, so subfolders never appear, where the
            // library lists every folder with the pattern *.
            jakarta.mail.Folder[] folders = getConnectedStore().getDefaultFolder().list("%");
            Folder[] result = new Folder[folders.length];
            for (int i = 0; i < folders.length; i++)
                result[i] = new ImapFolder(folders[i].getFullName());
            return result;
        }
        catch (jakarta.mail.MessagingException e)
        {
            throw toMessagingException(e);
        }
    }

    /** The mailbox of that name; it keeps the name as given. */
    public Folder getFolder(String name)
    {
        // Each call makes a new folder object with no open connection, unlike the library, which
        // keeps one folder object per name and hands it out again.
        return new ImapFolder(name);
    }

    /** Logs out and closes the connection. */
    public synchronized void closeConnections()
    {
        if (mStore != null)
        {
            try
            {
                mStore.close();
            }
            catch (jakarta.mail.MessagingException e)
            {
                // the connection is gone anyway
            }
            mStore = null;
        }
    }

    /** Login refusals become AuthenticationFailedException, network failures type IOERROR. */
    public static MessagingException toMessagingException(jakarta.mail.MessagingException e)
    {
        if (e instanceof jakarta.mail.AuthenticationFailedException)
            return new AuthenticationFailedException(e.getMessage(), e);
        if (isIoFailure(e))
            return new MessagingException(MessagingException.IOERROR, e.getMessage(), e);
        return new MessagingException(e.getMessage(), e);
    }

    private static boolean isIoFailure(Throwable e)
    {
        for (Throwable t = e; t != null; t = t.getCause())
        {
            if (t instanceof IOException || t instanceof jakarta.mail.FolderClosedException
                    || t instanceof jakarta.mail.StoreClosedException)
                return true;
        }
        return false;
    }

    public static Flag[] toFlags(Flags flags)
    {
        // Only \Seen, \Deleted and the greeting keyword are carried over, here and in toImapFlags;
        // \Answered and \Flagged, which the library maps, are dropped.
        List<Flag> result = new ArrayList<Flag>();
        if (flags.contains(Flags.Flag.SEEN))
            result.add(Flag.SEEN);
        if (flags.contains(Flags.Flag.DELETED))
            result.add(Flag.DELETED);
        for (String keyword : flags.getUserFlags())
        {
            if (GREETING_ON_KEYWORD.equalsIgnoreCase(keyword))
                result.add(Flag.X_GREETING_ON);
        }
        return result.toArray(new Flag[result.size()]);
    }

    private static Flags toImapFlags(Flag[] flags)
    {
        Flags result = new Flags();
        for (Flag flag : flags)
        {
            switch (flag)
            {
                case SEEN:
                    result.add(Flags.Flag.SEEN);
                    break;
                case DELETED:
                    result.add(Flags.Flag.DELETED);
                    break;
                case X_GREETING_ON:
                    result.add(GREETING_ON_KEYWORD);
                    break;
            }
        }
        return result;
    }

    /** A message on the server. */
    static class ImapMessage extends MimeMessage
    {
        ImapMessage(IMAPMessage message, String uid, Folder folder)
        {
            super(message);
            mUid = uid;
            mFolder = folder;
        }

        /** Downloads the whole message without setting \Seen and parses it into the body. */
        void loadBody(Session session) throws jakarta.mail.MessagingException, MessagingException, IOException
        {
            ((IMAPMessage) mMessage).setPeek(true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            mMessage.writeTo(out);
            jakarta.mail.internet.MimeMessage parsed =
                    new jakarta.mail.internet.MimeMessage(session, new ByteArrayInputStream(out.toByteArray()));
            if (parsed.isMimeType("multipart/*"))
                mBody = new MimeMultipart(new jakarta.mail.internet.MimeMultipart(new MimePartDataSource(parsed)));
            else
                mBody = new BinaryTempFileBody(parsed.getInputStream());
        }
    }

    class ImapFolder extends Folder
    {
        private final String mName;
        private IMAPFolder mFolder;

        ImapFolder(String name)
        {
            mName = name;
        }

        @Override
        public void open(OpenMode mode, Object callbacks) throws MessagingException
        {
            if (mFolder != null && mFolder.isOpen())
                return;
            try
            {
                mFolder = (IMAPFolder) getConnectedStore().getFolder(mName);
                // The folder is always opened read-write whatever mode is passed, and the
                // callbacks are ignored, where the library opens a read-only folder with EXAMINE.
                mFolder.open(jakarta.mail.Folder.READ_WRITE);
            }
            catch (jakarta.mail.MessagingException e)
            {
                throw toMessagingException(e);
            }
        }

        @Override
        public void close(boolean expunge) throws MessagingException
        {
            try
            {
                if (mFolder != null && mFolder.isOpen())
                    mFolder.close(expunge);
            }
            catch (jakarta.mail.MessagingException e)
            {
                throw toMessagingException(e);
            }
        }

        @Override
        public String getName()
        {
            return mName;
        }

        @Override
        public Message[] getMessages(MessageRetrievalListener listener) throws MessagingException
        {
            try
            {
                // The listener is never called, here or in fetch, where the library reports each
                // message to it as it is retrieved.
                jakarta.mail.Message[] messages =
                        mFolder.search(new NotTerm(new FlagTerm(new Flags(Flags.Flag.DELETED), true)));
                jakarta.mail.FetchProfile fp = new jakarta.mail.FetchProfile();
                fp.add(UIDFolder.FetchProfileItem.UID);
                mFolder.fetch(messages, fp);
                Message[] result = new Message[messages.length];
                for (int i = 0; i < messages.length; i++)
                    result[i] = new ImapMessage((IMAPMessage) messages[i], String.valueOf(mFolder.getUID(messages[i])), this);
                return result;
            }
            catch (jakarta.mail.MessagingException e)
            {
                throw toMessagingException(e);
            }
        }

        @Override
        public void fetch(Message[] messages, FetchProfile fp, MessageRetrievalListener listener) throws MessagingException
        {
            jakarta.mail.FetchProfile imapProfile = new jakarta.mail.FetchProfile();
            for (FetchProfile.Item item : fp)
            {
                switch (item)
                {
                    case FLAGS:
                        imapProfile.add(jakarta.mail.FetchProfile.Item.FLAGS);
                        break;
                    case ENVELOPE:
                        imapProfile.add(jakarta.mail.FetchProfile.Item.ENVELOPE);
                        imapProfile.add(IMAPFolder.FetchProfileItem.HEADERS);
                        break;
                    case STRUCTURE:
                        imapProfile.add(jakarta.mail.FetchProfile.Item.CONTENT_INFO);
                        break;
                    default:
                        break;
                }
            }
            jakarta.mail.Message[] imapMessages = new jakarta.mail.Message[messages.length];
            for (int i = 0; i < messages.length; i++)
                imapMessages[i] = ((ImapMessage) messages[i]).getMimeMessage();
            try
            {
                if (imapProfile.getItems().length > 0 || imapProfile.getHeaderNames().length > 0)
                    mFolder.fetch(imapMessages, imapProfile);
                if (fp.contains(FetchProfile.Item.BODY))
                {
                    for (Message message : messages)
                        ((ImapMessage) message).loadBody(mSession);
                }
            }
            catch (jakarta.mail.MessagingException e)
            {
                throw toMessagingException(e);
            }
            catch (IOException e)
            {
                throw new MessagingException(MessagingException.IOERROR, e.getMessage(), e);
            }
        }

        @Override
        public void setFlags(Message[] messages, Flag[] flags, boolean value) throws MessagingException
        {
            List<jakarta.mail.Message> targets = new ArrayList<jakarta.mail.Message>();
            try
            {
                for (Message message : messages)
                {
                    if (message.getUid() == null || message.getUid().isEmpty())
                        continue;
                    jakarta.mail.Message target = mFolder.getMessageByUID(Long.parseLong(message.getUid()));
                    if (target != null)
                        targets.add(target);
                }
                if (!targets.isEmpty())
                    mFolder.setFlags(targets.toArray(new jakarta.mail.Message[targets.size()]), toImapFlags(flags), value);
            }
            catch (jakarta.mail.MessagingException e)
            {
                throw toMessagingException(e);
            }
        }

        @Override
        public void appendMessages(Message[] messages) throws MessagingException
        {
            for (Message message : messages)
            {
                jakarta.mail.internet.MimeMessage mimeMessage = ((MimeMessage) message).getMimeMessage();
                try
                {
                    mimeMessage.saveChanges();
                    AppendUID[] uids = mFolder.appendUIDMessages(new jakarta.mail.Message[] {mimeMessage});
                    long uid = -1;
                    if (uids != null && uids[0] != null)
                    {
                        uid = uids[0].uid;
                    }
                    else if (mFolder.isOpen())
                    {
                        // no UIDPLUS: find the new message by its Message-ID
                        jakarta.mail.Message[] found = mFolder.search(new HeaderTerm("Message-ID", mimeMessage.getMessageID()));
                        if (found.length > 0)
                            uid = mFolder.getUID(found[found.length - 1]);
                    }
                    if (uid != -1)
                        message.setUid(String.valueOf(uid));
                }
                catch (jakarta.mail.MessagingException e)
                {
                    if (isIoFailure(e))
                        throw new MessagingException(MessagingException.IOERROR, e.getMessage(), e);
                    throw new MessagingException(APPEND_FAILED, e.getMessage(), e);
                }
            }
        }

        @Override
        public void expunge() throws MessagingException
        {
            try
            {
                mFolder.expunge();
            }
            catch (jakarta.mail.MessagingException e)
            {
                throw toMessagingException(e);
            }
        }
    }
}
