package app.dao;

import android.database.Cursor;

import app.dto.ControlledSiteDto;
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
 * DAO for controlled_site with four columns; both list reads return the highest id first.
 */
public final class ControlledSiteDaoImpl implements ControlledSiteDao {
    public final q_2 __db;
    public final ControlledSiteInsertAdapter __insertAdapter;
    public final ControlledSiteDeleteQuery __deleteQuery;

    public ControlledSiteDaoImpl(q_2 database) {
        this.__db = database;
        this.__insertAdapter = new ControlledSiteInsertAdapter(database);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.__deleteQuery = new ControlledSiteDeleteQuery(database);
    }

    @Override
    public void insert(ControlledSiteDto controlledSiteDto) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertAdapter.f(controlledSiteDto);
            this.__db.n();
        } finally {
            this.__db.k();
        }
    }

    @Override
    public f_2<List<ControlledSiteDto>> observeAll() {
        final v query = v.j("SELECT * FROM controlled_site ORDER BY id DESC", 0);
        return a_2.h(this.__db, new String[]{"controlled_site"}, new Callable<List<ControlledSiteDto>>() {
            @Override
            public List<ControlledSiteDto> call() {
                Cursor cursor = __db.m(query);
                try {
                    int idIndex = b_2.a(cursor, "id");
                    int timeIndex = b_2.a(cursor, "time");
                    int urlIndex = b_2.a(cursor, "url");
                    int faviconIndex = b_2.a(cursor, "favicon");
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
                query.q();
            }
        });
    }

    @Override
    public List<ControlledSiteDto> getAll() {
        v query = v.j("SELECT * FROM controlled_site ORDER BY id DESC", 0);
        this.__db.b();
        Cursor cursor = this.__db.m(query);
        try {
            int idIndex = b_2.a(cursor, "id");
            int timeIndex = b_2.a(cursor, "time");
            int urlIndex = b_2.a(cursor, "url");
            int faviconIndex = b_2.a(cursor, "favicon");
            // Sized to the row count so the list does not grow while it fills.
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
            query.q();
        }
    }

    @Override
    public void deleteById(long id) {
        this.__db.b();
        n1.f_2 statement = __deleteQuery.a();
        statement.u0(1, id);
        this.__db.c();
        try {
            statement.N();
            this.__db.n();
        } finally {
            this.__db.k();
            this.__deleteQuery.d(statement);
        }
    }
}
