/*
 * Supplies the UPDATE that sets receivedSize and downloadCompleted on the downloads row matched by
 * id, with its three parameters bound in that order.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DownloadUpdateProgress extends SharedSQLiteStatement {
	public DownloadUpdateProgress(final RoomDatabase db) {
		super (db);
	}

	@Override
	public final String createQuery() {
		return "UPDATE downloads SET receivedSize = ?, downloadCompleted = ? WHERE id = ?";
	}
}
