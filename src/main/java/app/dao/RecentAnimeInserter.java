/*
 * Maps a RecentAnimeDto onto one recent_anime row: the SQL comes from createQuery, and bind fills
 * its seven placeholders in column order before each insert runs.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dto.RecentAnimeDto;

public final class RecentAnimeInserter extends EntityInsertionAdapter<RecentAnimeDto> {
  public RecentAnimeInserter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // nullif makes an id of 0 bind as NULL, so id 0 inserts NULL while id 7 inserts 7; OR IGNORE
    // skips a conflicting row without throwing.
    return "INSERT OR IGNORE INTO `recent_anime` (`id`,`time`,`title`,`url`,`imageUrl`,`pubDate`,`episodeNumber`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final RecentAnimeDto value) {
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getTime());
    // Null text is bound as NULL explicitly, as bindString rejects null.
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
    if (value.getPubDate() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getPubDate());
    }
    if (value.getEpisodeNumber() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getEpisodeNumber());
    }
  }
}
