package app.dao;

import android.database.Cursor;

import app.dto.BookmarkDto;
import ce.d;
import i1.q_2;
import i1.v;
import l1.b_2;
import of.a_2;
import ve.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DAO for the bookmarks table. Each read looks up column indexes by name once per cursor, before
 * the row loop.
 */
public final class BookmarkDaoImpl implements BookmarkDao {
    public final BookmarkDeleteAllQuery __deleteAllQuery;
    public final BookmarkDeleteByIdQuery __deleteByIdQuery;
    public final q_2 __db;
    public final BookmarkInsertAdapter __insertAdapter;
    public final BookmarkUpdateAdapter __updateAdapter;

    /**
     * Every adapter and query is built once on the same database and reused for each call.
     */
    public BookmarkDaoImpl(q_2 database) {
        this.__db = database;
        this.__insertAdapter = new BookmarkInsertAdapter(database);
        new AtomicBoolean(false);
        this.__updateAdapter = new BookmarkUpdateAdapter(database);
        this.__deleteAllQuery = new BookmarkDeleteAllQuery(database);
        this.__deleteByIdQuery = new BookmarkDeleteByIdQuery(database);
    }

    @Override
    public void insert(BookmarkDto bookmarkDto) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertAdapter.f(bookmarkDto);
            this.__db.n();
        } finally {
            this.__db.k();
        }
    }

    @Override
    public Object update(BookmarkDto bookmarkDto, d<? super zd.k_2> continuation) {
        return a_2.i(this.__db, new Callable<zd.k_2>() {
            @Override
            public zd.k_2 call() {
                __db.c();
                try {
                    n1.f_2 statement = __updateAdapter.a();
                    try {
                        __updateAdapter.e(statement, bookmarkDto);
                        statement.N();
                    } finally {
                        __updateAdapter.d(statement);
                    }
                    __db.n();
                    return zd.k_2.a;
                } finally {
                    __db.k();
                }
            }
        }, continuation);
    }

    @Override
    public BookmarkDto findByUrl(String url) {
        BookmarkDto bookmarkDto;
        v query = v.j("SELECT * FROM bookmarks WHERE url = ?", 1);
        if (url == null) {
            query.T(1);
        } else {
            query.B(1, url);
        }
        this.__db.b();
        Cursor cursor = this.__db.m(query);
        try {
            int idIndex = b_2.a(cursor, "id");
            int timeIndex = b_2.a(cursor, "time");
            int titleIndex = b_2.a(cursor, "title");
            int urlIndex = b_2.a(cursor, "url");
            int faviconIndex = b_2.a(cursor, "favicon");
            int screenshotIndex = b_2.a(cursor, "screenshot");
            int favIconUrlIndex = b_2.a(cursor, "favIconUrl");
            if (cursor.moveToFirst()) {
                bookmarkDto = new BookmarkDto();
                // id and time are read as longs without a null check, while the five text columns
                // keep SQL NULL as null.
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
            // The cursor is closed and the query released on every path, even when mapping a row
            // throws.
            cursor.close();
            query.q();
        }
    }

    @Override
    public f_2<List<BookmarkDto>> getAll() {
        final v query = v.j("SELECT * FROM bookmarks ORDER BY id DESC", 0);
        return a_2.h(this.__db, new String[]{"bookmarks"}, new Callable<List<BookmarkDto>>() {
            @Override
            public List<BookmarkDto> call() {
                Cursor cursor = __db.m(query);
                try {
                    int idIndex = b_2.a(cursor, "id");
                    int timeIndex = b_2.a(cursor, "time");
                    int titleIndex = b_2.a(cursor, "title");
                    int urlIndex = b_2.a(cursor, "url");
                    int faviconIndex = b_2.a(cursor, "favicon");
                    int screenshotIndex = b_2.a(cursor, "screenshot");
                    int favIconUrlIndex = b_2.a(cursor, "favIconUrl");
                    // Sized to the row count so the list does not grow while it fills.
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

            @Override
            public void finalize() {
                query.q();
            }
        });
    }

    @Override
    public void deleteAll() {
        this.__db.b();
        n1.f_2 statement = __deleteAllQuery.a();
        this.__db.c();
        try {
            statement.N();
            this.__db.n();
        } finally {
            this.__db.k();
            this.__deleteAllQuery.d(statement);
        }
    }

    @Override
    public void deleteById(long id) {
        this.__db.b();
        n1.f_2 statement = __deleteByIdQuery.a();
        statement.u0(1, id);
        this.__db.c();
        try {
            statement.N();
            this.__db.n();
        } finally {
            this.__db.k();
            this.__deleteByIdQuery.d(statement);
        }
    }
}
