package app.dao;

public final class PlaylistDeleteById extends i1.x {
	public PlaylistDeleteById(final i1.q_2 db) {
		super (db);
	}

	@Override
	public final String c() {
		// Removes one playlist by id; an unknown id removes nothing.
		return "DELETE FROM iptv_playlist WHERE id=?";
	}
}
