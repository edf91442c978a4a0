/*
 * Implements TabStateDao over Room for the tab_state table. insert adds one tab row through
 * TabStateInsertAdapter, getTabs reads all rows ordered by position into WebTabStateDto objects,
 * and deleteAll runs the shared DELETE from TabStateDeleteAllQuery. All three run synchronously on
 * the calling thread and throw if called inside a suspending Room transaction. Each write is
 * wrapped in its own transaction, which commits only when the statement completes without
 * throwing.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.dto.WebTabStateDto;

@SuppressWarnings("unchecked")
public final class TabStateDaoImpl implements TabStateDao {
  public final RoomDatabase __db;

  /**
   * Reusable INSERT for one WebTabStateDto; its insert call acquires, binds, executes and releases
   * the statement itself.
   */
  public final TabStateInsertAdapter __insertAdapterOfWebTabStateDto;

  /**
   * Shared DELETE statement, acquired and released around each deleteAll call.
   */
  public final TabStateDeleteAllQuery __preparedStmtOfDeleteAll;

  public TabStateDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfWebTabStateDto = new TabStateInsertAdapter(__db);
    // Created but never stored
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteAll = new TabStateDeleteAllQuery(__db);
  }

  @Override
  public void deleteAll() {
    // The delete statement is taken before beginTransaction() and handed back only after endTransaction() in the finally. This
    // also happens when execution throws.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<WebTabStateDto> getTabs() {
    // Rows come back sorted by position ascending, so stored positions 2, 0, 1 give tabs in the
    // order 0, 1, 2; rows with equal positions have no defined order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tab_state ORDER BY position ASC", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfThumbnailHash = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailHash");
      final int _cursorIndexOfFaviconHash = CursorUtil.getColumnIndexOrThrow(_cursor, "faviconHash");
      final int _cursorIndexOfIncognito = CursorUtil.getColumnIndexOrThrow(_cursor, "incognito");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      // The column is named wv_state_file while the DTO value is WvStateFileName, so the lookup
      // has to use the column name.
      final int _cursorIndexOfWvStateFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "wv_state_file");
      final int _cursorIndexOfFavIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "favIconUrl");
      // An empty table yields an empty list, never null.
      final List<WebTabStateDto> _result = new ArrayList<WebTabStateDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WebTabStateDto _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpThumbnailHash;
        if (_cursor.isNull(_cursorIndexOfThumbnailHash)) {
          _tmpThumbnailHash = null;
        } else {
          _tmpThumbnailHash = _cursor.getString(_cursorIndexOfThumbnailHash);
        }
        final String _tmpFaviconHash;
        if (_cursor.isNull(_cursorIndexOfFaviconHash)) {
          _tmpFaviconHash = null;
        } else {
          _tmpFaviconHash = _cursor.getString(_cursorIndexOfFaviconHash);
        }
        // incognito is stored as an integer, and any nonzero value becomes true.
        final boolean _tmpIncognito;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIncognito);
        _tmpIncognito = _tmp != 0;
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final String _tmpWvStateFileName;
        if (_cursor.isNull(_cursorIndexOfWvStateFileName)) {
          _tmpWvStateFileName = null;
        } else {
          _tmpWvStateFileName = _cursor.getString(_cursorIndexOfWvStateFileName);
        }
        final String _tmpFavIconUrl;
        if (_cursor.isNull(_cursorIndexOfFavIconUrl)) {
          _tmpFavIconUrl = null;
        } else {
          _tmpFavIconUrl = _cursor.getString(_cursorIndexOfFavIconUrl);
        }
        // All nine values are read first because WebTabStateDto is built through its constructor,
        // and the arguments must stay in this order.
        _item = new WebTabStateDto(_tmpId,_tmpUrl,_tmpTitle,_tmpThumbnailHash,_tmpFaviconHash,_tmpIncognito,_tmpPosition,_tmpWvStateFileName,_tmpFavIconUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Adds one tab in its own transaction; a row skipped by INSERT OR IGNORE still commits and
   * raises nothing.
   */
  @Override
  public void insert(final WebTabStateDto item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfWebTabStateDto.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
