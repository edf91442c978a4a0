/*
 * Supplies one reusable SQL statement that deletes every recent_anime row whose id is greater than
 * zero.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RecentAnimeClearer extends SharedSQLiteStatement {
  public RecentAnimeClearer(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM recent_anime WHERE id > 0";
  }
}
