package de.meldalio.tpd.sbp.store;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores pending Imap commands in a local database so they can be executed later.
 */
public final class PendingCommandStore
{
    private static final String TAG = "PendingCmdStore";
    private static final String DATABASE_NAME = "pending.db";
    private static final int SCHEMA_VERSION = 3;
    private static final String TABLE_NAME = "pending_command";
    private static final String FIELD_ID = "_id";
    private static final String FIELD_COMMAND_TYPE = "command";
    private static final String FIELD_FOLDER = "folder";
    private static final String FIELD_UIDS = "uids";
    private static final String FIELD_ARGUMENTS = "arguments";

    private final Context context;
    private SQLiteDatabase database;

    PendingCommandStore(Application application)
    {
        this.context = application.getApplicationContext();
    }

    /**
     * Open the database. If it doesn't exist, create it. If we detect that the database is
     * the wrong version, rebuild the table.
     *
     * @return Returns the opened database handle.
     */
    private SQLiteDatabase openDatabase(Context context)
    {
        // Opens the database file privately to this app, creating it if it does not exist.
        SQLiteDatabase openedDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);

        int oldVersion = openedDatabase.getVersion();
        Log.d(TAG, "Opened pending command database with version: " + oldVersion);

        int newVersion = SCHEMA_VERSION;
        // Any version mismatch, older or newer, drops the table and recreates it, so pending
        // commands are lost rather than migrated.
        if (oldVersion != newVersion)
        {
            openedDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

            StringBuilder createCommand = new StringBuilder();
            createCommand.append("CREATE TABLE ").append(TABLE_NAME).append(" (");
            createCommand.append(FIELD_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
            createCommand.append(FIELD_COMMAND_TYPE).append(" INTEGER,");
            createCommand.append(FIELD_FOLDER).append(" TEXT,");
            createCommand.append(FIELD_UIDS).append(" TEXT,");
            createCommand.append(FIELD_ARGUMENTS).append(" TEXT)");
            openedDatabase.execSQL(createCommand.toString());
            openedDatabase.setVersion(newVersion);

            Log.d(TAG, "Upgrading pending command database to version " + newVersion);
        }

        // Guards against the version write not taking effect; callers then get an SQLException
        // instead of a table with an unexpected schema.
        if (openedDatabase.getVersion() != newVersion)
        {
            throw new SQLException("Pending command database upgrade failed.");
        }

        return openedDatabase;
    }

    /**
     * Returns a new store on every call despite the name; each instance opens its own database
     * handle.
     */
    public static synchronized PendingCommandStore getInstance(Application application)
    {
        return new PendingCommandStore(application);
    }

    /**
     * Column order in the projection must match the cursor indexes 0 to 4 used below.
     */
    private List queryCommands(String sorting)
    {
        Log.d(TAG, "Retrieving all commands.");

        Cursor cursor = null;
        List<PendingCommand> comands;

        try
        {
            String[] projection = {FIELD_ID, FIELD_COMMAND_TYPE, FIELD_FOLDER,
                FIELD_UIDS, FIELD_ARGUMENTS};

            // Passing null selection reads every row; sorting is the raw ORDER BY clause.
            cursor = getDatabase().query(TABLE_NAME, projection, null, null, null, null, sorting);
            comands = new ArrayList<PendingCommand>(cursor.getCount());

            while (cursor.moveToNext())
            {
                PendingCommand command = new PendingCommand(cursor.getInt(0), cursor.getInt(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4));
                comands.add(command);
            }

        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return comands;
    }

    /**
     * Reopens lazily after close() or when the handle was never opened.
     */
    private synchronized SQLiteDatabase getDatabase()
    {
        if (database == null || !database.isOpen())
        {
            database = openDatabase(context);
        }
        return database;
    }

    public synchronized void close()
    {
        if (database != null)
        {
            database.close();
        }
    }

    /**
     * Deletes the command with corresponding id from the store.
     *
     * @return <code>true</code> if the command was successfully deleted
     */
    public boolean deleteCommand(int id)
    {
        Log.d(TAG, "Deleting command: " + id);

        SQLiteDatabase db = getDatabase();
        // True only when exactly one row matched; an unknown id returns false.
        int numberDeleted = db.delete(TABLE_NAME, FIELD_ID + " = " + id, null);
        return numberDeleted == 1;
    }

    /**
     * Inserts the command to the store.
     *
     * @return <code>true</code> if the command was successfully inserted
     */
    public boolean insertCommand(PendingCommand command)
    {
        Log.d(TAG, "Inserting command: " + command);

        ContentValues contentValues = new ContentValues();
        // Stores the action's ordinal, which ties saved rows to the enum declaration order.
        contentValues.put(FIELD_COMMAND_TYPE, command.action.ordinal());
        contentValues.put(FIELD_FOLDER, command.folder);
        contentValues.put(FIELD_UIDS, command.uids);
        contentValues.put(FIELD_ARGUMENTS, command.getArguments());

        SQLiteDatabase db = getDatabase();
        // The null-column hack names command so an empty row could still insert; insert returns -1
        // on failure.
        long insertionId = db.insert(TABLE_NAME, FIELD_COMMAND_TYPE, contentValues);
        return insertionId != -1;
    }

    /**
     * Deletes all pending commands.
     *
     * @return <code>true</code> if commands were deleted, <code>false</code> if there were no commands to be deleted
     */
    public boolean deleteAllCommands()
    {
        Log.d(TAG, "Deleting all commands");

        SQLiteDatabase db = getDatabase();
        // The where clause "1" matches every row, so the call reports how many rows were removed.
        int numRowsDeleted = db.delete(TABLE_NAME, "1", null);
        return numRowsDeleted != 0;
    }

    /**
     * Return as list of pending commands sorted by folder, then by ID.
     */
    public List getCommandsSortedByFolder()
    {
        // Groups commands per folder while keeping insertion order within each folder.
        return queryCommands(FIELD_FOLDER + " ASC, " + FIELD_ID + " ASC");
    }

    /**
     * Return as list of pending commands sorted by ID.
     */
    public List getAllCommands()
    {
        return queryCommands(FIELD_ID + " ASC");
    }
}
