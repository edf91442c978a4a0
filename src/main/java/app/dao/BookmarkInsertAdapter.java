package app.dao;

import app.dto.BookmarkDto;
import i1.k_2;
import i1.q_2;
import n1.f_2;

/**
 * Positions 1 to 7 follow the column list in c(), so reordering either side writes values into the
 * wrong columns.
 */
public final class BookmarkInsertAdapter extends k_2 {
    public BookmarkInsertAdapter(q_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "INSERT OR IGNORE INTO `bookmarks` (`id`,`time`,`title`,`url`,`favicon`,`screenshot`,`favIconUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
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
    }
}
