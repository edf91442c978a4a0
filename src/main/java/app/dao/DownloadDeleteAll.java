package app.dao;

public final class DownloadDeleteAll extends i1.x {
	public DownloadDeleteAll(final i1.q_2 db) {
		super (db);
	}

	@Override
	public final String c() {
		// Rows with id 0 or below are kept.
		return "DELETE FROM downloads WHERE id > 0";
	}
}
