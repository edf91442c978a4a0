/*
 * Declares a cache contract whose clear and load calls return anime lists of two different types,
 * plus a refresh with no result.
 */
package app.repository;

import com.tv.browser.open.common.model.AnimeItem;
import com.tv.browser.open.common.model.AnimeModel;
import java.util.List;

public interface CacheRepository {
   List<AnimeItem> clearCache();

   void refresh();

   List<AnimeModel.Item> loadCache();
}
