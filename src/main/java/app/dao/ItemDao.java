package app.dao;

import app.dto.RecentAnimeDto;

import java.util.List;

/**
 * Adds deletion by id, clearing and an observer taking a limit, over RecentAnimeDto rows.
 */
public interface ItemDao extends BaseDao<RecentAnimeDto> {
  void deleteById(long id);

  void clear();

  ve.f_2<List<RecentAnimeDto>> observePage(int limit);
}
