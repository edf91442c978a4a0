package app.dao;

/**
 * Sets both sizes and the completed flag, matched by downloadId.
 */
public final class DownloadMarkCompleted extends i1.x {
	public DownloadMarkCompleted(final i1.q_2 db) {
		super (db);
	}

	@Override
	public final String c() {
		return "UPDATE downloads SET fileSize = ?, receivedSize = ?, downloadCompleted = 1 WHERE downloadId = ?";
	}
}
