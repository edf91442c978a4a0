/*
 * Stores bookmarks in the bookmarks table through Room, using prebuilt statements for insert,
 * update and the two deletes, and inline queries for reads. Each blocking method first asserts
 * that it is not inside a suspending transaction. Each blocking write is then wrapped in begin,
 * setTransactionSuccessful and end, so an exception rolls it back. update follows the same pattern
 * inside a suspending Room call, and getAll returns a Flow that reruns its query whenever the
 * bookmarks table changes. Reads copy each row into a BookmarkDto and map SQL NULL text to null
 * fields.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;

import app.dto.BookmarkDto;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BookmarkDaoImpl implements BookmarkDao {
    public final BookmarkDeleteAllQuery __deleteAllQuery;
    public final BookmarkDeleteByIdQuery __deleteByIdQuery;
    public final RoomDatabase __db;
    public final BookmarkInsertAdapter __insertAdapter;
    public final BookmarkUpdateAdapter __updateAdapter;

    /**
     * Each statement helper is created once per DAO on this database and reused by every call that
     * needs it.
     */
    public BookmarkDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapter = new BookmarkInsertAdapter(database);
        new AtomicBoolean(false);
        this.__updateAdapter = new BookmarkUpdateAdapter(database);
        this.__deleteAllQuery = new BookmarkDeleteAllQuery(database);
        this.__deleteByIdQuery = new BookmarkDeleteByIdQuery(database);
    }

    @Override
    public void insert(BookmarkDto bookmarkDto) {
        // Throws when called inside a suspending transaction, where this blocking write is not
        // allowed.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // INSERT OR IGNORE skips a conflicting row silently, so this call does not report
            // whether a row was added.
            this.__insertAdapter.insert(bookmarkDto);
            // Only this mark makes endTransaction commit; if insert throws it is skipped and the
            // transaction rolls back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Object update(BookmarkDto bookmarkDto, Continuation<? super Unit> continuation) {
        // The true flag asks Room to run the callable as a transaction; the returned Object is the
        // coroutine result delivered through continuation.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // The shared update statement is acquired, bound and always released, even if
                    // executing it throws.
                    SupportSQLiteStatement statement = __updateAdapter.acquire();
                    try {
                        __updateAdapter.bind(statement, bookmarkDto);
                        // The affected row count is discarded, so an id with no row changes
                        // nothing and raises no error.
                        statement.executeUpdateDelete();
                    } finally {
                        __updateAdapter.release(statement);
                    }
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public BookmarkDto findByUrl(String url) {
        BookmarkDto bookmarkDto;
        // The match is exact; a null url binds NULL, finds no row and so returns null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bookmarks WHERE url = ?", 1);
        if (url == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, url);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(query);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int faviconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favicon");
            int screenshotIndex = CursorUtil.getColumnIndexOrThrow(cursor, "screenshot");
            int favIconUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favIconUrl");
            // Only the first matching row is read; any further matches are ignored.
            if (cursor.moveToFirst()) {
                bookmarkDto = new BookmarkDto();
                bookmarkDto.setId(cursor.getLong(idIndex));
                bookmarkDto.setTime(cursor.getLong(timeIndex));
                bookmarkDto.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                bookmarkDto.setUrl(cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex));
                bookmarkDto.setFavicon(cursor.isNull(faviconIndex) ? null : cursor.getString(faviconIndex));
                bookmarkDto.setScreenshot(cursor.isNull(screenshotIndex) ? null : cursor.getString(screenshotIndex));
                bookmarkDto.setFavIconUrl(cursor.isNull(favIconUrlIndex) ? null : cursor.getString(favIconUrlIndex));
            } else {
                bookmarkDto = null;
            }
            return bookmarkDto;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public Flow<List<BookmarkDto>> getAll() {
        // Acquired once and reused each time the Flow reruns the callable, so it is not released
        // after each read.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bookmarks ORDER BY id DESC", 0);
        // The false flag runs without a transaction; listing bookmarks makes the Flow emit a fresh
        // list after each change to that table.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"bookmarks"}, new Callable<List<BookmarkDto>>() {
            @Override
            public List<BookmarkDto> call() {
                Cursor cursor = __db.query(query);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int faviconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favicon");
                    int screenshotIndex = CursorUtil.getColumnIndexOrThrow(cursor, "screenshot");
                    int favIconUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favIconUrl");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        BookmarkDto bookmarkDto = new BookmarkDto();
                        bookmarkDto.setId(cursor.getLong(idIndex));
                        bookmarkDto.setTime(cursor.getLong(timeIndex));
                        bookmarkDto.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                        bookmarkDto.setUrl(cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex));
                        bookmarkDto.setFavicon(cursor.isNull(faviconIndex) ? null : cursor.getString(faviconIndex));
                        bookmarkDto.setScreenshot(cursor.isNull(screenshotIndex) ? null : cursor.getString(screenshotIndex));
                        bookmarkDto.setFavIconUrl(cursor.isNull(favIconUrlIndex) ? null : cursor.getString(favIconUrlIndex));
                        arrayList.add(bookmarkDto);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            // Returns the pooled query only when this callable is garbage collected, because the
            // Flow may run it many times.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released after it ends, so the shared statement is
        // freed even if execution throws.
        SupportSQLiteStatement statement = __deleteAllQuery.acquire();
        this.__db.beginTransaction();
        try {
            // The statement's WHERE id > 0 leaves rows with an id of 0 or below in place.
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__deleteAllQuery.release(statement);
        }
    }

    @Override
    public void deleteById(long id) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __deleteByIdQuery.acquire();
        // Position 1 is the only placeholder; an id with no matching row deletes nothing.
        statement.bindLong(1, id);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__deleteByIdQuery.release(statement);
        }
    }
}
