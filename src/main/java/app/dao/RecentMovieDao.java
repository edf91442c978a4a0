/*
 * Adds clearAll, deleteById and a live list capped at limit entries to BaseDao for
 * MoviesTvRecentDto rows.
 */
package app.dao;

import app.dto.MoviesTvRecentDto;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface RecentMovieDao extends BaseDao<MoviesTvRecentDto> {

  void clearAll();

  void deleteById(long id);

  Flow<List<MoviesTvRecentDto>> observeRecent(int limit);
}
