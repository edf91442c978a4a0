package injection

import com.tv.browser.open.common.model.AnimeModel
import com.tv.browser.open.common.model.ControlledSite
import com.tv.browser.open.common.model.Data
import com.tv.browser.open.common.model.MovieTvModel
import com.tv.browser.open.common.model.MoviesTvCategory
import com.tv.browser.open.common.model.NewsItem
import com.tv.browser.open.common.model.PopularModel
import com.tv.browser.open.common.model.SearchTrend
import session.AuthSession

/**
 * One shared instance holds plain ArrayLists with no locking. Callers coordinate any access from
 * several threads.
 */
class BrowserDataHolder {

    @JvmField
    var data: Data? = null

    /**
     * Only history is final. The other lists may be replaced as a whole.
     */
    @JvmField
    val history = ArrayList<Any?>()
    @JvmField
    var bookmarks = ArrayList<Any?>()
    @JvmField
    var downloads = ArrayList<Any?>()
    @JvmField
    var tabs = ArrayList<Any?>()
    /** The recently added anime that the splash loads. */
    @JvmField
    var sessions = ArrayList<AnimeModel.Item>()
    /** The search trends that the splash loads for the user's country. */
    @JvmField
    var searchTrends = ArrayList<SearchTrend>()

    /** searchTrends under the name that the splash fills it by. */
    val cookies: ArrayList<SearchTrend>
        get() = searchTrends
    /** The seven news feeds, each cached in one list (see NewsFetcher). */
    @JvmField
    var searches = ArrayList<NewsItem>()
    @JvmField
    var filters = ArrayList<NewsItem>()
    @JvmField
    var shortcuts = ArrayList<NewsItem>()
    @JvmField
    var groups = ArrayList<NewsItem>()
    @JvmField
    var tokens = ArrayList<NewsItem>()
    @JvmField
    var errors = ArrayList<NewsItem>()
    @JvmField
    var events = ArrayList<NewsItem>()
    @JvmField
    var moviesTvItems = ArrayList<MovieTvModel>()
    @JvmField
    var moviesTvCategories = ArrayList<MoviesTvCategory>()
    @JvmField
    var controlledSites = ArrayList<ControlledSite>()
    @JvmField
    var popularItems = ArrayList<PopularModel>()

    /** The app version that Remote Config announces. */
    @JvmField
    var version: String? = null

    /** version under the name that the main screen reads it by. */
    var title: String?
        get() = version
        set(value) {
            version = value
        }

    @JvmField
    var authSession: AuthSession? = null

    object Singleton {
        @JvmField
        val INSTANCE = BrowserDataHolder()
    }

    companion object {
        /**
         * The instance is created on the first getValue, through BrowserDataFactory.
         */
        @JvmField
        val lazyInstance: Lazy<BrowserDataHolder> = lazy { BrowserDataFactory.INSTANCE.invoke() as BrowserDataHolder }

        @JvmStatic
        fun getInstance(): BrowserDataHolder = lazyInstance.value
    }
}
