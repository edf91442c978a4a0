/*
 * Supplies one reusable statement that deletes the recent_movies rows whose id equals the bound
 * value.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RecentMovieDeleter extends SharedSQLiteStatement {
  public RecentMovieDeleter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM recent_movies WHERE id=?";
  }
}
