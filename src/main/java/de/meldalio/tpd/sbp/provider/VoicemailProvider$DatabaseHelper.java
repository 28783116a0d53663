/*
 * Creates and upgrades the SQLite file "voicemail.db", which holds the single voicemail table. The
 * schema version comes from the caller. onCreate builds the full schema. onUpgrade keeps data only
 * for the 4-to-5 step, which adds one column in place. Every other version change drops the table
 * with all its rows and rebuilds it through onCreate.
 */
package de.meldalio.tpd.sbp.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import de.meldalio.tpd.sbp.model.MessageType;

import timber.log.Timber;

public class VoicemailProvider$DatabaseHelper extends SQLiteOpenHelper {

        public VoicemailProvider$DatabaseHelper(Context context, int version) {
            super(context, "voicemail.db", null, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Timber.d("Creating local voicemail database.");

            // The default value is MessageType.VOICEMAIL's string form, concatenated straight into
            // the SQL. The trailing comma is needed because this fragment sits in the middle of
            // the column list.
            String type = "type TEXT DEFAULT "
                + MessageType.VOICEMAIL + ",";

            // The closing UNIQUE (uid, folder) constraint makes inserting a second row with the
            // same uid in the same folder fail. SQLite treats NULLs as distinct here, so rows with
            // no uid never collide.
            db.execSQL("CREATE TABLE "
                + "voicemail" + " ("
                + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "_data" + " TEXT,"
                + "_size" + " INTEGER,"
                + "_display_name" + " TEXT,"
                + "mime_type" + " TEXT,"
                + "uid" + " INTEGER,"
                + "folder" + " TEXT NOT NULL,"
                + "sender" + " TEXT,"
                + "recipient" + " TEXT,"
                + "date" + " INTEGER NOT NULL,"
                + "subject" + " TEXT,"
                + "duration" + " INTEGER DEFAULT 0,"
                + type
                + "is_read" + " INTEGER DEFAULT 0,"
                + "is_deleted" + " INTEGER DEFAULT 0,"
                + "is_active_greeting" + " INTEGER DEFAULT 0,"
                + "sync_state" + " INTEGER DEFAULT 0,"
                + "cached_contact_name" + " TEXT,"
                + "cached_contact_uri" + " TEXT,"
                + "message_id"
                + " TEXT,"
                + "UNIQUE ("
                + "uid" + "," + "folder" + "));");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Timber.d("Upgrading DB from version " + oldVersion + " to " + newVersion);
            // Only an exact 4-to-5 step keeps stored rows. For example, going from 4 to 8 takes
            // the else branch and loses every message.
            if (oldVersion == 4 && newVersion == 5) {
                db.execSQL(
                    "ALTER TABLE " + "voicemail"
                        + " ADD cached_contact_uri TEXT;"
                );
            } else {
                db.execSQL("DROP TABLE IF EXISTS "
                    + "voicemail");
                // Rebuilding through onCreate yields the current schema, which already includes
                // cached_contact_uri.
                onCreate(db);
            }
        }


    }
