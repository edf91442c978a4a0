/*
 * Supplies the UPDATE that writes fileSize and receivedSize and sets downloadCompleted to 1 on
 * every downloads row with a given downloadId.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DownloadMarkCompleted extends SharedSQLiteStatement {
	public DownloadMarkCompleted(final RoomDatabase db) {
		super (db);
	}

	@Override
	public final String createQuery() {
		return "UPDATE downloads SET fileSize = ?, receivedSize = ?, downloadCompleted = 1 WHERE downloadId = ?";
	}
}
