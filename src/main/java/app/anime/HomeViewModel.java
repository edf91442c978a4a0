/*
 * Holds the two repositories behind the Home screen and two u_2 holders, count and animeList.
 * AnimeListObserver writes fetched lists into animeList.
 */
package app.anime;

import android.app.Application;

import androidx.lifecycle.u_2;

import app.base2.BaseViewModel;
import app.repository.CacheRepository;
import app.repository.RecentRepository;

import com.tv.browser.open.common.model.AnimeModel;

import java.util.List;

public final class HomeViewModel extends BaseViewModel {
   public final CacheRepository animeRepository;
   public final u_2<List<AnimeModel>> animeList;
   public final RecentRepository recentRepository;
   public final u_2<Integer> count;

   public HomeViewModel(CacheRepository animeRepository, RecentRepository recentRepository, Application application) {
      super(application);
      this.animeRepository = animeRepository;
      this.recentRepository = recentRepository;
      // Both holders use the no-argument constructor, so neither is given a starting value here.
      this.count = new u_2<>();
      this.animeList = new u_2<>();
   }
}
