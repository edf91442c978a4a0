package app.dao;

import i1.q_2;
import i1.x;

/**
 * Deletes rows whose id equals the bound value; when none match, nothing changes.
 */
public final class BookmarkDeleteByIdQuery extends x {
    public BookmarkDeleteByIdQuery(q_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM bookmarks WHERE id = ?";
    }
}
