/*
 * Maps the iptv_playlist table to IptvPlaylistDto objects. Inserts go through a PlaylistInserter
 * field and deletes through a shared DELETE statement. getAll and observeAll run the same query,
 * newest id first: getAll returns one list straight away, while observeAll returns a Flow that
 * Room runs again whenever the table changes.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;

import app.dto.IptvPlaylistDto;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes the iptv_playlist table, with each write wrapped in assertNotSuspendingTransaction(), beginTransaction(), try, setTransactionSuccessful(), finally
 * endTransaction().
 */
public final class PlaylistDaoImpl implements PlaylistDao {
  /**
   * Database that every method uses; both helpers below are built on this same instance.
   */
  public final RoomDatabase __db;

  /**
   * Binds an IptvPlaylistDto into PlaylistInserter's INSERT OR IGNORE; used only by insert.
   */
  public final PlaylistInserter __insertionAdapterOfIptvPlaylistDto;

  /**
   * Holds the DELETE by id, used only by deleteById.
   */
  public final PlaylistDeleteById __preparedStmtOfDeleteById;

  /**
   * Builds both helpers on the given database, so inserts and deletes run through __db and its
   * transactions.
   */
  public PlaylistDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIptvPlaylistDto = new PlaylistInserter(__db);
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteById = new PlaylistDeleteById(__db);
  }

  @Override
  public void insert(final IptvPlaylistDto item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR IGNORE skips a conflicting row, so the transaction commits and no exception reaches the
      // caller.
      __insertionAdapterOfIptvPlaylistDto.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement from acquire() is handed back through release() in finally, even when executeUpdateDelete() throws.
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
  public List<IptvPlaylistDto> getAll() {
    // Same SQL as observeAll, returning every row with the highest id first, with no filter.
    final String _sql = "SELECT * FROM iptv_playlist ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indices are resolved by name once before the loop; a missing column throws before
      // any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfChannels = CursorUtil.getColumnIndexOrThrow(_cursor, "channels");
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
        // Text columns pass through isNull so that SQL NULL becomes a Java null; id, time and
        // channels are read directly.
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
        // channels is read as a plain int, with no null branch, unlike the text columns.
        _tmpChannels = _cursor.getInt(_cursorIndexOfChannels);
        _item.setChannels(_tmpChannels);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor close and release() both run in finally, even if a row read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<IptvPlaylistDto>> observeAll() {
    // Identical to getAll's query; only the delivery differs, as a Flow instead of a single list.
    final String _sql = "SELECT * FROM iptv_playlist ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room runs call() outside a transaction (false) and again after every write to iptv_playlist,
    // so each change yields a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"iptv_playlist"}, new Callable<List<IptvPlaylistDto>>() {
      @Override
      public List<IptvPlaylistDto> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfChannels = CursorUtil.getColumnIndexOrThrow(_cursor, "channels");
          // Each run builds a new presized list of new DTOs, so a list already emitted is not
          // altered later.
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

      // _statement is shared by every call(), so release() is left to finalize.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
