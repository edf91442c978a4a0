/*
 * Stores controlled sites in the controlled_site table through Room. insert and deleteById are
 * blocking writes, each run inside a transaction. getAll and observeAll read every row in
 * descending id order. getAll reads once and releases its query at once, while observeAll wraps
 * the same SQL in a Flow that reruns it whenever controlled_site changes. Both reads copy id,
 * time, url and favicon into a ControlledSiteDto, turning SQL NULL text into null.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;

import app.dto.ControlledSiteDto;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ControlledSiteDaoImpl implements ControlledSiteDao {
    public final RoomDatabase __db;
    public final ControlledSiteInsertAdapter __insertAdapter;
    public final ControlledSiteDeleteQuery __deleteQuery;

    public ControlledSiteDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapter = new ControlledSiteInsertAdapter(database);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.__deleteQuery = new ControlledSiteDeleteQuery(database);
    }

    @Override
    public void insert(ControlledSiteDto controlledSiteDto) {
        // Throws inside a suspending transaction; otherwise the transaction commits only if insert
        // returns normally.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // INSERT OR IGNORE skips a row that conflicts with an existing one without an error.
            this.__insertAdapter.insert(controlledSiteDto);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Flow<List<ControlledSiteDto>> observeAll() {
        // Acquired once for the Flow's lifetime and reused on every rerun; finalize below returns
        // it to the pool.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM controlled_site ORDER BY id DESC", 0);
        // The false flag means no transaction around the query; the table list decides which
        // changes trigger a new emission.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"controlled_site"}, new Callable<List<ControlledSiteDto>>() {
            @Override
            public List<ControlledSiteDto> call() {
                Cursor cursor = __db.query(query);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int faviconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favicon");
                    // An empty table yields an empty list rather than null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ControlledSiteDto controlledSiteDto = new ControlledSiteDto();
                        controlledSiteDto.setId(cursor.getLong(idIndex));
                        controlledSiteDto.setTime(cursor.getLong(timeIndex));
                        controlledSiteDto.setUrl(cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex));
                        controlledSiteDto.setFavicon(cursor.isNull(faviconIndex) ? null : cursor.getString(faviconIndex));
                        arrayList.add(controlledSiteDto);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public List<ControlledSiteDto> getAll() {
        // Same SQL as observeAll, but the pooled query is released in the finally right after this
        // single read.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM controlled_site ORDER BY id DESC", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(query);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int faviconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favicon");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // Rows arrive in descending id order, so ids 3, 9 and 5 come back as 9, 5, 3.
            while (cursor.moveToNext()) {
                ControlledSiteDto controlledSiteDto = new ControlledSiteDto();
                controlledSiteDto.setId(cursor.getLong(idIndex));
                controlledSiteDto.setTime(cursor.getLong(timeIndex));
                controlledSiteDto.setUrl(cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex));
                controlledSiteDto.setFavicon(cursor.isNull(faviconIndex) ? null : cursor.getString(faviconIndex));
                arrayList.add(controlledSiteDto);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void deleteById(long id) {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before and released after the transaction, so the shared statement is freed
        // even if the delete throws; an id with no row deletes nothing.
        SupportSQLiteStatement statement = __deleteQuery.acquire();
        statement.bindLong(1, id);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__deleteQuery.release(statement);
        }
    }
}
