/*
 * Maps a cursor row to a Greeting. The cursor must project the columns in the order of columns,
 * because fromCursor reads them by index 0 to 4.
 */
package de.meldalio.tpd.sbp.greeting;

import android.database.Cursor;

import de.meldalio.tpd.sbp.model.MessageType;
import de.meldalio.tpd.sbp.provider.MessageHelper;
import de.meldalio.tpd.sbp.util.DbUtils;

public final class GreetingHelper extends MessageHelper {

	public static final String tableName = DbUtils.buildFolderSelection(new String[]{"Greetings"});

	public static final String[] columns = {"_id", "date", "duration", "type",
			"is_active_greeting"};

	public static Greeting fromCursor(Cursor cursor) {
		// The type code must decode to a full or name-only greeting, or fromMessageType throws;
		// is_active_greeting counts as true when non-zero.
		return Greeting.builder()
				.setId(cursor.getLong(0))
				.setDateReceived(cursor.getLong(1))
				.setDuration(cursor.getInt(2))
				.setType(GreetingType.fromMessageType(MessageType.fromCode(cursor.getInt(3))))
				.setActive(cursor.getInt(4) != 0)
				.build();
	}
}
