/*
 * Maps rows of the downloads table to DownloadDto objects and writes DTO changes back through
 * Room. Inserts go through a DownloadInserter field, and the four delete and update methods each
 * acquire, bind, run and release one of four SharedSQLiteStatement fields; reads walk a cursor
 * column by column into new DTOs. getAll returns a one-off list of unfinished downloads, while
 * observeAll returns a Flow over every row that Room queries again when the downloads table
 * changes. updateState finds its row by the id column, whereas updateRange finds rows by the
 * downloadId column.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;

import app.dto.DownloadDto;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes the downloads table. Every write runs in the same order: assertNotSuspendingTransaction(), then beginTransaction(), then
 * the statement inside try. setTransactionSuccessful() is reached only if that statement returns without throwing, and
 * endTransaction() runs in finally either way.
 */
public final class DownloadDaoImpl implements HistoryDao {
  /**
   * Database that every method here uses for transactions and queries; the constructor builds each
   * statement helper on this same instance.
   */
  public final RoomDatabase __db;

  /**
   * Binds a DownloadDto into DownloadInserter's INSERT OR IGNORE and runs it; used only by insert.
   */
  public final DownloadInserter __insertionAdapterOfDownloadDto;

  /**
   * Shared DELETE by id, used only by deleteById.
   */
  public final DownloadDeleteById __preparedStmtOfDeleteById;

  /**
   * Shared DELETE of every row with id above 0, used only by deleteAll.
   */
  public final DownloadDeleteAll __preparedStmtOfDeleteAll;

  /**
   * Holds DownloadUpdateProgress, the UPDATE of receivedSize and downloadCompleted matched by id,
   * used only by updateState.
   */
  public final DownloadUpdateProgress __preparedStmtOfUpdateState;

  /**
   * Holds DownloadMarkCompleted, the UPDATE that writes both sizes and sets downloadCompleted to 1
   * matched by downloadId, used only by updateRange.
   */
  public final DownloadMarkCompleted __preparedStmtOfUpdateRange;

