/*
 * Keeps the news repository and seven list holders, one per row, which the row updater classes
 * fill through k. The constructor only wires these fields. Loading happens in the Load…Action
 * steps that launch tasks on this view model.
 */
package app.news;

import android.app.Application;

import app.base2.BaseViewModel;
import app.repository.NewsRepository;

import com.tv.browser.open.common.model.NewsItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NewsViewModel extends BaseViewModel {
   public final NewsRepository newsRepository;
   /**
    * Each row has its own holder, so writing one row never replaces another row's list.
    */
   public final androidx.lifecycle.u_2<List<NewsItem>> topNews;
   public final androidx.lifecycle.u_2<List<NewsItem>> localNews;
   public final androidx.lifecycle.u_2<List<NewsItem>> worldNews;
   public final androidx.lifecycle.u_2<List<NewsItem>> sportsNews;
   public final androidx.lifecycle.u_2<List<NewsItem>> techNews;
   public final androidx.lifecycle.u_2<List<NewsItem>> financeNews;
   public final androidx.lifecycle.u_2<List<NewsItem>> entertainmentNews;

   public NewsViewModel(NewsRepository newsRepository, Application application) {
      // Java requires super to come first, so a null application reaches BaseViewModel before the
      // checks below run.
      super(application);
      Intrinsics.checkNotNullParameter(newsRepository, "newsRepository");
      Intrinsics.checkNotNullParameter(application, "application");
      this.newsRepository = newsRepository;
      this.topNews = new androidx.lifecycle.u_2<>();
      this.localNews = new androidx.lifecycle.u_2<>();
      this.worldNews = new androidx.lifecycle.u_2<>();
      this.sportsNews = new androidx.lifecycle.u_2<>();
      this.techNews = new androidx.lifecycle.u_2<>();
      this.financeNews = new androidx.lifecycle.u_2<>();
      this.entertainmentNews = new androidx.lifecycle.u_2<>();
   }

   /** The repository under the name that the row loaders read it by. */
   public final NewsRepository getRepository() {
      return this.newsRepository;
   }

   /** Shows the World row's list, as TopNewsUpdater does at the head of the chain. */
   public final void updateTopNews(List<NewsItem> list) {
      // Each call creates a new TopNewsUpdater instead of reusing one.
      new TopNewsUpdater(this).invoke(list);
   }
}
