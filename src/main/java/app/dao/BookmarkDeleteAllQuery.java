/*
 * Shared, reusable statement that deletes every bookmark row with a positive id;
 * BookmarkDaoImpl.deleteAll acquires and releases it.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class BookmarkDeleteAllQuery extends SharedSQLiteStatement {
    public BookmarkDeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM bookmarks WHERE id > 0";
    }
}
