/*
 * Builds SQL selection strings that compare one column with literal values, plus a cursor close
 * that tolerates null. Every build helper goes through buildColumnCondition, which quotes each
 * value as a text literal and returns null when no value is given.
 */
package de.meldalio.tpd.sbp.util;

import android.database.Cursor;
import android.text.TextUtils;

public final class DbUtils {

    /**
     * One value gives (col = 'v') and several give (col IN ('a','b')); a null or empty array, or a
     * single null value, gives null. Example: ("folder", "a", "b") gives (folder IN ('a','b')).
     */
    public static String buildColumnCondition(String columnName, String... values) {
        if (values != null && values.length != 0) {
            if ((values.length != 1) || (values[0] != null)) {
                if (values.length == 1) {
                    return "(" + columnName + " = '" + values[0] + "')";
                } else {
                    return "(" + columnName + " IN ('" + TextUtils.join("','", values) + "'))";
                }
            }
        }
        return null;
    }

    public static String buildIsReadSelection(boolean isRead) {
        return buildColumnCondition("is_read", new String[]{isRead ? "1" : "0"});
    }

    /**
     * Integers are quoted as text as well, so 1 and 2 give (sync_state IN ('1','2')).
     */
    public static String buildSyncStateSelection(int... values) {
        return buildColumnCondition("sync_state", toStringArray(values));
    }

    public static String buildFolderSelection(String... folders) {
        return buildColumnCondition("folder", folders);
    }

    public static void closeQuietly(Cursor cursor) {
        if (cursor != null) cursor.close();
    }

    /**
     * Null input returns null, which buildColumnCondition turns into a null selection.
     */
    private static String[] toStringArray(int[] integers) {
        String[] strings = null;

        if (integers != null) {
            strings = new String[integers.length];

            for (int i = 0; i < integers.length; i++) {
                strings[i] = Integer.toString(integers[i]);
            }
        }

        return strings;
    }
}
