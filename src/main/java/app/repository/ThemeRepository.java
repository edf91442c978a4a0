/*
 * Declares synchronous lookups, most returning RemoteInfoData, plus a String result and
 * SearchTrend lists chosen by a country argument.
 */
package app.repository;

import com.tv.browser.open.common.model.RemoteInfoData;
import com.tv.browser.open.common.model.SearchTrend;
import java.util.List;

/**
 * Read-only interface: none of its members writes.
 */
public interface ThemeRepository {
   RemoteInfoData getItems();

   RemoteInfoData getCount();

   String getFavorites();

   List<SearchTrend> findByName(String country);

   RemoteInfoData getSuggestions();

   RemoteInfoData getCurrent();
}
