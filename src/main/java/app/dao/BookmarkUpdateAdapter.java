package app.dao;

import app.dto.BookmarkDto;
import i1.k_2;
import i1.q_2;
import n1.f_2;

/**
 * The id is bound twice from the same getter, at 1 for SET and at 8 for WHERE, so this update
 * never changes a row's id.
 */
public final class BookmarkUpdateAdapter extends k_2 {
    public BookmarkUpdateAdapter(q_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // With OR ABORT, a constraint conflict stops the statement with an error. If no row has
        // the id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `bookmarks` SET `id` = ?,`time` = ?,`title` = ?,`url` = ?,`favicon` = ?,`screenshot` = ?,`favIconUrl` = ? WHERE `id` = ?";
    }

    @Override
    public final void e(f_2 statement, Object entity) {
        BookmarkDto bookmarkDto = (BookmarkDto) entity;
        statement.u0(1, bookmarkDto.getId());
        statement.u0(2, bookmarkDto.getTime());
        if (bookmarkDto.getTitle() == null) {
            statement.T(3);
        } else {
            statement.B(3, bookmarkDto.getTitle());
        }
        if (bookmarkDto.getUrl() == null) {
            statement.T(4);
        } else {
            statement.B(4, bookmarkDto.getUrl());
        }
        if (bookmarkDto.getFavicon() == null) {
            statement.T(5);
        } else {
            statement.B(5, bookmarkDto.getFavicon());
        }
        if (bookmarkDto.getScreenshot() == null) {
            statement.T(6);
        } else {
            statement.B(6, bookmarkDto.getScreenshot());
        }
        if (bookmarkDto.getFavIconUrl() == null) {
            statement.T(7);
        } else {
            statement.B(7, bookmarkDto.getFavIconUrl());
        }
        // This must stay equal to position 1, or the update would move the row to a different id.
        statement.u0(8, bookmarkDto.getId());
    }
}
