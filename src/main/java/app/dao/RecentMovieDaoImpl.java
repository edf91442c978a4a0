/*
 * Stores and reads recent_movies rows through one RoomDatabase. Its three writes each run one
 * statement inside their own transaction, using helpers built once in the constructor and shared
 * by all calls; clearAll and deleteById acquire their statement per call and release it in
 * finally. observeRecent returns a Flow that re-runs a descending-id query whenever the table is
 * invalidated, mapping each row into a new MoviesTvRecentDto with SQL NULL text read as Java null.
 */
package app.dao;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dto.MoviesTvRecentDto;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.flow.Flow;

public final class RecentMovieDaoImpl implements RecentMovieDao {
  public final RoomDatabase database;

  public final RecentMovieInserter insertAdapter;

  public final RecentMovieClearer clearAdapter;

  public final RecentMovieDeleter deleteAdapter;

  public RecentMovieDaoImpl(RoomDatabase database) {
    this.database = database;
    insertAdapter = new RecentMovieInserter(database);
    // created but never stored
    new AtomicBoolean(false);
    clearAdapter = new RecentMovieClearer(database);
    deleteAdapter = new RecentMovieDeleter(database);
  }

  /**
   * Commits only when the insert returns normally; an exception skips setTransactionSuccessful, so
   * endTransaction rolls back. A row skipped by OR IGNORE still commits with nothing written.
   */
  @Override
  public void insert(final MoviesTvRecentDto item) {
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
   * Rows with id 0 or below stay, as the delete matches only id > 0.
   */
  @Override
  public void clearAll() {
    database.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released after endTransaction in finally, so it is
    // returned even if the delete throws.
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
    // Position 1 is the id in WHERE id=?; an id with no row deletes nothing.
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
   * Each emission is the whole capped list at that moment; e.g. limit 5 with 3 rows stored emits
   * those 3.
   */
  @Override
  public Flow<List<MoviesTvRecentDto>> observeRecent(final int limit) {
    final String _sql = "SELECT * FROM recent_movies ORDER BY id DESC LIMIT ?";
    // Acquired and bound once, so every re-run of the Flow uses this same limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // the limit comes from the argument
    _statement.bindLong(_argIndex, limit);
    // false keeps the query outside a transaction; naming recent_movies makes Room run call again
    // after writes to it.
    return CoroutinesRoom.createFlow(database, false, new String[] {"recent_movies"}, new
        Callable<List<MoviesTvRecentDto>>() {
      @Override
      public List<MoviesTvRecentDto> call() throws Exception {
        // Highest id first, at most limit rows.
        final Cursor _cursor = database.query(_statement);
        try {
          // Each lookup throws if the column is missing, before any row is mapped.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final List<MoviesTvRecentDto> _result = new ArrayList<MoviesTvRecentDto>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MoviesTvRecentDto _item;
            _item = new MoviesTvRecentDto();
            final long _tmpId;
            // id and time use getLong directly; only the three text columns are null-checked.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final String _tmpTitle;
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
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            _item.setImageUrl(_tmpImageUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Frees the cursor even if mapping throws; the shared query object stays for later runs.
          _cursor.close();
        }
      }

      // Releases the query object reused by every run once the callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
