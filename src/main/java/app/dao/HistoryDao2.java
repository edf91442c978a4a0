/*
 * Declares history operations on top of BaseDao: delete by id, clear, Flows of a recent list and
 * of a count, and a PagingSource.
 */
package app.dao;

import androidx.paging.PagingSource;
import kotlinx.coroutines.flow.Flow;


import app.dto.HistoryDto;

import java.util.List;

public interface HistoryDao2 extends BaseDao<HistoryDto> {
  void deleteById(long id);

  void clear();

  Flow<List<HistoryDto>> observeRecent();

  Flow<Integer> observeCount();

  PagingSource<Integer, HistoryDto> pagedHistory();
}
