package app.repository;

/**
 * One getter per category. NewsViewModel keeps one matching field per category.
 */
public interface NewsRepository {
   Object getTopNews();

   Object getLocalNews();

   Object getWorldNews();

   Object getSportsNews();

   Object getTechNews();

   Object getFinanceNews();

   Object getEntertainmentNews();
}
