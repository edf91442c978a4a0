package app.repository;

public interface PreferenceRepository {
   Object getAll();

   Object getState();

   boolean containsKey(String key);

   /**
    * Removes by numeric id, while the other members are keyed by string.
    */
   void remove(long id);

   void putString(String key, String value);
}
