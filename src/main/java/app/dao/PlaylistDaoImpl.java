package app.dao;

import android.database.Cursor;

import app.dto.IptvPlaylistDto;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes the iptv_playlist table, with each write wrapped in b(), c(), try, n(), finally
 * k().
 */
public final class PlaylistDaoImpl implements PlaylistDao {
  public final i1.q_2 __db;

  public final PlaylistInserter __insertionAdapterOfIptvPlaylistDto;

  public final PlaylistDeleteById __preparedStmtOfDeleteById;

  public PlaylistDaoImpl(final i1.q_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfIptvPlaylistDto = new PlaylistInserter(__db);
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteById = new PlaylistDeleteById(__db);
  }

  /**
   * PlaylistInserter uses OR IGNORE, so a conflicting playlist isn't inserted and no error is
   * raised.
   */
  @Override
  public void insert(final IptvPlaylistDto item) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfIptvPlaylistDto.f(item);
      __db.n();
    } finally {
      __db.k();
    }
  }

  /**
   * The statement from a() is handed back through d() in finally, even when N() throws.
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
   * All playlists, highest id first. Gives an empty list for an empty table.
   */
  @Override
  public List<IptvPlaylistDto> getAll() {
    final String _sql = "SELECT * FROM iptv_playlist ORDER BY id DESC";
    final i1.v _statement = i1.v.j(_sql, 0);
    __db.b();
    final Cursor _cursor = __db.m(_statement);
    try {
      final int _cursorIndexOfId = l1.b_2.a(_cursor, "id");
      final int _cursorIndexOfTime = l1.b_2.a(_cursor, "time");
      final int _cursorIndexOfTitle = l1.b_2.a(_cursor, "title");
      final int _cursorIndexOfUrl = l1.b_2.a(_cursor, "url");
      final int _cursorIndexOfChannels = l1.b_2.a(_cursor, "channels");
      // Capacity is taken from the row count to avoid regrowth.
      final List<IptvPlaylistDto> _result = new ArrayList<IptvPlaylistDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IptvPlaylistDto _item;
        _item = new IptvPlaylistDto();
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
        final int _tmpChannels;
        // channels is read with no null check, so a NULL there isn't told apart from a number.
        _tmpChannels = _cursor.getInt(_cursorIndexOfChannels);
        _item.setChannels(_tmpChannels);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor close and q() both run in finally, even if a row read throws.
      _cursor.close();
      _statement.q();
    }
  }

  /**
   * Same query as getAll, wrapped for observation of the iptv_playlist table.
   */
  @Override
  public ve.f_2<List<IptvPlaylistDto>> observeAll() {
    final String _sql = "SELECT * FROM iptv_playlist ORDER BY id DESC";
    final i1.v _statement = i1.v.j(_sql, 0);
    // The table list must name the table the query reads.
    return of.a_2.h(__db, new String[] {"iptv_playlist"}, new Callable<List<IptvPlaylistDto>>() {
      @Override
      public List<IptvPlaylistDto> call() throws Exception {
        final Cursor _cursor = __db.m(_statement);
        try {
          final int _cursorIndexOfId = l1.b_2.a(_cursor, "id");
          final int _cursorIndexOfTime = l1.b_2.a(_cursor, "time");
          final int _cursorIndexOfTitle = l1.b_2.a(_cursor, "title");
          final int _cursorIndexOfUrl = l1.b_2.a(_cursor, "url");
          final int _cursorIndexOfChannels = l1.b_2.a(_cursor, "channels");
          final List<IptvPlaylistDto> _result = new ArrayList<IptvPlaylistDto>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final IptvPlaylistDto _item;
            _item = new IptvPlaylistDto();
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
            final int _tmpChannels;
            _tmpChannels = _cursor.getInt(_cursorIndexOfChannels);
            _item.setChannels(_tmpChannels);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // _statement is shared by every call(), so q() is left to finalize.
      @Override
      public void finalize() {
        _statement.q();
      }
    });
  }
}
