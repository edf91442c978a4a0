package app.dao;

import kotlinx.coroutines.flow.Flow;

import app.dto.ControlledSiteDto;

import java.util.List;

/**
 * getAll returns the list once; observeAll returns it wrapped in Flow.
 */
public interface ControlledSiteDao extends BaseDao<ControlledSiteDto> {
    void deleteById(long id);

    List<ControlledSiteDto> getAll();

    Flow<List<ControlledSiteDto>> observeAll();
}
