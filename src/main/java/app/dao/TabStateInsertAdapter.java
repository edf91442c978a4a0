/*
 * Supplies and binds the INSERT statement that TabStateDaoImpl.insert uses to add one tab_state
 * row from a WebTabStateDto. The nine columns are bound in the order they are listed in the SQL.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dto.WebTabStateDto;

@SuppressWarnings({ "unchecked", "deprecation" })
public final class TabStateInsertAdapter extends EntityInsertionAdapter {
  public TabStateInsertAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // nullif(?, 0) turns an id of 0 into NULL, so 0 is never written as an id value, while a
    // nonzero id such as 7 is written as 7. OR IGNORE skips a row that breaks a uniqueness or NOT
    // NULL constraint without raising an error, so inserting id 7 twice keeps the first row.
    return "INSERT OR IGNORE INTO `tab_state` (`id`,`url`,`title`,`thumbnailHash`,`faviconHash`,`incognito`,`position`,`wv_state_file`,`favIconUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object o) {
    final WebTabStateDto entity = (WebTabStateDto) o;
    // Indices 1 to 9 follow the column list in createQuery(), so reorder both together.
    statement.bindLong(1, entity.getId());
    if (entity.getUrl() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getUrl());
    }
    if (entity.getTitle() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getTitle());
    }
    if (entity.getThumbnailHash() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getThumbnailHash());
    }
    if (entity.getFaviconHash() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getFaviconHash());
    }
    // incognito is written as 1 or 0, which matches the nonzero test in getTabs.
    final int _tmp = entity.getIncognito() ? 1 : 0;
    statement.bindLong(6, _tmp);
    statement.bindLong(7, entity.getPosition());
    if (entity.getWvStateFileName() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getWvStateFileName());
    }
    if (entity.getFavIconUrl() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getFavIconUrl());
    }
  }
}
