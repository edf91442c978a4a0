/*
 * Supplies one reusable statement that deletes every recent_history row with an id greater than
 * zero.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RecentHistoryClearer extends SharedSQLiteStatement {
  public RecentHistoryClearer(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM recent_history WHERE id > 0";
  }
}
