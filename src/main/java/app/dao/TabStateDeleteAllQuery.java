/*
 * Supplies the shared DELETE statement that TabStateDaoImpl.deleteAll runs; it removes only
 * tab_state rows whose id is above 0.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


@SuppressWarnings({ "unchecked", "deprecation" })
public final class TabStateDeleteAllQuery extends SharedSQLiteStatement {
  public TabStateDeleteAllQuery(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM tab_state WHERE id > 0";
  }
}
