/*
 * Maps a MovieItemDto onto one recent_games row, filling six placeholders in column order from the
 * getters; null text fields bind as SQL NULL.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dto.MovieItemDto;

public final class RecentGameInserter extends EntityInsertionAdapter<MovieItemDto> {
  public RecentGameInserter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // nullif stores NULL for an id of 0 and the given value otherwise, e.g. 12 stays 12; OR IGNORE
    // drops a row that breaks a constraint instead of failing.
    return "INSERT OR IGNORE INTO `recent_games` (`id`,`time`,`title`,`url`,`genre`,`imageUrl`) VALUES (nullif(?, 0),?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final MovieItemDto value) {
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getTime());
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
    if (value.getGenre() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getGenre());
    }
    if (value.getImageUrl() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getImageUrl());
    }
  }
}
