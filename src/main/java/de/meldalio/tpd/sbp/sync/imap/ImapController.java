/*
 * Keeps a local content provider of voicemail, fax and greeting messages in step with IMAP
 * folders, and replays queued local changes to the server. syncFolder drives one folder pass: it
 * lists remote UIDs, removes local rows whose UIDs are gone, refreshes flags of known messages,
 * then downloads new messages through saveMessage and saveAttachment, which write rows and
 * attachment files via the ContentResolver. syncPendingCommands runs each stored command through
 * executeCommand into setFlags or appendMessage, using the folder map built by findSpecialFolders.
 * Greeting audio is converted through the fixed temp files tmp-pcm.wav and tmp-alaw.wav in the
 * app's files directory, and each is deleted once its use ends.
 */
package de.meldalio.tpd.sbp.sync.imap;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.android.email.Email;
import com.android.email.mail.Body;
import com.android.email.mail.FetchProfile;
import com.android.email.mail.Flag;
import com.android.email.mail.Folder;
import com.android.email.mail.Message;
import com.android.email.mail.MessagingException;
import com.android.email.mail.Part;
import com.android.email.mail.internet.BinaryTempFileBody;
import com.android.email.mail.internet.MimeMessage;
import com.android.email.mail.internet.MimeMultipart;
import com.android.email.mail.store.ImapStore;
import com.android.email.mail.store.LocalStore;

import de.meldalio.tpd.sbp.controller.VoicemailController;
import de.meldalio.tpd.sbp.greeting.GreetingType;
import de.meldalio.tpd.sbp.model.MessageType;
import de.meldalio.tpd.sbp.provider.MessageHelper;
import de.meldalio.tpd.sbp.provider.VoicemailProvider;
import de.meldalio.tpd.sbp.store.ImapFlags;
import de.meldalio.tpd.sbp.store.PendingCommand;
import de.meldalio.tpd.sbp.store.PendingCommandStore;
import de.meldalio.tpd.sbp.util.PhoneNumberUtils;
import de.meldalio.tpd.sbp.util.TiffConvert;
import de.meldalio.tpd.vvm.commons.format.FormatUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import timber.log.Timber;

public class ImapController
{
    /**
     * These collaborators are filled in after construction by ImapController_Factory through its
     * MembersInjector; every method that uses them assumes that injection has already run.
     */
    ContentResolver contentResolver;
    VoicemailController voicemailController;
    TiffConvert tiffConvert;
    PendingCommandStore pendingCommandStore;
    Application application;

    ImapController()
    {
    }

    /**
     * Writes the file name, byte count and MIME type into the caller's values and returns that
     * same object. Only FAX and VOICEMAIL get this far, because buildFileName and getMimeType
     * throw IllegalStateException for any other type.
     */
    private ContentValues buildAttachmentValues(int amountOfRead, long rowId, MessageType type, Long date, ContentValues contentValues)
    {
        String fileName = buildFileName(rowId, type, date);
        String mimeType = getMimeType(type);

        contentValues.put("_display_name", fileName);
        contentValues.put("_size", amountOfRead);
        contentValues.put("mime_type", mimeType);
        return contentValues;
    }

    /**
     * Looks through the parts of a multipart body for a content type that contains the wanted
     * type, ignoring case, so "audio/WAV; name=a.wav" matches "audio/wav". A non-multipart body
     * gives null. The loop does not stop at a match, so the last matching part's stream is
     * returned. A matching part with no body or no stream returns null at once.
     */
    private InputStream findAttachmentStream(Body body, String contentType)
        throws MessagingException
    {
        InputStream attachmentStream = null;

        MimeMultipart mimeMultipart = null;
        if(body instanceof MimeMultipart)
            mimeMultipart = (MimeMultipart)body;

        if(mimeMultipart != null)
        {
            int bodyPartNumbers = mimeMultipart.getCount();
            for(int i = 0; i < bodyPartNumbers; i++)
            {
                Part bodyPart = mimeMultipart.getBodyPart(i);

                String typeHeading = bodyPart.getContentType();
                if(typeHeading == null)
                    continue;

                String mimeType = contentType.toLowerCase(Locale.US);
                if(typeHeading.toLowerCase(Locale.US).contains(mimeType))
                {
                    Body attachmentBody = bodyPart.getBody();
                    if(attachmentBody == null)
                    {
                        Timber.i("Cannot save message: attachment body part was not present.");
                        return attachmentStream;
                    }

                    attachmentStream = attachmentBody.getInputStream();
                    if(attachmentStream == null)
                    {
                        Timber.i("Cannot save message: attachment body part was empty.");
                        return attachmentStream;
                    }
                }
            }
        }

        return attachmentStream;
    }

