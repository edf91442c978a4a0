/*
 * Writes MovieItemDto rows to the recent_games table through one RoomDatabase, with no read
 * method. insert, clearAll and deleteById each run their single statement in a transaction of its
 * own and commit only if it finishes without throwing. The clear and delete statements are shared
 * helpers, acquired per call and released in finally after the transaction ends.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dto.MovieItemDto;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RecentGameDaoImpl implements RecentGameDao {
  public final RoomDatabase database;

  public final RecentGameInserter insertAdapter;

  public final RecentGameClearer clearAdapter;

  public final RecentGameDeleter deleteAdapter;

  public RecentGameDaoImpl(RoomDatabase database) {
    this.database = database;
    insertAdapter = new RecentGameInserter(database);
    // created but never stored
    new AtomicBoolean(false);
    clearAdapter = new RecentGameClearer(database);
    deleteAdapter = new RecentGameDeleter(database);
  }

  @Override
  public void insert(final MovieItemDto item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Rows whose id is 0 or negative remain, since the delete matches only id > 0.
   */
  @Override
  public void clearAll() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = clearAdapter.acquire();
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearAdapter.release(stmt);
    }
  }

  @Override
  public void deleteById(final long id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = deleteAdapter.acquire();
    // Bound before the transaction opens; 1 is the placeholder in WHERE id=?.
    stmt.bindLong(1, id);
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAdapter.release(stmt);
    }
  }

}
