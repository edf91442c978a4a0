/*
 * Adds clearAll, deleteById and a live, size-limited list of recent entries to BaseDao for
 * RecentHistoryDto rows.
 */
package app.dao;

import app.dto.RecentHistoryDto;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface RecentHistoryDao extends BaseDao<RecentHistoryDto> {
  void clearAll();
  void deleteById(long id);
  Flow<List<RecentHistoryDto>> observeRecent(int limit);
}