    /**
     * Decodes the audio into the shared temp wav file and returns a stream over that file. The
     * caller must close the stream before the file is deleted, which saveAttachment does in its
     * finally block.
     */
    private InputStream toWavStream(InputStream stream)
        throws IOException
    {
        File outputFile = getTempWavFile();
        WavConverter.decompressToWav(stream, outputFile);
        stream.close();
        return new FileInputStream(outputFile);
    }

    /**
     * Example: row 42 as VOICEMAIL with a null date gives "42-VOICEMAIL.mp3". With a date, the
     * ISO-formatted date is added after a second hyphen. Any type other than FAX or VOICEMAIL
     * throws.
     */
    private String buildFileName(long messageRowId, MessageType messageType, Long messageDate)
    {
        String extension;
        String type;
        switch(messageType)
        {
            case FAX:
                extension = "tiff";
                type = "FAX";
                break;

            case VOICEMAIL:
                extension = "mp3";
                type = "VOICEMAIL";
                break;

            default:
                throw new IllegalStateException("Not supported MessageType " + messageType);
        }

        String formattedDate = null;
        if(messageDate != null)
            formattedDate = FormatUtils.formatIsoDate(messageDate);

        StringBuilder fileNameBuilder = new StringBuilder();
        fileNameBuilder.append(messageRowId);
        fileNameBuilder.append("-");
        fileNameBuilder.append(type);

        if(!TextUtils.isEmpty(formattedDate))
        {
            fileNameBuilder.append("-");
            fileNameBuilder.append(formattedDate);
        }

        fileNameBuilder.append(".")
            .append(extension);

        return fileNameBuilder.toString();
    }

    /**
     * Requests only the body of a single message; flags, structure and envelope have already been
     * fetched in batches by fetchMetadata.
     */
    private void fetchBody(Folder remoteFolder, Message message)
        throws MessagingException
    {
        FetchProfile fetchProfile = new FetchProfile();
        fetchProfile.clear();
        fetchProfile.add(FetchProfile.Item.BODY);
        remoteFolder.fetch(new Message[] {
            message
        }, fetchProfile, null);
    }

    /**
     * Refreshes read, deleted and greeting flags for messages that exist both on the server and
     * locally in this folder. New UIDs are left for the download step.
     */
    private void fetchUpdatedMetadata(Folder remoteFolder, Message allMsgs[], List remoteUids)
    {
        String folderName = remoteFolder.getName();
        List storedUids = voicemailController.getUids(new String[] {
            folderName
        });
        // This is an intersection: remote [1,2,3] with stored [2,3,9] gives [2,3].
        List uidsToFetch = new ArrayList(remoteUids);
        uidsToFetch.retainAll(storedUids);
        Timber.d("Will fetch updated flags from these remote messages: " + uidsToFetch);
        Message messagesToFetch[] = MessageUtils.filterMessages(allMsgs, uidsToFetch);

        try
        {
            // Flags, structure and envelope are requested for every message in the folder, while
            // the loop below writes back only the rows whose UID is already stored.
            fetchInBatches(remoteFolder, allMsgs, new FetchProfile.Item[] {
                FetchProfile.Item.FLAGS, FetchProfile.Item.STRUCTURE, FetchProfile.Item.ENVELOPE
            });
            Message toUpdate[] = messagesToFetch;
            int count = toUpdate.length;
            for(int index = 0; index < count; index++)
            {
                Message updatedMessage = toUpdate[index];
                updateMessageProperties(folderName, updatedMessage);
            }

        }
        catch(MessagingException e)
        {
            // A fetch failure is logged and not rethrown, so syncFolder still goes on to download
            // new messages.
            Timber.v(e, "Failed to fetch message metadata for update.");
        }
    }

    /**
     * Each of the three columns is written as 1 or 0. A flag cleared on the server therefore
     * resets its column locally. Flags other than these three are ignored.
     */
    private void putFlags(Message message, ContentValues values)
    {
        int hasGreetingFlag = 0;
        int hasSeenFlag = 0;
        int hasDeletedFlag = 0;
        Flag flags[] = message.getFlags();
        Flag flagArray[] = flags;
        int flagCount = flagArray.length;
        int index = 0;
        do
        {
            if(index >= flagCount)
                break;
            Flag flag = flagArray[index];
            if(flag == Flag.SEEN)
                hasSeenFlag = 1;
            else
            if(flag == Flag.DELETED)
                hasDeletedFlag = 1;
            else
            if(flag == ImapFlags.greetingFlag)
                hasGreetingFlag = 1;
            index++;
        } while(true);
        values.put("is_read", Integer.valueOf(hasSeenFlag));
        values.put("is_deleted", Integer.valueOf(hasDeletedFlag));
        values.put("is_active_greeting", Integer.valueOf(hasGreetingFlag));
    }

