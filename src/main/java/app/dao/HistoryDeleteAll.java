/*
 * Supplies the reusable SQL statement that deletes every history row whose id is greater than
 * zero.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class HistoryDeleteAll extends SharedSQLiteStatement {
	public HistoryDeleteAll(final RoomDatabase db) {
		super (db);
	}

	@Override
	public final String createQuery() {
		return "DELETE FROM history WHERE id > 0";
	}
}
