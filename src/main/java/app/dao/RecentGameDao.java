/*
 * Adds clearAll and deleteById to BaseDao for MovieItemDto rows.
 */
package app.dao;

import app.dto.MovieItemDto;

public interface RecentGameDao extends BaseDao<MovieItemDto> {
  void clearAll();
  void deleteById(long id);
}
