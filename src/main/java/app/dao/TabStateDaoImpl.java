package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import i1.q_2;
import i1.v;
import l1.b_2;
import n1.f_2;
import app.dto.WebTabStateDto;

@SuppressWarnings("unchecked")
public final class TabStateDaoImpl implements TabStateDao {
  public final q_2 __db;

  public final TabStateInsertAdapter __insertAdapterOfWebTabStateDto;

  public final TabStateDeleteAllQuery __preparedStmtOfDeleteAll;

  public TabStateDaoImpl(final q_2 __db) {
    this.__db = __db;
    this.__insertAdapterOfWebTabStateDto = new TabStateInsertAdapter(__db);
    // Created but never stored
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteAll = new TabStateDeleteAllQuery(__db);
  }

  @Override
  public void deleteAll() {
    // The delete statement is taken before c() and handed back only after k() in the finally. This
    // also happens when execution throws.
    __db.b();
    final f_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.c();
    try {
      _stmt.N();
      __db.n();
    } finally {
      __db.k();
      __preparedStmtOfDeleteAll.d(_stmt);
    }
  }

  @Override
  public List<WebTabStateDto> getTabs() {
    // Rows come back ordered by position. Rows that share a position have no defined order among
    // themselves.
    final v _statement = v.j("SELECT * FROM tab_state ORDER BY position ASC", 0);
    __db.b();
    final Cursor _cursor = __db.m(_statement);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfUrl = b_2.a(_cursor, "url");
      final int _cursorIndexOfTitle = b_2.a(_cursor, "title");
      final int _cursorIndexOfThumbnailHash = b_2.a(_cursor, "thumbnailHash");
      final int _cursorIndexOfFaviconHash = b_2.a(_cursor, "faviconHash");
      final int _cursorIndexOfIncognito = b_2.a(_cursor, "incognito");
      final int _cursorIndexOfPosition = b_2.a(_cursor, "position");
      // The column name wv_state_file differs from the DTO field WvStateFileName. A rename must
      // keep this string equal to the column name.
      final int _cursorIndexOfWvStateFileName = b_2.a(_cursor, "wv_state_file");
      final int _cursorIndexOfFavIconUrl = b_2.a(_cursor, "favIconUrl");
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
        final boolean _tmpIncognito;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIncognito);
        // 0 reads as false and any other value as true; the insert adapter writes 1 or 0.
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
        // The argument order must match the nine-argument WebTabStateDto constructor.
        _item = new WebTabStateDto(_tmpId,_tmpUrl,_tmpTitle,_tmpThumbnailHash,_tmpFaviconHash,_tmpIncognito,_tmpPosition,_tmpWvStateFileName,_tmpFavIconUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.q();
    }
  }

  @Override
  public void insert(final WebTabStateDto item) {
    __db.b();
    __db.c();
    try {
      __insertAdapterOfWebTabStateDto.f(item);
      __db.n();
    } finally {
      __db.k();
    }
  }
}
