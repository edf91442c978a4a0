/*
 * Binds BaseDao to Object, so its insert accepts any entity.
 */
package app.dao;

public interface GenericDao extends BaseDao<Object> {
}
