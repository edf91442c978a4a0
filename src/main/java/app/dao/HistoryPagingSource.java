/*
 * Converts the rows of a history query into HistoryDto objects for the LimitOffsetPagingSource
 * superclass, which receives the query, database and table names through this constructor.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import app.paging.LimitOffsetPagingSource;

import android.database.Cursor;

import app.dto.HistoryDto;

import java.util.ArrayList;
import java.util.List;

public final class HistoryPagingSource extends LimitOffsetPagingSource<HistoryDto> {
	public HistoryPagingSource(final RoomSQLiteQuery sourceQuery, final RoomDatabase db,
	                           final String... tables) {
		super (sourceQuery, db, tables);
	}

	/**
	 * Reads each remaining row of the cursor into a new HistoryDto, mapping columns the same way
	 * as HistoryDaoImpl.observeRecent.
	 */
	@Override
	public final List<HistoryDto> convertRows(final Cursor cursor) {
		// Presized to the cursor's total row count, which is an upper bound when the cursor is
		// already partway through.
		final List<HistoryDto> result = new ArrayList<>(cursor.getCount());
		// Column indices are resolved by name once, before the loop; a missing column throws
		// before any row is converted.
		final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
		final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
		final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
		final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
		final int _cursorIndexOfFavicon = CursorUtil.getColumnIndexOrThrow(cursor, "favicon");
		final int _cursorIndexOfIncognito = CursorUtil.getColumnIndexOrThrow(cursor, "incognito");
		final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(cursor, "itemType");
		final int _cursorIndexOfFavIconUrl = CursorUtil.getColumnIndexOrThrow(cursor, "favIconUrl");
		// moveToNext starts from the cursor's current position, so the cursor must arrive before
		// the first row to convert; rows already passed are skipped.
		while (cursor.moveToNext()) {
			final HistoryDto _item;
			_item = new HistoryDto();
			final long _tmpId;
			_tmpId = cursor.getLong(_cursorIndexOfId);
			_item.setId(_tmpId);
			final long _tmpTime;
			_tmpTime = cursor.getLong(_cursorIndexOfTime);
			_item.setTime(_tmpTime);
			final String _tmpTitle;
			if (cursor.isNull(_cursorIndexOfTitle)) {
				_tmpTitle = null;
			} else {
				_tmpTitle = cursor.getString(_cursorIndexOfTitle);
			}
			_item.setTitle(_tmpTitle);
			final String _tmpUrl;
			if (cursor.isNull(_cursorIndexOfUrl)) {
				_tmpUrl = null;
			} else {
				_tmpUrl = cursor.getString(_cursorIndexOfUrl);
			}
			_item.setUrl(_tmpUrl);
			final String _tmpFavicon;
			if (cursor.isNull(_cursorIndexOfFavicon)) {
				_tmpFavicon = null;
			} else {
				_tmpFavicon = cursor.getString(_cursorIndexOfFavicon);
			}
			_item.setFavicon(_tmpFavicon);
			// SQL NULL in incognito stays null, 0 becomes false and any other integer true; for
			// example a stored 1 reads as true.
			final Boolean _tmpIncognito;
			final Integer _tmp;
			if (cursor.isNull(_cursorIndexOfIncognito)) {
				_tmp = null;
			} else {
				_tmp = cursor.getInt(_cursorIndexOfIncognito);
			}
			if (_tmp == null) {
				_tmpIncognito = null;
			} else {
				_tmpIncognito = _tmp != 0;
			}
			_item.setIncognito(_tmpIncognito);
			final String _tmpItemType;
			if (cursor.isNull(_cursorIndexOfItemType)) {
				_tmpItemType = null;
			} else {
				_tmpItemType = cursor.getString(_cursorIndexOfItemType);
			}
			_item.setItemType(_tmpItemType);
			final String _tmpFavIconUrl;
			if (cursor.isNull(_cursorIndexOfFavIconUrl)) {
				_tmpFavIconUrl = null;
			} else {
				_tmpFavIconUrl = cursor.getString(_cursorIndexOfFavIconUrl);
			}
			_item.setFavIconUrl(_tmpFavIconUrl);
			result.add(_item);
		}
		// A cursor with no remaining rows gives an empty list, never null.
		return result;
	}
}
