package app.dao;

/**
 * Removes one history row by id; an unknown id removes nothing.
 */
public final class HistoryDeleteById extends i1.x {
	public HistoryDeleteById(final i1.q_2 db) {
		super (db);
	}

	@Override
	public final String c() {
		return "DELETE FROM history WHERE id = ?";
	}
}
