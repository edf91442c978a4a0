/*
 * Supplies the reusable SQL statement that deletes the iptv_playlist row whose id equals its
 * single bound parameter.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PlaylistDeleteById extends SharedSQLiteStatement {
	public PlaylistDeleteById(final RoomDatabase db) {
		super (db);
	}

	@Override
	public final String createQuery() {
		return "DELETE FROM iptv_playlist WHERE id=?";
	}
}
