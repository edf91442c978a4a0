package app.dao;

import app.dto.DownloadDto;

/**
 * Builds the insert for a DownloadDto. Parameters are bound in the column order of the SQL text.
 */
public final class DownloadInserter extends i1.k_2 {
	public DownloadInserter(final i1.q_2 db) {
		super (db);
	}

	@Override
	public final String c() {
		// nullif turns an id of 0 into NULL. OR IGNORE skips a row that conflicts instead of
		// failing.
		return "INSERT OR IGNORE INTO `downloads` (`id`,`fileTime`,`fileName`,`url`,`fileSize`,`receivedSize`,`downloadCompleted`,`downloadId`,`mimeType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
	}

	@Override
	public final void e(final n1.f_2 stmt, final Object item) {
		final DownloadDto entity = (DownloadDto) item;
		stmt.u0(1, entity.getId());
		stmt.u0(2, entity.getFileTime());
		// Null strings go through T(); non-null ones go through B().
		if (entity.getFileName() == null) {
			stmt.T(3);
		} else {
			stmt.B(3, entity.getFileName());
		}

		if (entity.getUrl() == null) {
			stmt.T(4);
		} else {
			stmt.B(4, entity.getUrl());
		}

		stmt.u0(5, entity.getFileSize());
		stmt.u0(6, entity.getReceivedSize());
		stmt.u0(7, entity.getDownloadCompleted());
		stmt.u0(8, entity.getDownloadId());
		if (entity.getMimeType() == null) {
			stmt.T(9);
		} else {
			stmt.B(9, entity.getMimeType());
		}

	}
}
