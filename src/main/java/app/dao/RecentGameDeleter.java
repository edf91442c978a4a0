/*
 * Supplies one reusable statement that deletes the recent_games rows whose id equals the bound
 * value.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RecentGameDeleter extends SharedSQLiteStatement {
  public RecentGameDeleter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM recent_games WHERE id=?";
  }
}
