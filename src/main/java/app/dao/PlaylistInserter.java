package app.dao;

import app.dto.IptvPlaylistDto;

/**
 * Builds the playlist insert; parameters follow the SQL column order.
 */
public final class PlaylistInserter extends i1.k_2 {
	public PlaylistInserter(final i1.q_2 db) {
		super (db);
	}

	@Override
	public final String c() {
		// nullif stores an id of 0 as NULL, and OR IGNORE skips conflicting rows.
		return "INSERT OR IGNORE INTO `iptv_playlist` (`id`,`time`,`title`,`url`,`channels`) VALUES (nullif(?, 0),?,?,?,?)";
	}

	@Override
	public final void e(final n1.f_2 stmt, final Object item) {
		final IptvPlaylistDto entity = (IptvPlaylistDto) item;
		stmt.u0(1, entity.getId());
		stmt.u0(2, entity.getTime());
		if (entity.getTitle() == null) {
			stmt.T(3);
		} else {
			stmt.B(3, entity.getTitle());
		}

		if (entity.getUrl() == null) {
			stmt.T(4);
		} else {
			stmt.B(4, entity.getUrl());
		}

		stmt.u0(5, entity.getChannels());
	}
}
