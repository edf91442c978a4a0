package app.repository;

import com.tv.browser.open.common.model.RecentItem;
import com.tv.browser.open.common.model.dto.RecentModel;

public interface RecentRepository {
   void clearRecent();

   /**
    * Two insert paths: a RecentItem with no result, and a RecentModel returning Object.
    */
   void addRecent(RecentItem item);

   Object saveRecent(RecentModel model);

   Object getAll();

   Object getLatest();

   Object getLimited(int limit);
}
