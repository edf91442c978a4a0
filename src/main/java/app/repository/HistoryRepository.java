package app.repository;

import com.tv.browser.open.common.model.History;
import com.tv.browser.open.common.model.HistoryType;

public interface HistoryRepository {
   void clearHistory();

   Object getAll();

   Object getRecent();

   void insertHistory(History history);

   /**
    * Paging query takes an e1.d1 request. The result is typed Object and must be cast.
    */
   Object getPaged(e1.d1 request);

   void addHistory(String title, String url, String iconUrl, HistoryType type);
}
