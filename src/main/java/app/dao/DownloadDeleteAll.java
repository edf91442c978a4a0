/*
 * Supplies the reusable SQL statement that deletes every downloads row whose id is greater than
 * zero.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DownloadDeleteAll extends SharedSQLiteStatement {
	public DownloadDeleteAll(final RoomDatabase db) {
		super (db);
	}

	@Override
	public final String createQuery() {
		return "DELETE FROM downloads WHERE id > 0";
	}
}
