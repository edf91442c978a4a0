/*
 * Builds and binds the update statement that BookmarkDaoImpl.update runs, rewriting all seven
 * columns of the bookmark row whose id matches the DTO's id.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dto.BookmarkDto;

public final class BookmarkUpdateAdapter extends EntityInsertionAdapter {
    public BookmarkUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception instead of
        // skipping it; when no row has the id, nothing changes.
        return "UPDATE OR ABORT `bookmarks` SET `id` = ?,`time` = ?,`title` = ?,`url` = ?,`favicon` = ?,`screenshot` = ?,`favIconUrl` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        BookmarkDto bookmarkDto = (BookmarkDto) entity;
        // Position 1 sets id to the same value that position 8 uses to find the row, so the key
        // stays as it was; id 7 updates row 7 and leaves its id at 7.
        statement.bindLong(1, bookmarkDto.getId());
        statement.bindLong(2, bookmarkDto.getTime());
        if (bookmarkDto.getTitle() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, bookmarkDto.getTitle());
        }
        if (bookmarkDto.getUrl() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, bookmarkDto.getUrl());
        }
        if (bookmarkDto.getFavicon() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, bookmarkDto.getFavicon());
        }
        if (bookmarkDto.getScreenshot() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, bookmarkDto.getScreenshot());
        }
        if (bookmarkDto.getFavIconUrl() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, bookmarkDto.getFavIconUrl());
        }
        // The WHERE placeholder comes last, after the seven SET values.
        statement.bindLong(8, bookmarkDto.getId());
    }
}