    /**
     * Streams the message attachment into the file behind the new provider row, post-processes
     * faxes, and always finishes by writing a sync_state to the row: 0 on success, 4 when no
     * attachment was found or any step threw.
     */
    private void saveAttachment(Message message, Uri messageUri, ContentValues values, MessageType messageType)
    {
        FileOutputStream out = null;
        ContentValues initialValues = new ContentValues();
        InputStream in = null;
        try
        {
            in = getAttachmentStream(message);
            if(in == null)
            {
                // A null stream means the message had no body, no matching part, or a type that
                // getAttachmentStream does not handle.
                initialValues.put("sync_state", Integer.valueOf(4));
            } else
            {
                // The provider hands out a writable descriptor for the row's own file, so the
                // attachment lands where the row points rather than at a path chosen here.
                ParcelFileDescriptor pfd = contentResolver.openFileDescriptor(messageUri, "w");
                out = new FileOutputStream(pfd.getFileDescriptor());
                int length = IOUtils.copy(in, out);
                long rowId = MessageHelper.getMessageId(messageUri);
                Long messageDate = values.getAsLong("date");
                // Greeting types fall to the default branch, so their rows get no file name, size
                // or MIME type, only sync_state 0.
                switch(messageType)
                {
                    case FAX:
                        String tiffPath = VoicemailController.getFilePath(contentResolver, messageUri);
                        // The fax file is read back from the path the provider reports and its
                        // pages are converted under the row id, before the shared name and size
                        // values are added.
                        tiffConvert.convertAllPages(rowId, messageUri, tiffPath);
                        // fall through: a fax gets a file name and size as well

                    case VOICEMAIL:
                        initialValues = buildAttachmentValues(length, rowId, messageType, messageDate, initialValues);
                        break;

                    default:
                        break;
                }
                initialValues.put("sync_state", Integer.valueOf(0));
                Timber.d("Successfully saved VM with UID " + message.getUid() + " as " + messageUri);
            }
        }
        catch(Exception e)
        {
            Timber.v(e, "Failed to post-process message attachment for URI: " + messageUri);
            // This covers every failure, including the IllegalArgumentException thrown for a fax
            // body that is neither binary nor multipart.
            initialValues.put("sync_state", Integer.valueOf(4));
        }
        finally
        {
            IOUtils.closeQuietly(out);
            IOUtils.closeQuietly(in);
            // The temp wav file is deleted for every message type; only greetings create it, and
            // deleting a missing file is quiet.
            FileUtils.deleteQuietly(getTempWavFile());
            try
            {
                // The update runs in finally so the row leaves the state 3 that saveMessage set,
                // whatever happened above. Only a failing update is merely logged.
                contentResolver.update(messageUri, initialValues, null, null);
            }
            catch(Exception updateException)
            {
                Timber.v(updateException, "Could not save message state.");
            }
        }
    }

    /**
     * Rewrites the flag columns and sync_state 0 on every provider row that matches both folder
     * and UID.
     */
    private void updateMessageProperties(String folderName, Message message)
    {
        ContentValues values = new ContentValues();
        putFlags(message, values);
        String messageUid = message.getUid();
        values.put("sync_state", Integer.valueOf(0));
        Timber.d("Updated properties for UID " + messageUid + ": " + values);
        contentResolver.update(VoicemailProvider.BASE_URI, values, "folder=? AND uid=?", new String[] {
            folderName, messageUid
        });
    }

    /**
     * Deletes a local greeting when the server copy with the same UID is newer. Example: local
     * 1000 and remote 2000 deletes; local 3000 and remote 2000 keeps. A date of 0 on either side
     * means unknown, and the greeting is kept.
     */
    private void removeObsoleteGreetings(Message messages[])
    {
        Timber.d("Checking for old greetings...");
        Message greetings[] = messages;
        int count = greetings.length;
        for(int index = 0; index < count; index++)
        {
            Message message = greetings[index];
            String uid = message.getUid();
            long remoteDate = getDateMillis(message);
            long localDate = voicemailController.getGreetingDate(uid);
            Timber.d("Checking greeting (%s) validity: local: %d remote: %d", uid, localDate, remoteDate);
            if(localDate != 0L && remoteDate != 0L && localDate < remoteDate)
            {
                Timber.d("Removing obsolete greeting with id: %s", uid);
                voicemailController.deleteByUid(uid);
            }
        }

    }

