/*
 * Answers content queries for the contacts authority with fixed rows chosen by the URI path, so a
 * phone pick or caller lookup in tests gets known data; writes change nothing.
 */
package de.meldalio.tpd.sbp.testing;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/**
 * The system's contacts: Erika Muster (+4917111111, contact 7) with a second number and an e-mail address,
 * and the phone entry 1 (030777888) that a pick returns. Set up with
 * Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY).
 */
public class Contacts extends ContentProvider {
    @Override public boolean onCreate() { return true; }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // Columns come from the caller's projection, and each row below has a fixed width (one,
        // five or three values), so a projection of any other length makes addRow throw.
        MatrixCursor c = new MatrixCursor(projection);
        String path = uri.getPath();
        if (path.equals("/data/phones/1")) {
            c.addRow(new Object[]{"030777888"});
        } else if (path.startsWith("/phone_lookup/") && "+4917111111".equals(uri.getLastPathSegment())) {
            c.addRow(new Object[]{"Erika Muster", "erika", 7L, 2, null});
        } else if (path.startsWith("/data/phones") && "7".equals(args[0])) {
            c.addRow(new Object[]{"+4917111111", 2, null});
            c.addRow(new Object[]{"+4930111111", 1, null});
        } else if (path.startsWith("/data/emails") && "7".equals(args[0])) {
            c.addRow(new Object[]{"erika@example.test", 1, null});
        }
        // Any other path or id gives an empty cursor.
        return c;
    }

    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
