/*
 * Declares recent-item storage. A save takes a RecentModel and returns an untyped Object, and
 * deletes and clears return nothing. Reads are Flows of RecentItem lists.
 */
package app.repository;

import java.util.List;
import kotlinx.coroutines.flow.Flow;

import com.tv.browser.open.common.model.RecentItem;
import com.tv.browser.open.common.model.dto.RecentModel;

public interface RecentRepository {
   void clearRecent();

   /**
    * Deletes the item from the table of its type.
    */
   void deleteRecent(RecentItem item);

   Object saveRecent(RecentModel model);

   Flow<List<RecentItem>> getAll();

   Flow<List<RecentItem>> getLatest();

   /**
    * The caller sets the size cap through limit.
    */
   Flow<List<RecentItem>> getLimited(int limit);
}
