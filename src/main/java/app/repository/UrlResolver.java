package app.repository;

public interface UrlResolver {
   /**
    * Takes both the url and the query. The Object result must be cast by the caller.
    */
   Object resolveUrl(String url, String query);
}
