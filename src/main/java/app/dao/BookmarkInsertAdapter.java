/*
 * Builds and binds the insert statement that BookmarkDaoImpl.insert runs for one BookmarkDto,
 * writing all seven columns.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dto.BookmarkDto;

/**
 * Positions 1 to 7 follow the column list in createQuery(), so reordering either side writes values into the
 * wrong columns.
 */
public final class BookmarkInsertAdapter extends EntityInsertionAdapter {
    public BookmarkInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL, so a new DTO with id 0 leaves the key to the table
        // while id 5 is written as 5; OR IGNORE skips a row that breaks a constraint instead of
        // throwing.
        return "INSERT OR IGNORE INTO `bookmarks` (`id`,`time`,`title`,`url`,`favicon`,`screenshot`,`favIconUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Any entity other than a BookmarkDto fails this cast with ClassCastException.
        BookmarkDto bookmarkDto = (BookmarkDto) entity;
        statement.bindLong(1, bookmarkDto.getId());
        statement.bindLong(2, bookmarkDto.getTime());
        // Each nullable text field is bound as SQL NULL when absent and as text otherwise.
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
    }
}