  /**
   * Builds every statement helper on the given database, so inserts, deletes and updates all run
   * through __db and its transactions.
   */
  public DownloadDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadDto = new DownloadInserter(__db);
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteById = new DownloadDeleteById(__db);
    this.__preparedStmtOfDeleteAll = new DownloadDeleteAll(__db);
    this.__preparedStmtOfUpdateState = new DownloadUpdateProgress(__db);
    this.__preparedStmtOfUpdateRange = new DownloadMarkCompleted(__db);
    new AtomicBoolean(false);
  }

  @Override
  public void insert(final DownloadDto item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint conflict makes DownloadInserter's OR IGNORE skip the row without an
      // exception, so the transaction still commits and the caller sees no error.
      __insertionAdapterOfDownloadDto.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement from acquire() is handed back through release() in finally, after endTransaction(), whether or not executeUpdateDelete()
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // Binds the id to the single placeholder; an id that matches no row deletes nothing and raises
    // no error.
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
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes only rows whose id is above 0, so a row stored with id 0 or a negative id is kept.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * The downloadId argument is bound to the WHERE id = ? placeholder, so it is compared with the
   * id column, not the downloadId column that updateRange matches.
   */
  @Override
  public void updateState(final long downloadId, final long receivedSize, final boolean isCompleted) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateState.acquire();
    // Placeholders are bound in the order of DownloadUpdateProgress's SQL: 1 receivedSize, 2
    // completion flag, 3 row key.
    _stmt.bindLong(1, receivedSize);
    // The flag is stored as an integer, true as 1 and false as 0; writing 1 takes the row out of
    // getAll, which keeps only downloadCompleted = 0.
    final int _tmp = isCompleted ? 1 : 0;
    _stmt.bindLong(2, _tmp);
    _stmt.bindLong(3, downloadId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateState.release(_stmt);
    }
  }

  @Override
  public List<DownloadDto> getAll() {
    // Returns only rows whose downloadCompleted is exactly 0, newest id first; a row with any
    // other value, such as 1 after updateRange, is left out.
    final String _sql = "SELECT * FROM downloads WHERE downloadCompleted=0 ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indices are looked up once by name before the loop, so the column order of SELECT *
      // does not matter, and a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileTime");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfReceivedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedSize");
      final int _cursorIndexOfDownloadCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadCompleted");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      // The list is presized to the cursor's row count; a query with no matching rows returns an
      // empty list, never null.
      final List<DownloadDto> _result = new ArrayList<DownloadDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadDto _item;
        _item = new DownloadDto();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpFileTime;
        _tmpFileTime = _cursor.getLong(_cursorIndexOfFileTime);
        _item.setFileTime(_tmpFileTime);
        final String _tmpFileName;
        // Text columns are checked with isNull first so that SQL NULL becomes a Java null; the
        // numeric columns are read directly with getLong or getInt.
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _item.setFileSize(_tmpFileSize);
        final long _tmpReceivedSize;
        _tmpReceivedSize = _cursor.getLong(_cursorIndexOfReceivedSize);
        _item.setReceivedSize(_tmpReceivedSize);
        final int _tmpDownloadCompleted;
        _tmpDownloadCompleted = _cursor.getInt(_cursorIndexOfDownloadCompleted);
        _item.setDownloadCompleted(_tmpDownloadCompleted);
        final long _tmpDownloadId;
        _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        _item.setDownloadId(_tmpDownloadId);
        final String _tmpMimeType;
        if (_cursor.isNull(_cursorIndexOfMimeType)) {
          _tmpMimeType = null;
        } else {
          _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        }
        _item.setMimeType(_tmpMimeType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and release() is called in finally, so both happen even if reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Marks rows finished by downloadId: for example updateRange(42, 1000) sets fileSize = 1000,
   * receivedSize = 1000 and downloadCompleted = 1 on each row whose downloadId is 42, which drops
   * those rows from getAll.
   */
  @Override
  public void updateRange(final long downloadId, final long fileSize) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRange.acquire();
    // the received size is set to the full file size
    _stmt.bindLong(1, fileSize);
    _stmt.bindLong(2, fileSize);
    // The third placeholder is compared with the downloadId column, not id, so several rows that
    // share one downloadId are all updated.
    _stmt.bindLong(3, downloadId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRange.release(_stmt);
    }
  }

  @Override
  public Flow<List<DownloadDto>> observeAll() {
    // Unlike getAll, this query has no downloadCompleted filter, so finished and unfinished rows
    // are both emitted, newest id first.
    final String _sql = "SELECT * FROM downloads ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow runs the callable outside a transaction (false) and runs it again whenever Room
    // reports a write to the downloads table, so each change yields a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"downloads"}, new Callable<List<DownloadDto>>() {
      @Override
      public List<DownloadDto> call() throws Exception {
        // The query has no bound arguments, so the same _statement can be run unchanged on every
        // emission.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFileTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileTime");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfReceivedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedSize");
          final int _cursorIndexOfDownloadCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadCompleted");
          final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
          // Each run builds a new list of new DTOs, so a list already emitted is not altered by
          // later runs.
          final List<DownloadDto> _result = new ArrayList<DownloadDto>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DownloadDto _item;
            _item = new DownloadDto();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpFileTime;
            _tmpFileTime = _cursor.getLong(_cursorIndexOfFileTime);
            _item.setFileTime(_tmpFileTime);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            _item.setFileName(_tmpFileName);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmpUrl);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            _item.setFileSize(_tmpFileSize);
            final long _tmpReceivedSize;
            _tmpReceivedSize = _cursor.getLong(_cursorIndexOfReceivedSize);
            _item.setReceivedSize(_tmpReceivedSize);
            final int _tmpDownloadCompleted;
            _tmpDownloadCompleted = _cursor.getInt(_cursorIndexOfDownloadCompleted);
            _item.setDownloadCompleted(_tmpDownloadCompleted);
            final long _tmpDownloadId;
            _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
            _item.setDownloadId(_tmpDownloadId);
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            _item.setMimeType(_tmpMimeType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // _statement is shared by every call() of this callable, so release() is left to finalize rather
      // than to each call's finally.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
