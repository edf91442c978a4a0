/*
 * Maps a RecentHistoryDto onto one recent_history row: createQuery gives the SQL, and bind fills
 * the seven placeholders in the same order as the column list.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dto.RecentHistoryDto;

public final class RecentHistoryInserter extends EntityInsertionAdapter<RecentHistoryDto> {
  public RecentHistoryInserter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // An id of 0 goes in as NULL through nullif, any other id as given; OR IGNORE skips a row that
    // breaks a constraint.
    return "INSERT OR IGNORE INTO `recent_history` (`id`,`time`,`title`,`url`,`favicon`,`screenshot`,`favIconUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final RecentHistoryDto value) {
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getTime());
    // Each nullable text field is bound as NULL explicitly, since bindString does not accept null.
    if (value.getTitle() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getTitle());
    }
    if (value.getUrl() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getUrl());
    }
    if (value.getFavicon() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getFavicon());
    }
    if (value.getScreenshot() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getScreenshot());
    }
    if (value.getFavIconUrl() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getFavIconUrl());
    }
  }
}
