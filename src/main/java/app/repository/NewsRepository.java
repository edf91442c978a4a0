/*
 * Declares seven synchronous reads, one per news row, each returning a list of NewsItem.
 * NewsViewModel obtains its implementation through the core component.
 */
package app.repository;

import com.tv.browser.open.common.model.NewsItem;
import java.util.List;

public interface NewsRepository {
   List<NewsItem> getTopNews();

   List<NewsItem> getLocalNews();

   List<NewsItem> getWorldNews();

   List<NewsItem> getSportsNews();

   List<NewsItem> getTechNews();

   List<NewsItem> getFinanceNews();

   List<NewsItem> getEntertainmentNews();
}