    /**
     * Inserts one provider row for the message and, for attachment-bearing types, writes the
     * attachment as well. It returns false only when values are empty or the insert yields no URI;
     * attachment failures still return true and show up in sync_state instead.
     */
    private boolean saveMessage(Message message)
    {
        boolean saveSuccess = false;
        ContentValues values = buildMessageValues(message);
        MessageType messageType = MessageUtils.getMessageType(message);
        values.put("type", Integer.valueOf(messageType.getCode()));
        if(values.size() == 0)
        {
            Timber.i("Cannot save message: couldn't parse valid values from it.");
            return saveSuccess;
        }
        boolean needAttachment = requiresAttachment(messageType);
        if(needAttachment)
            values.put("sync_state", Integer.valueOf(3));
        Uri messageUri = contentResolver.insert(VoicemailProvider.BASE_URI, values);
        if(messageUri == null)
        {
            Timber.w("ContentProvider failed to save message:" + values);
            return saveSuccess;
        }
        if(needAttachment)
            saveAttachment(message, messageUri, values, messageType);
        saveSuccess = true;
        return saveSuccess;
    }

    /**
     * Voicemail, fax and both greeting kinds carry a file. UNKNOWN and any other type do not.
     */
    private boolean requiresAttachment(MessageType messageType)
    {
        boolean needAttachment = false;
        switch(messageType)
        {
            case VOICEMAIL:
            case FAX:
            case GREETING_NAME_ONLY:
            case GREETING_FULL:
                needAttachment = true;
                break;

            case UNKNOWN:
            default:
                needAttachment = false;
                break;
        }
        return needAttachment;
    }

    /**
     * Folder name and UID are always present; the header values depend on what putMessageHeaders
     * could parse.
     */
    private ContentValues buildMessageValues(Message message)
    {
        ContentValues messageValues = new ContentValues();
        messageValues.put("folder", message.getFolder().getName());
        messageValues.put("uid", message.getUid());
        putFlags(message, messageValues);
        putMessageHeaders(message, messageValues);
        return messageValues;
    }

    /**
     * Only FAX and VOICEMAIL have a MIME type here; greeting rows never reach this method because
     * saveAttachment skips them.
     */
    private String getMimeType(MessageType messageType)
    {
        String mimeType;
        switch(messageType)
        {
            case FAX:
                mimeType = "image/tiff";
                break;

            case VOICEMAIL:
                mimeType = "audio/mpeg";
                break;

            default:
                throw new IllegalStateException("Not supported MessageType " + messageType);
        }
        return mimeType;
    }

    // Fetches the given items for the messages in batches of ten.
    private void fetchInBatches(Folder remoteFolder, Message messages[], FetchProfile.Item items[])
        throws MessagingException
    {
        int size = messages.length;
        for(int i = 0; i < messages.length; i += 10)
        {
            // end is the batch length, not an index. For 25 messages the batches start at 0, 10
            // and 20 with lengths 10, 10 and 5. An empty array fetches nothing.
            int end = Math.min(i + 10, size) - i;
            Message batch[] = new Message[end];
            System.arraycopy(messages, i, batch, 0, end);
            fetchItems(remoteFolder, batch, items);
        }

    }

    /**
     * Reads sender, recipient, date, subject and duration. A MessagingException partway through
     * leaves the later values at their defaults instead of failing the save.
     */
    private void putMessageHeaders(Message message, ContentValues values)
    {
        int vmDuration = 0;
        String senderNumber = null;
        String recipientNumber = null;
        long vmDate = 0L;
        String vmSubject = null;
        try
        {
            senderNumber = PhoneNumberUtils.getFirstAddressNumber(message.getFrom());
            recipientNumber = PhoneNumberUtils.getFirstAddressNumber(message.getRecipients(Message.RecipientType.TO));
            Date messageDate = message.getSentDate();
            // A missing sent date becomes 0, and 0 means the date column is not written below.
            vmDate = messageDate == null ? 0L : messageDate.getTime();
            vmSubject = message.getSubject();
            // Content-Duration is read as whole units; a value that is not a number is ignored.
            String durationStr[] = message.getHeader("Content-Duration");
            if(durationStr != null && durationStr.length != 0)
            {
                try
                {
                    vmDuration = Integer.parseInt(durationStr[0]);
                }
                catch(NumberFormatException e)
                {
                    Timber.v(e, "Could not parse message duration.");
                }
            }
        }
        catch(MessagingException e)
        {
            Timber.v(e, "Could not parse values from Message.");
        }
        // Sender is always put, even as null, so the column is set explicitly. The other columns
        // are written only when a value was found.
        values.put("sender", senderNumber);
        if(recipientNumber != null)
            values.put("recipient", recipientNumber);
        if(vmDate != 0L)
            values.put("date", Long.valueOf(vmDate));
        if(vmSubject != null)
            values.put("subject", vmSubject);
        // A duration of 0 is treated the same as a missing or unparseable header.
        if(vmDuration != 0)
            values.put("duration", Integer.valueOf(vmDuration));
    }

