package app.dao;

import app.dto.HistoryDto;

/**
 * Builds the insert for a HistoryDto. Parameters are bound in the column order of the SQL text.
 */
public final class HistoryInserter extends i1.k_2 {
	public HistoryInserter(final i1.q_2 db) {
		super (db);
	}

	@Override
	public final String c() {
		// An id of 0 is written as NULL, and a conflicting row is skipped instead of failing.
		return "INSERT OR IGNORE INTO `history` (`id`,`time`,`title`,`url`,`favicon`,`incognito`,`itemType`,`favIconUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
	}

	@Override
	public final void e(final n1.f_2 stmt, final Object item) {
		final HistoryDto entity = (HistoryDto) item;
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

		if (entity.getFavicon() == null) {
			stmt.T(5);
		} else {
			stmt.B(5, entity.getFavicon());
		}

		// Boolean to integer: true binds 1, false binds 0, and null goes through T(6).
		final Integer _tmp;
		if (entity.getIncognito() == null) {
			_tmp = null;
		} else {
			_tmp = (entity.getIncognito() ? 1 : 0);
		}

		if (_tmp == null) {
			stmt.T(6);
		} else {
			stmt.u0(6, _tmp);
		}

		if (entity.getItemType() == null) {
			stmt.T(7);
		} else {
			stmt.B(7, entity.getItemType());
		}

		if (entity.getFavIconUrl() == null) {
			stmt.T(8);
		} else {
			stmt.B(8, entity.getFavIconUrl());
		}

	}
}
