/*
 * Declares two synchronous reads: the movie and TV categories, and a default list of MovieTvModel
 * entries.
 */
package app.repository;

import com.tv.browser.open.common.model.MovieTvModel;
import com.tv.browser.open.common.model.MoviesTvCategory;
import java.util.List;

public interface SiteRepository {
   List<MoviesTvCategory> getAll();

   List<MovieTvModel> getDefault();
}
