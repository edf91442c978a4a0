/*
 * Reusable statement that deletes the controlled_site row whose id
 * ControlledSiteDaoImpl.deleteById binds at position 1.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class ControlledSiteDeleteQuery extends SharedSQLiteStatement {
    public ControlledSiteDeleteQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM controlled_site WHERE id = ?";
    }
}
