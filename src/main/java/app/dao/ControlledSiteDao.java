package app.dao;

import app.dto.ControlledSiteDto;
import ve.f_2;

import java.util.List;

/**
 * getAll returns the list once; observeAll returns it wrapped in f_2.
 */
public interface ControlledSiteDao extends BaseDao<ControlledSiteDto> {
    void deleteById(long id);

    List<ControlledSiteDto> getAll();

    f_2<List<ControlledSiteDto>> observeAll();
}
