/*
 * Stores and reads recent_anime rows through one RoomDatabase. insert, clear and deleteById each
 * run a single statement in a transaction of their own. observePage returns a Flow that re-runs a
 * query by descending id whenever the table is invalidated. The statement helpers are built once
 * in the constructor and shared across calls; clear and deleteById acquire theirs on each call and
 * release it in finally after the transaction ends.
 */
package app.dao;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dto.RecentAnimeDto;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.flow.Flow;

public final class RecentAnimeDao implements ItemDao {
  /**
   * Every helper below was built on this same database, and each method runs its transactions or
   * queries here.
   */
  public final RoomDatabase database;

  public final RecentAnimeInserter insertAdapter;

  public final RecentAnimeClearer clearAdapter;

  public final RecentAnimeDeleter deleteAdapter;

  public RecentAnimeDao(RoomDatabase database) {
    this.database = database;
    insertAdapter = new RecentAnimeInserter(database);
    // created but never stored
    new AtomicBoolean(false);
    clearAdapter = new RecentAnimeClearer(database);
    deleteAdapter = new RecentAnimeDeleter(database);
  }

  /**
   * A failing insert throws before setTransactionSuccessful, so endTransaction rolls back and
   * nothing is written.
   */
  @Override
  public void insert(final RecentAnimeDto item) {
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
   * Rows with id 0 or below survive, since the statement matches only id > 0; on an empty table it
   * deletes nothing.
   */
  @Override
  public void clear() {
    database.assertNotSuspendingTransaction();
    // Taken before the transaction starts and given back only after endTransaction in finally, so
    // it returns even when the delete throws.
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
    // Bound before begin; position 1 is the id in WHERE id=?. An id with no row changes nothing.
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
   * Each emission is the whole list at that moment; e.g. page 20 with 35 rows stored gives the 20
   * rows whose ids are largest.
   */
  @Override
  public Flow<List<RecentAnimeDto>> observePage(final int page) {
    final String _sql = "SELECT * FROM recent_anime ORDER BY id DESC LIMIT ?";
    // Acquired and bound once, so every re-run of the Flow uses this same page value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // the limit is taken from the page argument
    _statement.bindLong(_argIndex, page);
    // false runs the query outside a transaction; the table array makes Room call again after any
    // write invalidates recent_anime.
    return CoroutinesRoom.createFlow(database, false, new String[] {"recent_anime"}, new
        Callable<List<RecentAnimeDto>>() {
      @Override
      public List<RecentAnimeDto> call() throws Exception {
        // Rows come highest id first, at most page rows per call.
        final Cursor _cursor = database.query(_statement);
        try {
          // Each lookup throws if the column is missing from the result, before any row is mapped.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfPubDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pubDate");
          final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber");
          final List<RecentAnimeDto> _result = new ArrayList<RecentAnimeDto>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentAnimeDto _item;
            _item = new RecentAnimeDto();
            final long _tmpId;
            // id and time are read straight with getLong; only the five text columns are
            // null-checked.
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
            final String _tmpPubDate;
            if (_cursor.isNull(_cursorIndexOfPubDate)) {
              _tmpPubDate = null;
            } else {
              _tmpPubDate = _cursor.getString(_cursorIndexOfPubDate);
            }
            _item.setPubDate(_tmpPubDate);
            final String _tmpEpisodeNumber;
            if (_cursor.isNull(_cursorIndexOfEpisodeNumber)) {
              _tmpEpisodeNumber = null;
            } else {
              _tmpEpisodeNumber = _cursor.getString(_cursorIndexOfEpisodeNumber);
            }
            _item.setEpisodeNumber(_tmpEpisodeNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Frees the cursor even when mapping throws; the query object stays for the next run.
          _cursor.close();
        }
      }

      // Gives back the query object that every run reused, once this callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
