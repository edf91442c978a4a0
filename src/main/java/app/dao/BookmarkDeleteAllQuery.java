package app.dao;

import i1.q_2;
import i1.x;

/**
 * Holds the SQL for the clear-all delete that BookmarkDaoImpl runs.
 */
public final class BookmarkDeleteAllQuery extends x {
    public BookmarkDeleteAllQuery(q_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // Rows with id 0 or below are kept; only positive ids are deleted.
        return "DELETE FROM bookmarks WHERE id > 0";
    }
}
