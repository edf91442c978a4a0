/*
 * Turns an IptvPlaylistDto into the bound parameters of an INSERT OR IGNORE into the iptv_playlist
 * table, for Room's insertion adapter to execute.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dto.IptvPlaylistDto;

public final class PlaylistInserter extends EntityInsertionAdapter {
	public PlaylistInserter(final RoomDatabase db) {
		super (db);
	}

	@Override
	public final String createQuery() {
		// nullif(?, 0) turns an id of 0 into NULL so an unsaved DTO is not stored under id 0; OR
		// IGNORE drops a conflicting row without an exception.
		return "INSERT OR IGNORE INTO `iptv_playlist` (`id`,`time`,`title`,`url`,`channels`) VALUES (nullif(?, 0),?,?,?,?)";
	}

	@Override
	public final void bind(final SupportSQLiteStatement stmt, final Object item) {
		// Positions 1 to 5 follow the column list in createQuery and must change together with it.
		final IptvPlaylistDto entity = (IptvPlaylistDto) item;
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

		// channels is an int on the DTO and is bound as a long, never as NULL.
		stmt.bindLong(5, entity.getChannels());
	}
}
