/*
 * Declares DownloadDto storage: inherited insert, deleting one or all, reading once or as a Flow,
 * and two updates.
 */
package app.dao;

import kotlinx.coroutines.flow.Flow;

import app.dto.DownloadDto;

import java.util.List;

public interface HistoryDao extends BaseDao<DownloadDto> {
    void deleteAll();

    void deleteById(long id);

    List<DownloadDto> getAll();

    void updateRange(long start, long end);

    void updateState(long first, long second, boolean flag);

    Flow<List<DownloadDto>> observeAll();
}
