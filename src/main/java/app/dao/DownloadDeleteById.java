package app.dao;

/**
 * Removes one download by id; an unknown id removes nothing.
 */
public final class DownloadDeleteById extends i1.x {
	public DownloadDeleteById(final i1.q_2 db) {
		super (db);
	}

	@Override
	public final String c() {
		return "DELETE FROM downloads WHERE id = ?";
	}
}
