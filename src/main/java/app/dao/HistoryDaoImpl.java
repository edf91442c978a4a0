package app.dao;

import android.database.Cursor;

import e1.o1_2;

import app.dto.HistoryDto;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes the history table. Writes follow the same b(), c(), try, n(), finally k() order
 * as the other DAOs here.
 */
public final class HistoryDaoImpl implements HistoryDao2 {
  public final i1.q_2 __db;

  public final HistoryInserter __insertionAdapterOfHistoryDto;

  public final HistoryDeleteAll __preparedStmtOfClear;

  public final HistoryDeleteById __preparedStmtOfDeleteById;

  public HistoryDaoImpl(final i1.q_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryDto = new HistoryInserter(__db);
    new AtomicBoolean(false);
    this.__preparedStmtOfClear = new HistoryDeleteAll(__db);
    this.__preparedStmtOfDeleteById = new HistoryDeleteById(__db);
  }

  /**
   * OR IGNORE in HistoryInserter makes a conflicting insert a silent no-op.
   */
  @Override
  public void insert(final HistoryDto item) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfHistoryDto.f(item);
      __db.n();
    } finally {
      __db.k();
    }
  }

  /**
   * The statement from a() goes back through d() in finally, whether or not N() throws.
   */
  @Override
  public void deleteById(final long id) {
    __db.b();
    final n1.f_2 _stmt = __preparedStmtOfDeleteById.a();
    _stmt.u0(1, id);
    __db.c();
    try {
      _stmt.N();
      __db.n();
    } finally {
      __db.k();
      __preparedStmtOfDeleteById.d(_stmt);
    }
  }

  /**
   * Clears only rows with id above 0; see HistoryDeleteAll.
   */
  @Override
  public void clear() {
    __db.b();
    final n1.f_2 _stmt = __preparedStmtOfClear.a();
    __db.c();
    try {
      _stmt.N();
      __db.n();
    } finally {
      __db.k();
      __preparedStmtOfClear.d(_stmt);
    }
  }

  /**
   * At most ten rows, highest id first. Gives fewer when the table is shorter, or an empty list
   * when it is empty.
   */
  @Override
  public ve.f_2<List<HistoryDto>> observeRecent() {
    final String _sql = "SELECT * FROM history ORDER BY id DESC LIMIT 10";
    final i1.v _statement = i1.v.j(_sql, 0);
    return of.a_2.h(__db, new String[] {"history"}, new Callable<List<HistoryDto>>() {
      @Override
      public List<HistoryDto> call() throws Exception {
        final Cursor _cursor = __db.m(_statement);
        try {
          final int _cursorIndexOfId = l1.b_2.a(_cursor, "id");
          final int _cursorIndexOfTime = l1.b_2.a(_cursor, "time");
          final int _cursorIndexOfTitle = l1.b_2.a(_cursor, "title");
          final int _cursorIndexOfUrl = l1.b_2.a(_cursor, "url");
          final int _cursorIndexOfFavicon = l1.b_2.a(_cursor, "favicon");
          final int _cursorIndexOfIncognito = l1.b_2.a(_cursor, "incognito");
          final int _cursorIndexOfItemType = l1.b_2.a(_cursor, "itemType");
          final int _cursorIndexOfFavIconUrl = l1.b_2.a(_cursor, "favIconUrl");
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
            // incognito has three states: NULL stays null, 0 gives false, and any other value
            // gives true, so a stored 2 reads as true.
            final Boolean _tmpIncognito;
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

      // _statement is reused by every call(), so q() is left to finalize.
      @Override
      public void finalize() {
        _statement.q();
      }
    });
  }

  /**
   * No LIMIT here: every row, newest id first, is handed to HistoryPagingSource with "history" as
   * its only table.
   */
  @Override
  public o1_2<Integer, HistoryDto> pagedHistory() {
    final String _sql = "SELECT * FROM history ORDER BY id DESC";
    final i1.v _statement = i1.v.j(_sql, 0);
    return new HistoryPagingSource(_statement, __db, "history");
  }

  /**
   * Gives the number of history rows.
   */
  @Override
  public ve.f_2<Integer> observeCount() {
    final String _sql = "SELECT COUNT(*) FROM history";
    final i1.v _statement = i1.v.j(_sql, 0);
    return of.a_2.h(__db, new String[] {"history"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.m(_statement);
        try {
          final Integer _result;
          // COUNT(*) yields a single row, so the value comes from the first row. The result is
          // null only when that row is missing or holds NULL.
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

      // The shared _statement is released only from finalize.
      @Override
      public void finalize() {
        _statement.q();
      }
    });
  }
}
