/*
 * Supplies and fills the UPDATE statement that SettingsDaoImpl.insert acquires, binds and runs to
 * overwrite a settings row. createQuery gives the SQL with 18 placeholders. bind fills them from a
 * SettingsDto in column order and ends with the id again for the WHERE clause.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dto.SettingsDto;

@SuppressWarnings({ "unchecked", "deprecation" })
public final class SettingsUpdateAdapter extends EntityInsertionAdapter {
  public SettingsUpdateAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR ABORT makes a constraint violation fail this statement with an error and undo its
    // changes. Because id is both set and matched, an entity with id 1 sets id to 1 on the row
    // whose id is 1.
    return "UPDATE OR ABORT `settings` SET `id` = ?,`email` = ?,`accountNumber` = ?,`searchEngine` = ?,`blockAds` = ?,`blockTracking` = ?,`blockPopups` = ?,`storeHistoryDays` = ?,`closeIncognitoTabs` = ?,`lastHistoryRemoval` = ?,`lastAnimeSync` = ?,`lastNewsSync` = ?,`saveOpenedTasOnExit` = ?,`userAgent` = ?,`darkMode` = ?,`zoomLevel` = ?,`enableWebRtc` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object o) {
    final SettingsDto entity = (SettingsDto) o;
    statement.bindLong(1, entity.getId());
    // Null text is bound as SQL NULL rather than passed to bindString.
    if (entity.getEmail() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getEmail());
    }
    if (entity.getAccountNumber() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getAccountNumber());
    }
    if (entity.getSearchEngine() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getSearchEngine());
    }
    // Booleans are written as 1 or 0, which the readers in SettingsDaoImpl turn back into booleans
    // by comparing with 0.
    final int _tmp = entity.getBlockAds() ? 1 : 0;
    statement.bindLong(5, _tmp);
    final int _tmp_1 = entity.getBlockTracking() ? 1 : 0;
    statement.bindLong(6, _tmp_1);
    final int _tmp_2 = entity.getBlockPopups() ? 1 : 0;
    statement.bindLong(7, _tmp_2);
    statement.bindLong(8, entity.getStoreHistoryDays());
    final int _tmp_3 = entity.getCloseIncognitoTabs() ? 1 : 0;
    statement.bindLong(9, _tmp_3);
    statement.bindLong(10, entity.getLastHistoryRemoval());
    statement.bindLong(11, entity.getLastAnimeSync());
    statement.bindLong(12, entity.getLastNewsSync());
    final int _tmp_4 = entity.getSaveOpenedTasOnExit() ? 1 : 0;
    statement.bindLong(13, _tmp_4);
    if (entity.getUserAgent() == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, entity.getUserAgent());
    }
    final int _tmp_5 = entity.getDarkMode() ? 1 : 0;
    statement.bindLong(15, _tmp_5);
    statement.bindLong(16, entity.getZoomLevel());
    final int _tmp_6 = entity.getEnableWebRtc() ? 1 : 0;
    statement.bindLong(17, _tmp_6);
    // WHERE clause id
    statement.bindLong(18, entity.getId());
  }
}
