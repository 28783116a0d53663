/*
 * Loads greeting rows from VoicemailProvider.BASE_URI with GreetingHelper's columns, newest first
 * by date, and offers findGreeting to pick one greeting of a given type from such a cursor.
 */
package de.meldalio.tpd.sbp.ui.greeting.selection;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.CursorLoader;

import de.meldalio.tpd.sbp.greeting.Greeting;
import de.meldalio.tpd.sbp.greeting.GreetingHelper;
import de.meldalio.tpd.sbp.greeting.GreetingType;
import de.meldalio.tpd.sbp.provider.VoicemailProvider;

final class GreetingSelectionLoader extends CursorLoader {

    public GreetingSelectionLoader(Context context) {
        super(context);

        setUri(VoicemailProvider.BASE_URI);
        setProjection(GreetingHelper.columns);
        setSelection(GreetingHelper.tableName);
        setSortOrder("date DESC");
    }

    /**
     * Throws IllegalArgumentException for a null or closed cursor, and for any type except
     * FULL_GREETING and NAME_ONLY. It maps the type to its message code, scans from the first row,
     * and returns the first row whose type matches; in this loader's date DESC order that row is
     * the newest. It returns null for an empty cursor or when nothing matches, and it leaves the
     * cursor moved.
     */
    public static Greeting findGreeting(Cursor data, GreetingType requestedType) {
        boolean hasValidArguments = data != null && !data.isClosed();
        boolean hasValidGreetingType = GreetingType.FULL_GREETING == requestedType || GreetingType.NAME_ONLY == requestedType;
        if (!hasValidArguments || !hasValidGreetingType) {
            throw new IllegalArgumentException("Data or requested type are wrong");
        }

        int voicemailMessageType = GreetingType.toMessageType(requestedType).getCode();
        if (data.moveToFirst()) {
            do {
                // column 3 holds the message type
                int messageType = data.getInt(3);
                if (voicemailMessageType == messageType) {
                    return GreetingHelper.fromCursor(data);
                }
            } while (data.moveToNext());
        }

        return null;
    }
}
