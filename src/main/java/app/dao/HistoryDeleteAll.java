package app.dao;

/**
 * Removes history rows with id above 0; others stay.
 */
public final class HistoryDeleteAll extends i1.x {
	public HistoryDeleteAll(final i1.q_2 db) {
		super (db);
	}

	@Override
	public final String c() {
		return "DELETE FROM history WHERE id > 0";
	}
}
