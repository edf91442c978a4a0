package app.dao;

import e1.o1_2;

import app.dto.HistoryDto;

import java.util.List;

/**
 * In HistoryDaoImpl, observeRecent is capped at ten rows, newest first.
 */
public interface HistoryDao2 extends BaseDao<HistoryDto> {
  void deleteById(long id);

  void clear();

  ve.f_2<List<HistoryDto>> observeRecent();

  ve.f_2<Integer> observeCount();

  o1_2<Integer, HistoryDto> pagedHistory();
}
