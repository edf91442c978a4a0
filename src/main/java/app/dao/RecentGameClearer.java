/*
 * Supplies one reusable statement that deletes each recent_games row with an id greater than zero.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RecentGameClearer extends SharedSQLiteStatement {
  public RecentGameClearer(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM recent_games WHERE id > 0";
  }
}