    /**
     * Uses the same rule as putMessageHeaders: no sent date gives 0, which removeObsoleteGreetings
     * reads as unknown.
     */
    private static long getDateMillis(Message message)
    {
        Date messageDate = message.getSentDate();
        return messageDate == null ? 0L : messageDate.getTime();
    }

    /**
     * Every call returns the same fixed path in the app's files directory, so toWavStream and the
     * cleanup in saveAttachment refer to one file.
     */
    private File getTempWavFile()
    {
        return application.getFileStreamPath("tmp-pcm.wav");
    }

    /**
     * Chooses how to extract the attachment from the message type. The result is null when there
     * is no body or the type has no attachment.
     */
    private InputStream getAttachmentStream(Message message)
        throws MessagingException, IOException
    {
        Body messageBody = message.getBody();
        if(messageBody == null)
            return null;
        switch(MessageUtils.getMessageType(message))
        {
        case GREETING_FULL:
        case GREETING_NAME_ONLY:
            // Greeting audio is decoded to a wav file before it is stored, while voicemail audio
            // below is copied as it arrives.
            return toWavStream(findAttachmentStream(messageBody, "audio/wav"));

        case FAX:
            // A fax can come either as a single binary body, streamed directly, or as a multipart
            // that must contain an image/tiff part.
            if(messageBody instanceof BinaryTempFileBody)
                return ((BinaryTempFileBody)messageBody).getInputStream();
            if(messageBody instanceof MimeMultipart)
                return findAttachmentStream(messageBody, "image/tiff");
            else
                throw new IllegalArgumentException("Bad Content-type provided for message");

        case VOICEMAIL:
            return findAttachmentStream(messageBody, "audio/wav");
        }
        return null;
    }

    /**
     * Returns a map of folders keyed by the fixed names "Inbox" and "Greetings". These are the
     * names executeCommand looks up by a command's folder. The map is empty when the store lists
     * no personal folders.
     */
    public Map findSpecialFolders(ImapStore store)
        throws MessagingException
    {
        Map foldersMap = new HashMap(3);
        Folder allFolders[] = store.getPersonalNamespaces();
        if(allFolders == null)
        {
            Timber.w("No personal folders found!");
            return foldersMap;
        }
        Folder folderArray[] = allFolders;
        int count = folderArray.length;
        for(int index = 0; index < count; index++)
        {
            Folder folder = folderArray[index];
            // The listed name is matched without regard to case, but the folder is then fetched
            // under its canonical spelling.
            if("Inbox".equalsIgnoreCase(folder.getName()))
            {
                foldersMap.put("Inbox", store.getFolder("Inbox"));
                continue;
            }
            if("Greetings".equalsIgnoreCase(folder.getName()))
                foldersMap.put("Greetings", store.getFolder("Greetings"));
        }

        return foldersMap;
    }

    /**
     * Points the mail library's temporary directory at the application.
     */
    public void initEmail()
    {
        Email.setTempDirectory(application);
    }

    public void release()
    {
    }

    void openFolder(Folder folder)
        throws MessagingException
    {
        // A missing folder becomes a MessagingException, so syncFolder fails through its normal
        // path. Read-write mode is needed because syncing expunges.
        if(folder == null)
            throw new MessagingException("Folder was unavailable.");
        String folderName = folder.getName();
        folder.open(Folder.OpenMode.READ_WRITE, null);
        Timber.d("Opened remote folder for synchronisation: %s", folderName);
    }

    void fetchMetadata(Folder remoteFolder, Message messages[])
        throws MessagingException
    {
        fetchInBatches(remoteFolder, messages, new FetchProfile.Item[] {
            FetchProfile.Item.FLAGS, FetchProfile.Item.STRUCTURE, FetchProfile.Item.ENVELOPE
        });
    }

