package app.repository;

/**
 * Read-only interface: every member returns Object and none of them writes.
 */
public interface ThemeRepository {
   Object getItems();

   Object getCount();

   Object getFavorites();

   Object findByName(String name);

   Object getSuggestions();

   Object getCurrent();
}
