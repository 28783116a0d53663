/*
 * Models one queued command as an action, a folder, a comma-separated UID string and an argument
 * string, plus an id from the store. Callers build a command from an int UID array and get id -1.
 * PendingCommandStore rebuilds commands from rows through the int constructor, which maps the
 * stored ordinal back to an Action. getUids splits the string on commas, and getMessages wraps
 * each UID in a message object.
 */
package de.meldalio.tpd.sbp.store;

import com.android.email.mail.Message;

/**
 * Pending command.
 */
public class PendingCommand
{
    /**
     * Rows store these constants by ordinal, so reordering or inserting constants changes how
     * existing rows read back.
     */
    public enum Action
    {
        APPEND_MESSAGE, ADD_FLAGS, REMOVE_FLAGS, CHANGE_PIN, CHANGE_LANGUAGE, CLOSE_NUT, GET_QUOTA
    }

    protected int commandId;
    protected Action action;
    protected String folder;
    protected String uids;
    protected String arguments;

    PendingCommand()
    {
    }

    PendingCommand(int commandId, int action, String folder, String uids, String arguments)
    {
        // An ordinal outside 0..6 throws ArrayIndexOutOfBoundsException.
        this(commandId, Action.values()[action], folder, uids, arguments);
    }

    PendingCommand(int commandId, Action action, String folder, String uids, String arguments)
    {
        this.commandId = commandId;
        this.action = action;
        // Nulls become empty strings, so the getters and split never see null.
        this.folder = folder == null ? "" : folder;
        this.uids = uids == null ? "" : uids;
        this.arguments = arguments == null ? "" : arguments;
    }

    public PendingCommand(Action action, String folder, int[] uids, String arguments)
    {
        // -1 is used while the command has no database id.
        this(-1, action, folder, joinUids(uids, ','), arguments);
    }

    /**
     * Returns null for a null or empty array, and the constructor turns that into an empty string.
     */
    private static String joinUids(int[] uids, char separator)
    {
        String result = null;
        if (uids != null && uids.length != 0)
        {
            StringBuilder builder = new StringBuilder();
            for (int uid : uids)
            {
                builder.append(uid);
                builder.append(separator);
            }
            // Drops the trailing separator: {3,7} builds "3,7," and yields "3,7".
            result = builder.substring(0, builder.length() - 1);
        }
        return result;
    }

    public final int getId()
    {
        return commandId;
    }

    public final Action getAction()
    {
        return action;
    }

    public final String getFolder()
    {
        return folder;
    }

    public final String[] getUids()
    {
        // An empty uids string splits into a one-element array holding "", not an empty array.
        return uids.split(",");
    }

    /**
     * Builds one message per UID in the same order. With no UIDs it still yields one message whose
     * UID is "".
     */
    public final Message[] getMessages()
    {
        String[] uids = getUids();
        Message[] messages = new Message[uids.length];
        int i = uids.length - 1;

        for (; i >= 0; i--)
        {
            messages[i] = new MessageWithUid(uids[i]);
        }

        return messages;
    }

    public final String getArguments()
    {
        return arguments;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder(getClass().getName() + "[");
        builder.append("id=").append(commandId);
        builder.append(",action=").append(action);
        builder.append(",folder=").append(folder);
        builder.append(",uids=(").append(uids).append("),arguments=(").append(arguments).append(")]");
        return builder.toString();
    }
}
