package app.repository;

import com.tv.browser.open.common.model.PopularModel;
import java.util.List;

public interface PopularRepository {
   /**
    * Popular sites, one header per category followed by its items.
    */
   List<PopularModel> getPopularList();
}
