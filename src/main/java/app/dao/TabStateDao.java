package app.dao;

import app.dto.WebTabStateDto;

import java.util.List;

/**
 * Database Access Object
 * Provides access to SQL tables
 */
public interface TabStateDao extends BaseDao<WebTabStateDto> {

    /**
     * Returns all saved tabs sorted by position, lowest first.
     */
    List<WebTabStateDto> getTabs();

    /**
     * Removes only tab rows whose id is greater than 0.
     */
    void deleteAll();

}