    /**
     * Builds one fetch profile from the given items and fetches them for all the given messages in
     * one call.
     */
    void fetchItems(Folder remoteFolder, Message messages[], FetchProfile.Item items[])
        throws MessagingException
    {
        FetchProfile fetchProfile = new FetchProfile();
        fetchProfile.addAll(Arrays.asList(items));
        remoteFolder.fetch(messages, fetchProfile, null);
    }

    /**
     * Uploads a locally recorded greeting. It reads the row's type and file, compresses the audio
     * into tmp-alaw.wav, appends a greeting message, moves the greeting flag to the new message,
     * and stores its UID and message id on the local row. Problems before the append are only
     * logged, and the method then returns normally.
     */
    public void appendMessage(PendingCommand pendingCommand, Folder remoteFolder)
        throws MessagingException
    {
        String projection[] = {
            "type", "_data"
        };
        int messageType = -1;
        String filePath = null;
        // The command's arguments hold the path segment that identifies the local row under the
        // provider base URI.
        Uri commandUri = Uri.withAppendedPath(VoicemailProvider.BASE_URI, pendingCommand.getArguments());
        Cursor messageCursor = contentResolver.query(commandUri, projection, null, null, null);
        if(messageCursor.moveToFirst())
        {
            messageType = messageCursor.getInt(0);
            filePath = messageCursor.getString(1);
        }
        messageCursor.close();
        // -1 stays when the query found no row.
        if(messageType == -1)
        {
            Timber.w("Failed to determine greeting type for append command: " + pendingCommand);
            return;
        }
        if(filePath == null)
        {
            Timber.w("Unable to get greeting attachment uri: " + pendingCommand);
            return;
        }
        final GreetingType greetingType = GreetingType.fromMessageType(MessageType.fromCode(messageType));
        File alawConvertedFile = application.getFileStreamPath("tmp-alaw.wav");
        try
        {
            WavConverter.compressWav(Uri.parse(filePath).getPath(), alawConvertedFile);
        }
        catch(IOException e)
        {
            Timber.v(e, "convertPcmToAlaw");
            return;
        }
        final MimeMessage greetingMessage = MimeMessageHelper.createGreetingMessage(greetingType, new LocalStore.LocalAttachmentBody(Uri.fromFile(alawConvertedFile), application));
        final Message messagesToAppend[] = {
            greetingMessage
        };
        try
        {
            remoteFolder.appendMessages(messagesToAppend);
        }
        catch(MessagingException e)
        {
            // An exception of type 11 is rethrown as type 10, which syncPendingCommands treats as
            // a reason to keep the command. Other types pass through unchanged.
            if(e.getExceptionType() == 11)
                throw new MessagingException(10, "APPEND fail", e);
            else
                throw e;
        }
        catch(Exception e)
        {
            throw new MessagingException("Unexpected APPEND failure.", e);
        }
        finally
        {
            // The compressed temp file is removed whether the append succeeded or not.
            FileUtils.deleteQuietly(alawConvertedFile);
        }
        try
        {
            // All messages are re-listed after the append. The UID list passed in is a throwaway.
            Message remoteMessages[] = retrieveMessagesWithUids(remoteFolder, new ArrayList());
            final Flag flagsToAdd[] = {
                ImapFlags.greetingFlag
            };
            // The greeting flag is first removed from every listed message (false) and then added
            // to the appended one (true), so afterwards only the new greeting carries it.
            if(remoteMessages.length > 0)
                remoteFolder.setFlags(remoteMessages, flagsToAdd, false);
            remoteFolder.setFlags(messagesToAppend, flagsToAdd, true);
            remoteFolder.expunge();
            ContentValues values = new ContentValues(3);
            values.put("uid", greetingMessage.getUid());
            values.put("sync_state", Integer.valueOf(0));
            values.put("message_id", greetingMessage.getMessageId());
            // Storing the server-assigned UID lets later folder syncs recognise this row instead
            // of downloading the greeting again.
            contentResolver.update(commandUri, values, null, null);
        }
        catch(MessagingException e)
        {
            throw new MessagingException("Append commands batch not successfully completed", e);
        }
        catch(Exception e)
        {
            throw new MessagingException("Unexpected IMAP command failure after APPEND.", e);
        }
    }

