package app.dao;

import i1.q_2;
import i1.x;

@SuppressWarnings({ "unchecked", "deprecation" })
public final class TabStateDeleteAllQuery extends x {
  public TabStateDeleteAllQuery(final q_2 database) {
    super(database);
  }

  @Override
  public String c() {
    // Only ids above 0 are deleted; a row with id 0 or below is kept.
    return "DELETE FROM tab_state WHERE id > 0";
  }
}
