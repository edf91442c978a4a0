package app.dao;

import i1.q_2;
import n1.f_2;
import app.dto.WebTabStateDto;

@SuppressWarnings({ "unchecked", "deprecation" })
public final class TabStateInsertAdapter extends i1.k_2 {
  public TabStateInsertAdapter(final q_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    // nullif(?, 0) passes an id of 0 as NULL. Any other id is inserted as given, e.g. 7 stays 7.
    return "INSERT OR IGNORE INTO `tab_state` (`id`,`url`,`title`,`thumbnailHash`,`faviconHash`,`incognito`,`position`,`wv_state_file`,`favIconUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void e(final f_2 statement, final Object o) {
    final WebTabStateDto entity = (WebTabStateDto) o;
    // Indices 1 to 9 follow the column list in c(), so reorder both together.
    statement.u0(1, entity.getId());
    if (entity.getUrl() == null) {
      statement.T(2);
    } else {
      statement.B(2, entity.getUrl());
    }
    if (entity.getTitle() == null) {
      statement.T(3);
    } else {
      statement.B(3, entity.getTitle());
    }
    if (entity.getThumbnailHash() == null) {
      statement.T(4);
    } else {
      statement.B(4, entity.getThumbnailHash());
    }
    if (entity.getFaviconHash() == null) {
      statement.T(5);
    } else {
      statement.B(5, entity.getFaviconHash());
    }
    final int _tmp = entity.getIncognito() ? 1 : 0;
    statement.u0(6, _tmp);
    statement.u0(7, entity.getPosition());
    if (entity.getWvStateFileName() == null) {
      statement.T(8);
    } else {
      statement.B(8, entity.getWvStateFileName());
    }
    if (entity.getFavIconUrl() == null) {
      statement.T(9);
    } else {
      statement.B(9, entity.getFavIconUrl());
    }
  }
}