    /**
     * The arguments are comma-separated flag names; for example "SEEN,DELETED" gives two flags,
     * each resolved by Flag.valueOf. Each index is filled once, so the backward loop gives the
     * same array as a forward one.
     */
    public void setFlags(PendingCommand pendingCommand, Folder remoteFolder, PendingCommand.Action action)
        throws MessagingException
    {
        Message messages[] = pendingCommand.getMessages();
        String flagsString[] = pendingCommand.getArguments().split(",");
        Flag flags[] = new Flag[flagsString.length];
        for(int i = flagsString.length - 1; i >= 0; i--)
            flags[i] = Flag.valueOf(flagsString[i]);

        // ADD_FLAGS sets the flags on the server, and every other action passed here clears them.
        remoteFolder.setFlags(messages, flags, action == PendingCommand.Action.ADD_FLAGS);
    }

    public void executeCommand(PendingCommand pendingCommand, Map foldersMap)
        throws MessagingException
    {
        Timber.d("Executing command: " + pendingCommand);
        Folder remoteFolder = null;
        String folderName = pendingCommand.getFolder();
        PendingCommand.Action action = pendingCommand.getAction();
        try
        {
            // Only these three actions need a folder. An empty name or a name not in the map
            // aborts with an exception before anything reaches the server.
            if(action == PendingCommand.Action.ADD_FLAGS || action == PendingCommand.Action.REMOVE_FLAGS || action == PendingCommand.Action.APPEND_MESSAGE)
            {
                if(!TextUtils.isEmpty(folderName))
                    remoteFolder = (Folder)foldersMap.get(folderName);
                if(remoteFolder == null)
                    throw new MessagingException("Aborting execution of faulty command {" + pendingCommand + "} folder name did not match a remote folder.");
                remoteFolder.open(Folder.OpenMode.READ_WRITE, null);
            }
            switch(action)
            {
                case ADD_FLAGS:
                case REMOVE_FLAGS:
                    setFlags(pendingCommand, remoteFolder, action);
                    break;

                case APPEND_MESSAGE:
                    appendMessage(pendingCommand, remoteFolder);
                    break;

                default:
                    // An unhandled action returns normally, so syncPendingCommands deletes the
                    // command.
                    Timber.w("Aborting execution of faulty command {" + pendingCommand + "} action was null (or someone forgot to implement a case for their new action?!?).");
                    break;
            }
        }
        finally
        {
            // Closed without expunging; appendMessage expunges on its own.
            if(remoteFolder != null)
                remoteFolder.close(false);
        }
    }

