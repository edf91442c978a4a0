/*
 * Supplies the reusable SQL statement that deletes the history row whose id equals its single
 * bound parameter.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class HistoryDeleteById extends SharedSQLiteStatement {
	public HistoryDeleteById(final RoomDatabase db) {
		super (db);
	}

	@Override
	public final String createQuery() {
		return "DELETE FROM history WHERE id = ?";
	}
}
