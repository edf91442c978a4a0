/*
 * Maps the history table to HistoryDto objects for inserts, deletes, live queries and paging.
 * Writes use an insertion adapter and two shared delete statements held as fields. observeRecent
 * and observeCount wrap a query in a Flow that Room runs again when history changes, and
 * pagedHistory hands its query to HistoryPagingSource. The incognito column holds a nullable
 * integer and is read back as a nullable Boolean.
 */
package app.dao;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;


import app.dto.HistoryDto;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes the history table. Writes follow the same assertNotSuspendingTransaction(), beginTransaction(), try, setTransactionSuccessful(), finally endTransaction() order
 * as the other DAOs here.
 */
public final class HistoryDaoImpl implements HistoryDao2 {
  /**
   * Database that every method uses; each helper below is built on this same instance.
   */
  public final RoomDatabase __db;

  /**
   * Binds a HistoryDto into HistoryInserter's INSERT OR IGNORE; used only by insert.
   */
  public final HistoryInserter __insertionAdapterOfHistoryDto;

  /**
   * Holds HistoryDeleteAll, the DELETE of rows with id above 0, used only by clear.
   */
  public final HistoryDeleteAll __preparedStmtOfClear;

  /**
   * Holds the DELETE by id, used only by deleteById.
   */
  public final HistoryDeleteById __preparedStmtOfDeleteById;

  /**
   * Builds every statement helper on the given database, so all writes run through __db and its
   * transactions.
   */
  public HistoryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryDto = new HistoryInserter(__db);
    new AtomicBoolean(false);
    this.__preparedStmtOfClear = new HistoryDeleteAll(__db);
    this.__preparedStmtOfDeleteById = new HistoryDeleteById(__db);
  }

  @Override
  public void insert(final HistoryDto item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint conflict is skipped by OR IGNORE, so the transaction still commits and no
      // error reaches the caller.
      __insertionAdapterOfHistoryDto.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement from acquire() goes back through release() in finally, whether or not executeUpdateDelete() throws.
   */
  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // Binds the id to the single placeholder; an unknown id deletes nothing and raises no error.
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Deletes only rows whose id is above 0, so a row with id 0 or below survives clear().
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<List<HistoryDto>> observeRecent() {
    // Emits at most 10 rows, highest id first, and fewer when the table holds fewer.
    final String _sql = "SELECT * FROM history ORDER BY id DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room runs call() again after every write that touches the history table, so each change
    // yields a new list of at most 10 rows.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"history"}, new Callable<List<HistoryDto>>() {
      @Override
      public List<HistoryDto> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indices are resolved by name once per run, before any row is read, and a missing
          // column throws immediately.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfFavicon = CursorUtil.getColumnIndexOrThrow(_cursor, "favicon");
          final int _cursorIndexOfIncognito = CursorUtil.getColumnIndexOrThrow(_cursor, "incognito");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          final int _cursorIndexOfFavIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "favIconUrl");
          final List<HistoryDto> _result = new ArrayList<HistoryDto>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryDto _item;
            _item = new HistoryDto();
            final long _tmpId;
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
            final String _tmpFavicon;
            if (_cursor.isNull(_cursorIndexOfFavicon)) {
              _tmpFavicon = null;
            } else {
              _tmpFavicon = _cursor.getString(_cursorIndexOfFavicon);
            }
            _item.setFavicon(_tmpFavicon);
            final Boolean _tmpIncognito;
            // incognito is nullable: SQL NULL stays null, 0 becomes false and any other integer
            // becomes true, so a stored 2 reads as true.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIncognito)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIncognito);
            }
            if (_tmp == null) {
              _tmpIncognito = null;
            } else {
              _tmpIncognito = _tmp != 0;
            }
            _item.setIncognito(_tmpIncognito);
            final String _tmpItemType;
            if (_cursor.isNull(_cursorIndexOfItemType)) {
              _tmpItemType = null;
            } else {
              _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
            }
            _item.setItemType(_tmpItemType);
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
          _cursor.close();
        }
      }

      // _statement is reused by every call(), so release() is left to finalize.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public PagingSource<Integer, HistoryDto> pagedHistory() {
    // No LIMIT here, since the paging source receives the whole history query ordered by id,
    // highest first.
    final String _sql = "SELECT * FROM history ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // _statement is handed to HistoryPagingSource and not released in this method; "history" is
    // passed as the source's table list.
    return new HistoryPagingSource(_statement, __db, "history");
  }

  @Override
  public Flow<Integer> observeCount() {
    // COUNT(*) is an aggregate with no GROUP BY, so it yields one row even on an empty table and
    // the flow then emits 0.
    final String _sql = "SELECT COUNT(*) FROM history";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"history"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          // moveToFirst positions on the single result row, whose only column, index 0, holds the
          // count.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in observeRecent, the statement outlives each call() and is released only when this
      // callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
