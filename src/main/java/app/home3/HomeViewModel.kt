/*
 * Holds the home screen's data as LiveData lists of news, movie/TV, anime, bookmark and recent
 * entries, fed from five repositories passed in at construction. Construction starts the bookmark
 * and recent loads at once. News is fetched only when loadNews is called. The movie/TV load is
 * launched from inside the news task's successHandler, so it starts from that task rather than
 * alongside it.
 */
package app.home3

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base2.BaseViewModel
import app.repository.BookmarkRepository
import app.repository.CacheRepository
import app.repository.NewsRepository
import app.repository.RecentRepository
import app.repository.SiteRepository
import com.tv.browser.open.common.model.AnimeItem
import com.tv.browser.open.common.model.Bookmark
import com.tv.browser.open.common.model.MoviesTvItem
import com.tv.browser.open.common.model.NewsItem
import com.tv.browser.open.common.model.RecentItem

class HomeViewModel(
    val newsRepository: NewsRepository,
    val animeRepository: CacheRepository,
    val moviesTvRepository: SiteRepository,
    val bookmarksRepository: BookmarkRepository,
    val recentRepository: RecentRepository,
    application: Application
) : BaseViewModel(application) {

    val newsLiveData = MutableLiveData<List<NewsItem>>()
    @JvmField
    val moviesTvLiveData = MutableLiveData<List<MoviesTvItem>>()
    @JvmField
    val animeLiveData = MutableLiveData<List<AnimeItem>>()
    @JvmField
    val bookmarksLiveData = MutableLiveData<List<Bookmark>>()
    @JvmField
    val recentLiveData = MutableLiveData<List<RecentItem>>()

    /**
     * Runs on construction and loads all bookmarks and at most 10 recent entries, each handed to
     * its own update handler.
     */
    init {
        launchSafely(
            { bookmarksRepository.getAll() }, updateUiHandler = ListUpdateHandler(this@HomeViewModel)
        )
        launchSafely(
            { recentRepository.getLimited(10) }, updateUiHandler = ItemUpdateHandler(this@HomeViewModel)
        )
    }

    /**
     * Returns early only when the news list is already non-empty; a null or empty list starts a
     * new fetch, and updateUiHandler stores the result in newsLiveData.
     */
    fun loadNews() {
        // Skip loading when news is already present
        newsLiveData.value?.let { if (it.isNotEmpty()) return }
        launchTask(
            { newsRepository.getEntertainmentNews() },
            successHandler = {
                launchTask(
                    LoadMoviesTvCoroutine(this),
                    successHandler = LoadHomeDataAction(this),
                    updateUiHandler = MoviesTvCategoryUpdateAction(this)
                )
            },
            updateUiHandler = { newsLiveData.value = it })
    }
}
