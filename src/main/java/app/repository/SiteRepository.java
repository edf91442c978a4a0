package app.repository;

/**
 * Both getters return Object, so callers cast to the expected type.
 */
public interface SiteRepository {
   Object getAll();

   Object getDefault();
}
