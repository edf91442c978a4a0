/*
 * Declares operations for RecentAnimeDto on top of BaseDao: delete by id, clear, and a Flow of
 * lists taking an int limit.
 */
package app.dao;

import kotlinx.coroutines.flow.Flow;

import app.dto.RecentAnimeDto;

import java.util.List;

public interface ItemDao extends BaseDao<RecentAnimeDto> {
  void deleteById(long id);

  void clear();

  Flow<List<RecentAnimeDto>> observePage(int limit);
}
