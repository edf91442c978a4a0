package app.dao;

/**
 * Sets received size and completed flag, matched by id.
 */
public final class DownloadUpdateProgress extends i1.x {
	public DownloadUpdateProgress(final i1.q_2 db) {
		super (db);
	}

	@Override
	public final String c() {
		return "UPDATE downloads SET receivedSize = ?, downloadCompleted = ? WHERE id = ?";
	}
}
