package app.repository;

import com.tv.browser.open.common.model.Suggestion;
import java.util.List;

public interface UrlResolver {
   /**
    * Suggestions for the query in the given language.
    */
   List<Suggestion> resolveUrl(String query, String language);
}