    /**
     * Runs stored commands in folder order and deletes each one once it succeeds. Exceptions of
     * type 1 or 10 stop the whole run and leave the failing command and the ones after it stored
     * for a later run. A failure of any other type drops that command and moves on.
     */
    public void syncPendingCommands(Map foldersMap)
        throws MessagingException
    {
        try
        {
            List pendingCommands = pendingCommandStore.getCommandsSortedByFolder();
            Timber.d("Found " + pendingCommands.size() + " pending commands.");
            Iterator iterator = pendingCommands.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                PendingCommand pendingCommand = (PendingCommand)iterator.next();
                try
                {
                    executeCommand(pendingCommand, foldersMap);
                    pendingCommandStore.deleteCommand(pendingCommand.getId());
                }
                catch(MessagingException messagingException)
                {
                    Timber.v(messagingException, "Could not sync command to server");
                    switch(messagingException.getExceptionType())
                    {
                    case 1:
                    case 10:
                        throw messagingException;

                    default:
                        pendingCommandStore.deleteCommand(pendingCommand.getId());
                        break;
                    }
                }
            } while(true);
        }
        finally
        {
            // The command store is closed even when a failure is rethrown.
            pendingCommandStore.close();
        }
    }

    /**
     * Returns every message in the folder and, as a side effect, adds each non-null UID to
     * messageUids. Passing null collects nothing.
     */
    Message[] retrieveMessagesWithUids(Folder remoteFolder, List messageUids)
        throws MessagingException
    {
        Message remoteMessages[] = remoteFolder.getMessages((Folder.MessageRetrievalListener)null);
        Message messageArray[] = remoteMessages;
        int count = messageArray.length;
        for(int index = 0; index < count; index++)
        {
            Message remoteMessage = messageArray[index];
            String uid = remoteMessage.getUid();
            if(uid != null && messageUids != null)
                messageUids.add(uid);
        }

        Timber.d("Retrieved UID list from server: " + messageUids);
        return remoteMessages;
    }

    /**
     * Fetches metadata for the given messages in batches, then fetches and saves the body of each
     * message of known type. It returns the messages whose body fetch succeeded.
     */
    Message[] downloadFullMessages(Folder remoteFolder, Message messages[])
    {
        try
        {
            fetchMetadata(remoteFolder, messages);
        }
        catch(MessagingException e)
        {
            Timber.v(e, "Failed to download message metadata.");
            // A metadata failure returns an empty array, so syncFolder counts every requested
            // message as failed.
            return new Message[0];
        }
        ArrayList downloadedMessages = new ArrayList();
        Message messageArray[] = messages;
        int count = messageArray.length;
        for(int index = 0; index < count; index++)
        {
            Message remoteMessage = messageArray[index];
            try
            {
                // UNKNOWN messages are neither saved nor counted, so they end up in the failed
                // count.
                if(MessageType.UNKNOWN == MessageUtils.getMessageType(remoteMessage))
                    continue;
                fetchBody(remoteFolder, remoteMessage);
                saveMessage(remoteMessage);
                // A message counts as downloaded once its body fetch succeeded; the boolean from
                // saveMessage does not affect the count.
                downloadedMessages.add(remoteMessage);
            }
            catch(MessagingException e)
            {
                Timber.v(e, "Failed to download message attachment.");
            }
        }

        return (Message[])downloadedMessages.toArray(new Message[downloadedMessages.size()]);
    }

    /**
     * Performs one sync pass over a folder in a fixed order: open it, list its UIDs, drop local
     * rows whose UIDs are gone, refresh flags on known messages, remove outdated greetings in the
     * Greetings folder, download the rest, then expunge. The folder is closed in finally even when
     * a step throws.
     */
    public MessagesDownloadResult syncFolder(Folder remoteFolder)
        throws MessagingException
    {
        MessagesDownloadResult messagesDownloadResult;
        try
        {
            openFolder(remoteFolder);
            String folderName = remoteFolder.getName();
            List remoteUids = new ArrayList();
            Message allMsgs[] = retrieveMessagesWithUids(remoteFolder, remoteUids);
            // Stale local rows are removed before the flag refresh, so rows deleted on the server
            // are not updated first.
            voicemailController.deleteStaleUids(folderName, remoteUids);
            fetchUpdatedMetadata(remoteFolder, allMsgs, remoteUids);
            if(TextUtils.equals("Greetings", folderName))
                removeObsoleteGreetings(allMsgs);
            List uidsToDownload = new ArrayList(remoteUids);
            // For the Inbox, UIDs already stored under Saved are also skipped, so messages that
            // were moved locally are not downloaded again.
            if("Inbox".equals(remoteFolder.getName()))
            {
                List localUids = voicemailController.getUids(new String[] {
                    "Inbox", "Saved"
                });
                uidsToDownload.removeAll(localUids);
            } else
            {
                List localUids = voicemailController.getUids(new String[] {
                    folderName
                });
                uidsToDownload.removeAll(localUids);
            }
            Message messagesToDownload[] = MessageUtils.filterMessages(allMsgs, uidsToDownload);
            Timber.d("Going to download following full messages: " + uidsToDownload);
            Message downloadedMessages[] = downloadFullMessages(remoteFolder, messagesToDownload);
            messagesDownloadResult = new MessagesDownloadResult();
            messagesDownloadResult.downloaded = downloadedMessages.length;
            // Example: 5 requested, 1 of type UNKNOWN and 1 whose body fetch throws gives
            // downloaded 3 and failed 2.
            messagesDownloadResult.failed = messagesToDownload.length - messagesDownloadResult.downloaded;
            Timber.d("Successfully downloaded %d messages and %d failed.", messagesDownloadResult.downloaded, messagesDownloadResult.failed);
            remoteFolder.expunge();
        }
        finally
        {
            if(remoteFolder != null)
                remoteFolder.close(false);
        }
        return messagesDownloadResult;
    }

    /**
     * Holds the counts from one syncFolder pass. failed is the number of requested messages minus
     * the number downloaded, so it includes skipped UNKNOWN messages.
     */
    public static class MessagesDownloadResult
    {

        public int getDownloaded()
        {
            return downloaded;
        }

        public boolean hasDownloaded()
        {
            return downloaded > 0;
        }

        public boolean hasFailed()
        {
            return failed > 0;
        }

        public String toString()
        {
            return "MessagesDownloadResult{downloaded=" + downloaded + ", failed=" + failed + "}";
        }

        public int downloaded;
        public int failed;

        public MessagesDownloadResult()
        {
        }
    }
}
