/*
 * Supplies the reusable SQL statement that deletes the downloads row whose id equals its single
 * bound parameter.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DownloadDeleteById extends SharedSQLiteStatement {
	public DownloadDeleteById(final RoomDatabase db) {
		super (db);
	}

	@Override
	public final String createQuery() {
		return "DELETE FROM downloads WHERE id = ?";
	}
}
