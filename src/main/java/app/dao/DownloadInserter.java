/*
 * Turns a DownloadDto into the bound parameters of an INSERT OR IGNORE into the downloads table,
 * for Room's insertion adapter to execute.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dto.DownloadDto;

public final class DownloadInserter extends EntityInsertionAdapter {
	public DownloadInserter(final RoomDatabase db) {
		super (db);
	}

	@Override
	public final String createQuery() {
		// nullif(?, 0) turns an id of 0 into NULL, so an unsaved DTO is not stored under a literal
		// id of 0; OR IGNORE skips a row that breaks a constraint instead of throwing.
		return "INSERT OR IGNORE INTO `downloads` (`id`,`fileTime`,`fileName`,`url`,`fileSize`,`receivedSize`,`downloadCompleted`,`downloadId`,`mimeType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
	}

	@Override
	public final void bind(final SupportSQLiteStatement stmt, final Object item) {
		// Parameter positions 1 to 9 follow the column list in createQuery, so adding or
		// reordering a column means changing both together.
		final DownloadDto entity = (DownloadDto) item;
		stmt.bindLong(1, entity.getId());
		stmt.bindLong(2, entity.getFileTime());
		// Null strings go through bindNull(); non-null ones go through bindString().
		if (entity.getFileName() == null) {
			stmt.bindNull(3);
		} else {
			stmt.bindString(3, entity.getFileName());
		}

		if (entity.getUrl() == null) {
			stmt.bindNull(4);
		} else {
			stmt.bindString(4, entity.getUrl());
		}

		stmt.bindLong(5, entity.getFileSize());
		stmt.bindLong(6, entity.getReceivedSize());
		// downloadCompleted is an int on the DTO and is bound as a long, the same 0 or 1 value
		// that updateState writes.
		stmt.bindLong(7, entity.getDownloadCompleted());
		stmt.bindLong(8, entity.getDownloadId());
		if (entity.getMimeType() == null) {
			stmt.bindNull(9);
		} else {
			stmt.bindString(9, entity.getMimeType());
		}

	}
}
