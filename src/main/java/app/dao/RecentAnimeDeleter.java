/*
 * Supplies one reusable statement that deletes the recent_anime rows whose id equals the single
 * bound value.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RecentAnimeDeleter extends SharedSQLiteStatement {
  public RecentAnimeDeleter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM recent_anime WHERE id=?";
  }
}
