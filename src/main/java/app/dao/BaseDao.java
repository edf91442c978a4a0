/*
 * Generic insert contract that each DAO here extends with its entity type.
 */
package app.dao;

public interface BaseDao<T> {
    void insert(T entity);
}
