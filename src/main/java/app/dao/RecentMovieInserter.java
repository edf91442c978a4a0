/*
 * Maps a MoviesTvRecentDto onto one recent_movies row, binding its five placeholders in column
 * order; null text becomes SQL NULL.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dto.MoviesTvRecentDto;

public final class RecentMovieInserter extends EntityInsertionAdapter<MoviesTvRecentDto> {
  public RecentMovieInserter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // nullif turns id 0 into NULL and leaves other ids as given, e.g. 3 stays 3; OR IGNORE skips a
    // row that breaks a constraint.
    return "INSERT OR IGNORE INTO `recent_movies` (`id`,`time`,`title`,`url`,`imageUrl`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final MoviesTvRecentDto value) {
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
    if (value.getImageUrl() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getImageUrl());
    }
  }
}
