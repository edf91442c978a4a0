/*
 * Declares browsing-history storage. Adds, deletes and clears return nothing, while reads come
 * back as Kotlin Flows: whole lists, an Integer stream, or PagingData pages.
 */
package app.repository;

import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import com.tv.browser.open.common.model.History;
import com.tv.browser.open.common.model.HistoryType;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

public interface HistoryRepository {
   void clearHistory();

   Flow<List<History>> getAll();

   Flow<Integer> getRecent();

   void deleteHistory(History history);

   /**
    * Page size and prefetch come from the PagingConfig the caller passes.
    */
   Flow<PagingData<History>> getHistory(PagingConfig config);

   void addHistory(String title, String url, String faviconUrl, HistoryType historyType);
}
