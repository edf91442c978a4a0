/*
 * Declares storage of ControlledSite entries: read once or as a Flow, checked by key, removed by a
 * long id, and added from a URL and favicon.
 */
package app.repository;

import com.tv.browser.open.common.model.ControlledSite;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

public interface PreferenceRepository {
   List<ControlledSite> getAll();

   Flow<List<ControlledSite>> getState();

   boolean containsKey(String key);

   void remove(long id);

   void putString(String url, String favicon);
}
