/*
 * Turns a HistoryDto into the bound parameters of an INSERT OR IGNORE into the history table, for
 * Room's insertion adapter to execute.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dto.HistoryDto;

public final class HistoryInserter extends EntityInsertionAdapter {
	public HistoryInserter(final RoomDatabase db) {
		super (db);
	}

	@Override
	public final String createQuery() {
		// nullif(?, 0) makes an id of 0 arrive as NULL, so an unsaved DTO is not stored under a
		// literal id 0; OR IGNORE drops a conflicting row without an exception.
		return "INSERT OR IGNORE INTO `history` (`id`,`time`,`title`,`url`,`favicon`,`incognito`,`itemType`,`favIconUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
	}

	@Override
	public final void bind(final SupportSQLiteStatement stmt, final Object item) {
		// Parameter positions 1 to 8 follow the column list in createQuery and must be kept in
		// step with it.
		final HistoryDto entity = (HistoryDto) item;
		stmt.bindLong(1, entity.getId());
		stmt.bindLong(2, entity.getTime());
		if (entity.getTitle() == null) {
			stmt.bindNull(3);
		} else {
			stmt.bindString(3, entity.getTitle());
		}

		if (entity.getUrl() == null) {
			stmt.bindNull(4);
		} else {
			stmt.bindString(4, entity.getUrl());
		}

		if (entity.getFavicon() == null) {
			stmt.bindNull(5);
		} else {
			stmt.bindString(5, entity.getFavicon());
		}

		// Boolean incognito is stored as 1 for true, 0 for false and NULL for null, which is the
		// inverse of the mapping HistoryDaoImpl and HistoryPagingSource apply on read.
		final Integer _tmp;
		if (entity.getIncognito() == null) {
			_tmp = null;
		} else {
			_tmp = (entity.getIncognito() ? 1 : 0);
		}

		if (_tmp == null) {
			stmt.bindNull(6);
		} else {
			stmt.bindLong(6, _tmp);
		}

		if (entity.getItemType() == null) {
			stmt.bindNull(7);
		} else {
			stmt.bindString(7, entity.getItemType());
		}

		if (entity.getFavIconUrl() == null) {
			stmt.bindNull(8);
		} else {
			stmt.bindString(8, entity.getFavIconUrl());
		}

	}
}
