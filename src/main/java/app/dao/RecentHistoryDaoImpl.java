/*
 * Keeps the recent_history table. insert, clearAll and deleteById each run one blocking statement
 * in a transaction of their own, and observeRecent exposes a Flow that re-queries whenever the
 * table is invalidated. The three statement helpers are created once in the constructor and shared
 * by all calls; the clear and delete helpers are acquired per call and released in finally after
 * the transaction ends. The read side maps each cursor row into a new RecentHistoryDto, turning
 * SQL NULL text into Java null.
 */
package app.dao;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dto.RecentHistoryDto;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.flow.Flow;

public final class RecentHistoryDaoImpl implements RecentHistoryDao {
  /**
   * The single database all helpers were built on; every method opens its transactions or queries
   * here.
   */
  public final RoomDatabase database;

  /**
   * Fills and runs the INSERT OR IGNORE used by insert.
   */
  public final RecentHistoryInserter insertAdapter;

  public final RecentHistoryClearer clearAdapter;

  public final RecentHistoryDeleter deleteAdapter;

  public RecentHistoryDaoImpl(RoomDatabase database) {
    this.database = database;
    insertAdapter = new RecentHistoryInserter(database);
    // created but never stored
    new AtomicBoolean(false);
    clearAdapter = new RecentHistoryClearer(database);
    deleteAdapter = new RecentHistoryDeleter(database);
  }

  /**
   * Commits only if the insert returns normally; an exception skips setTransactionSuccessful, so
   * endTransaction rolls it back. A row skipped by OR IGNORE still commits, with nothing written.
   */
  @Override
  public void insert(final RecentHistoryDto item) {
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
   * Deletes rows with id above zero; rows with id 0 or below remain.
   */
  @Override
  public void clearAll() {
    database.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released after endTransaction in finally, so the shared
    // statement goes back even when the delete throws.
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
    // Bound once, before begin; position 1 is the id in WHERE id=?. An id with no matching row
    // deletes nothing.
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

  /**
   * Emits the rows with the largest ids, ordered by id descending, and emits again whenever
   * recent_history changes; e.g. limit 10 with 4 rows stored emits those 4.
   */
  @Override
  public Flow<List<RecentHistoryDto>> observeRecent(final int limit) {
    final String _sql = "SELECT * FROM recent_history ORDER BY id DESC LIMIT ?";
    // Acquired and bound once, so every re-run of the Flow queries with this same limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    // false runs the query outside a transaction; the table list makes Room repeat call after any
    // write invalidates recent_history.
    return CoroutinesRoom.createFlow(database, false, new String[] {"recent_history"}, new
        Callable<List<RecentHistoryDto>>() {
      @Override
      public List<RecentHistoryDto> call() throws Exception {
        final Cursor _cursor = database.query(_statement);
        try {
          // Each lookup throws when the column is missing from the result, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfFavicon = CursorUtil.getColumnIndexOrThrow(_cursor, "favicon");
          final int _cursorIndexOfScreenshot = CursorUtil.getColumnIndexOrThrow(_cursor, "screenshot");
          final int _cursorIndexOfFavIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "favIconUrl");
          // Presized to the row count; no rows gives an empty list rather than null.
          final List<RecentHistoryDto> _result = new ArrayList<RecentHistoryDto>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentHistoryDto _item;
            _item = new RecentHistoryDto();
            final long _tmpId;
            // id and time are read directly with getLong, while the five text columns below are
            // null-checked first.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final String _tmpTitle;
            // NULL stays null in the DTO instead of being read as a string.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmpUrl);
            final String _tmpFavicon;
            if (_cursor.isNull(_cursorIndexOfFavicon)) {
              _tmpFavicon = null;
            } else {
              _tmpFavicon = _cursor.getString(_cursorIndexOfFavicon);
            }
            _item.setFavicon(_tmpFavicon);
            final String _tmpScreenshot;
            if (_cursor.isNull(_cursorIndexOfScreenshot)) {
              _tmpScreenshot = null;
            } else {
              _tmpScreenshot = _cursor.getString(_cursorIndexOfScreenshot);
            }
            _item.setScreenshot(_tmpScreenshot);
            final String _tmpFavIconUrl;
            if (_cursor.isNull(_cursorIndexOfFavIconUrl)) {
              _tmpFavIconUrl = null;
            } else {
              _tmpFavIconUrl = _cursor.getString(_cursorIndexOfFavIconUrl);
            }
            _item.setFavIconUrl(_tmpFavIconUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if mapping throws; the query object itself
          // stays for the next run.
          _cursor.close();
        }
      }

      // Returns the query object that every run reused, once the callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
