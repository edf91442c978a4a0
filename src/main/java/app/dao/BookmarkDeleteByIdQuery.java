/*
 * Shared statement deleting one bookmark row by id; the caller binds the id at position 1 before
 * executing it.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class BookmarkDeleteByIdQuery extends SharedSQLiteStatement {
    public BookmarkDeleteByIdQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM bookmarks WHERE id = ?";
    }
}
