/*
 * Reads the settings row whose id is 1 and writes settings rows through the database in __db.
 * insert runs the UPDATE statement of SettingsUpdateAdapter inside a transaction on Room's
 * coroutine path. observeAll wraps the SELECT in a Flow that queries again whenever the settings
 * table changes, and get runs the same SELECT once on the calling thread. Both readers map a
 * cursor row to a SettingsDto column by column. Nullable text columns stay null, integer flags
 * become booleans by comparing them with 0, and counters and timestamps are copied as int or long.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.dto.SettingsDto;
import zd.k_2;
import kotlin.Unit;

@SuppressWarnings("unchecked")
public final class SettingsDaoImpl implements RecentItemStore {
  /**
   * Database handle used by all three methods; every query, transaction and adapter statement here
   * goes through it.
   */
  public final RoomDatabase __db;

  /**
   * Holds the reusable UPDATE statement for SettingsDto; insert acquires it, binds one entity and
   * releases it on every call.
   */
  public final SettingsUpdateAdapter __updateAdapterOfSettingsDto;

  /**
   * The adapter is built on the same database, so its statement runs inside the transactions this
   * class opens.
   */
  public SettingsDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfSettingsDto = new SettingsUpdateAdapter(__db);
  }

  /**
   * Writes with the adapter's UPDATE statement, not with an INSERT. The row whose id equals
   * settings.getId() gets every column of settings, and if no row has that id nothing changes and
   * no error is raised. The true passed to CoroutinesRoom.execute asks Room to run the block in
   * its transaction context. arg0 is the caller's continuation, so the call suspends instead of
   * blocking.
   */
  @Override
  public Object insert(final SettingsDto settings, final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // The statement is handed back in the finally below, before setTransactionSuccessful() and endTransaction() run. This also
        // happens when binding or execution throws.
        final SupportSQLiteStatement _stmt = __updateAdapterOfSettingsDto.acquire();
        try {
          // Binding must come before executeUpdateDelete; the adapter fills all 18 placeholders,
          // and it binds the id both as the new value and as the WHERE key.
          __updateAdapterOfSettingsDto.bind(_stmt, settings);
          _stmt.executeUpdateDelete();
        } finally {
          __updateAdapterOfSettingsDto.release(_stmt);
        }
        // Reached only if execution did not throw. The outer finally calls endTransaction() on both paths.
        __db.setTransactionSuccessful();
        return k_2.a;
      } finally {
        __db.endTransaction();
      }
    }, arg0);
  }

  @Override
  public Flow<List<SettingsDto>> observeAll() {
    // Acquired once, when the Flow is built, not once per emission; the Callable below runs it
    // again on each table change and hands it back only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM settings where id = 1", 0);
    // false runs each query outside a transaction. Because the table list names settings, any
    // write to that table, including insert above, makes Room call call() again and emit a new
    // list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"settings"}, new Callable<List<SettingsDto>>() {
      @Override
      public List<SettingsDto> call() throws Exception {
        // Each run opens a new cursor and closes it in the finally, while _statement stays held
        // for the next run.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up once per run, before the row loop, so a missing column
          // throws here before any row is mapped.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "accountNumber");
          final int _cursorIndexOfSearchEngine = CursorUtil.getColumnIndexOrThrow(_cursor, "searchEngine");
          final int _cursorIndexOfBlockAds = CursorUtil.getColumnIndexOrThrow(_cursor, "blockAds");
          final int _cursorIndexOfBlockTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "blockTracking");
          final int _cursorIndexOfBlockPopups = CursorUtil.getColumnIndexOrThrow(_cursor, "blockPopups");
          final int _cursorIndexOfStoreHistoryDays = CursorUtil.getColumnIndexOrThrow(_cursor, "storeHistoryDays");
          final int _cursorIndexOfCloseIncognitoTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "closeIncognitoTabs");
          final int _cursorIndexOfLastHistoryRemoval = CursorUtil.getColumnIndexOrThrow(_cursor, "lastHistoryRemoval");
          final int _cursorIndexOfLastAnimeSync = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAnimeSync");
          final int _cursorIndexOfLastNewsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "lastNewsSync");
          final int _cursorIndexOfSaveOpenedTasOnExit = CursorUtil.getColumnIndexOrThrow(_cursor, "saveOpenedTasOnExit");
          final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
          final int _cursorIndexOfDarkMode = CursorUtil.getColumnIndexOrThrow(_cursor, "darkMode");
          final int _cursorIndexOfZoomLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "zoomLevel");
          final int _cursorIndexOfEnableWebRtc = CursorUtil.getColumnIndexOrThrow(_cursor, "enableWebRtc");
          // The list is sized to the row count; when no row has id 1 it stays empty, so collectors
          // get an empty list rather than null.
          final List<SettingsDto> _result = new ArrayList<SettingsDto>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SettingsDto _item;
            _item = new SettingsDto();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            final String _tmpEmail;
            // A NULL text column is kept as null instead of being read through getString.
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmpEmail);
            final String _tmpAccountNumber;
            if (_cursor.isNull(_cursorIndexOfAccountNumber)) {
              _tmpAccountNumber = null;
            } else {
              _tmpAccountNumber = _cursor.getString(_cursorIndexOfAccountNumber);
            }
            _item.setAccountNumber(_tmpAccountNumber);
            final String _tmpSearchEngine;
            if (_cursor.isNull(_cursorIndexOfSearchEngine)) {
              _tmpSearchEngine = null;
            } else {
              _tmpSearchEngine = _cursor.getString(_cursorIndexOfSearchEngine);
            }
            _item.setSearchEngine(_tmpSearchEngine);
            // Flags are stored as integers and any nonzero value reads as true, so a stored 1 or 2
            // both give true and only 0 gives false.
            final boolean _tmpBlockAds;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBlockAds);
            _tmpBlockAds = _tmp != 0;
            _item.setBlockAds(_tmpBlockAds);
            final boolean _tmpBlockTracking;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfBlockTracking);
            _tmpBlockTracking = _tmp_1 != 0;
            _item.setBlockTracking(_tmpBlockTracking);
            final boolean _tmpBlockPopups;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBlockPopups);
            _tmpBlockPopups = _tmp_2 != 0;
            _item.setBlockPopups(_tmpBlockPopups);
            final int _tmpStoreHistoryDays;
            _tmpStoreHistoryDays = _cursor.getInt(_cursorIndexOfStoreHistoryDays);
            _item.setStoreHistoryDays(_tmpStoreHistoryDays);
            final boolean _tmpCloseIncognitoTabs;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCloseIncognitoTabs);
            _tmpCloseIncognitoTabs = _tmp_3 != 0;
            _item.setCloseIncognitoTabs(_tmpCloseIncognitoTabs);
            // Read with getLong so stored values above 2147483647 are not cut to the int range.
            final long _tmpLastHistoryRemoval;
            _tmpLastHistoryRemoval = _cursor.getLong(_cursorIndexOfLastHistoryRemoval);
            _item.setLastHistoryRemoval(_tmpLastHistoryRemoval);
            final long _tmpLastAnimeSync;
            _tmpLastAnimeSync = _cursor.getLong(_cursorIndexOfLastAnimeSync);
            _item.setLastAnimeSync(_tmpLastAnimeSync);
            final long _tmpLastNewsSync;
            _tmpLastNewsSync = _cursor.getLong(_cursorIndexOfLastNewsSync);
            _item.setLastNewsSync(_tmpLastNewsSync);
            final boolean _tmpSaveOpenedTasOnExit;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSaveOpenedTasOnExit);
            _tmpSaveOpenedTasOnExit = _tmp_4 != 0;
            _item.setSaveOpenedTasOnExit(_tmpSaveOpenedTasOnExit);
            final String _tmpUserAgent;
            if (_cursor.isNull(_cursorIndexOfUserAgent)) {
              _tmpUserAgent = null;
            } else {
              _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
            }
            _item.setUserAgent(_tmpUserAgent);
            final boolean _tmpDarkMode;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDarkMode);
            _tmpDarkMode = _tmp_5 != 0;
            _item.setDarkMode(_tmpDarkMode);
            final int _tmpZoomLevel;
            _tmpZoomLevel = _cursor.getInt(_cursorIndexOfZoomLevel);
            _item.setZoomLevel(_tmpZoomLevel);
            final boolean _tmpEnableWebRtc;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfEnableWebRtc);
            _tmpEnableWebRtc = _tmp_6 != 0;
            _item.setEnableWebRtc(_tmpEnableWebRtc);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs when the garbage collector reclaims this Callable, after the Flow that holds it is no
      // longer referenced; until then the query statement stays checked out.
      @Override
      public final void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of the same row: it returns a SettingsDto for id 1, or null when that row is
   * missing, and it runs synchronously on the caller's thread.
   */
  @Override
  public SettingsDto get() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM settings where id = 1", 0);
    // Throws when called from inside a suspending Room transaction, where this blocking query is
    // not allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "accountNumber");
      final int _cursorIndexOfSearchEngine = CursorUtil.getColumnIndexOrThrow(_cursor, "searchEngine");
      final int _cursorIndexOfBlockAds = CursorUtil.getColumnIndexOrThrow(_cursor, "blockAds");
      final int _cursorIndexOfBlockTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "blockTracking");
      final int _cursorIndexOfBlockPopups = CursorUtil.getColumnIndexOrThrow(_cursor, "blockPopups");
      final int _cursorIndexOfStoreHistoryDays = CursorUtil.getColumnIndexOrThrow(_cursor, "storeHistoryDays");
      final int _cursorIndexOfCloseIncognitoTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "closeIncognitoTabs");
      final int _cursorIndexOfLastHistoryRemoval = CursorUtil.getColumnIndexOrThrow(_cursor, "lastHistoryRemoval");
      final int _cursorIndexOfLastAnimeSync = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAnimeSync");
      final int _cursorIndexOfLastNewsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "lastNewsSync");
      final int _cursorIndexOfSaveOpenedTasOnExit = CursorUtil.getColumnIndexOrThrow(_cursor, "saveOpenedTasOnExit");
      final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
      final int _cursorIndexOfDarkMode = CursorUtil.getColumnIndexOrThrow(_cursor, "darkMode");
      final int _cursorIndexOfZoomLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "zoomLevel");
      final int _cursorIndexOfEnableWebRtc = CursorUtil.getColumnIndexOrThrow(_cursor, "enableWebRtc");
      final SettingsDto _result;
      // Only the first row is read; moveToFirst returns false on an empty result, which leads to
      // the null return below.
      if (_cursor.moveToFirst()) {
        _result = new SettingsDto();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        final String _tmpAccountNumber;
        if (_cursor.isNull(_cursorIndexOfAccountNumber)) {
          _tmpAccountNumber = null;
        } else {
          _tmpAccountNumber = _cursor.getString(_cursorIndexOfAccountNumber);
        }
        _result.setAccountNumber(_tmpAccountNumber);
        final String _tmpSearchEngine;
        if (_cursor.isNull(_cursorIndexOfSearchEngine)) {
          _tmpSearchEngine = null;
        } else {
          _tmpSearchEngine = _cursor.getString(_cursorIndexOfSearchEngine);
        }
        _result.setSearchEngine(_tmpSearchEngine);
        final boolean _tmpBlockAds;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBlockAds);
        _tmpBlockAds = _tmp != 0;
        _result.setBlockAds(_tmpBlockAds);
        final boolean _tmpBlockTracking;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBlockTracking);
        _tmpBlockTracking = _tmp_1 != 0;
        _result.setBlockTracking(_tmpBlockTracking);
        final boolean _tmpBlockPopups;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBlockPopups);
        _tmpBlockPopups = _tmp_2 != 0;
        _result.setBlockPopups(_tmpBlockPopups);
        final int _tmpStoreHistoryDays;
        _tmpStoreHistoryDays = _cursor.getInt(_cursorIndexOfStoreHistoryDays);
        _result.setStoreHistoryDays(_tmpStoreHistoryDays);
        final boolean _tmpCloseIncognitoTabs;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCloseIncognitoTabs);
        _tmpCloseIncognitoTabs = _tmp_3 != 0;
        _result.setCloseIncognitoTabs(_tmpCloseIncognitoTabs);
        final long _tmpLastHistoryRemoval;
        _tmpLastHistoryRemoval = _cursor.getLong(_cursorIndexOfLastHistoryRemoval);
        _result.setLastHistoryRemoval(_tmpLastHistoryRemoval);
        final long _tmpLastAnimeSync;
        _tmpLastAnimeSync = _cursor.getLong(_cursorIndexOfLastAnimeSync);
        _result.setLastAnimeSync(_tmpLastAnimeSync);
        final long _tmpLastNewsSync;
        _tmpLastNewsSync = _cursor.getLong(_cursorIndexOfLastNewsSync);
        _result.setLastNewsSync(_tmpLastNewsSync);
        final boolean _tmpSaveOpenedTasOnExit;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSaveOpenedTasOnExit);
        _tmpSaveOpenedTasOnExit = _tmp_4 != 0;
        _result.setSaveOpenedTasOnExit(_tmpSaveOpenedTasOnExit);
        final String _tmpUserAgent;
        if (_cursor.isNull(_cursorIndexOfUserAgent)) {
          _tmpUserAgent = null;
        } else {
          _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
        }
        _result.setUserAgent(_tmpUserAgent);
        final boolean _tmpDarkMode;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDarkMode);
        _tmpDarkMode = _tmp_5 != 0;
        _result.setDarkMode(_tmpDarkMode);
        final int _tmpZoomLevel;
        _tmpZoomLevel = _cursor.getInt(_cursorIndexOfZoomLevel);
        _result.setZoomLevel(_tmpZoomLevel);
        final boolean _tmpEnableWebRtc;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfEnableWebRtc);
        _tmpEnableWebRtc = _tmp_6 != 0;
        _result.setEnableWebRtc(_tmpEnableWebRtc);
      } else {
        // No row with id 1, so callers receive null rather than a SettingsDto with default values.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before release() runs, and both run whether or not mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
