package app.repository;

/**
 * Every getter returns Object, so callers must cast results to the expected type.
 */
public interface CacheRepository {
   Object clearCache();

   void refresh();

   Object loadCache();
}
