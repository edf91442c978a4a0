/*
 * Builds and binds the insert statement that ControlledSiteDaoImpl.insert runs for one
 * ControlledSiteDto.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dto.ControlledSiteDto;

/**
 * Binding positions 1 to 4 follow id, time, url and favicon in createQuery().
 */
public final class ControlledSiteInsertAdapter extends EntityInsertionAdapter {
    public ControlledSiteInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL, leaving the key to the table, while a nonzero id such
        // as 12 is inserted as given; OR IGNORE drops a conflicting row silently.
        return "INSERT OR IGNORE INTO `controlled_site` (`id`,`time`,`url`,`favicon`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        ControlledSiteDto controlledSiteDto = (ControlledSiteDto) entity;
        statement.bindLong(1, controlledSiteDto.getId());
        statement.bindLong(2, controlledSiteDto.getTime());
        // url and favicon bind SQL NULL when null, so absent values stay NULL in the table.
        if (controlledSiteDto.getUrl() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, controlledSiteDto.getUrl());
        }
        if (controlledSiteDto.getFavicon() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, controlledSiteDto.getFavicon());
        }
    }
}
