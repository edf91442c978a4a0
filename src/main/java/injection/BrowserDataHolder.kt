package injection

import com.tv.browser.open.common.model.ControlledSite
import com.tv.browser.open.common.model.Data
import com.tv.browser.open.common.model.MovieTvModel
import com.tv.browser.open.common.model.MoviesTvCategory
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
    @JvmField
    var sessions = ArrayList<Any?>()
    /** The search trends that the splash loads for the user's country. */
    @JvmField
    var cookies = ArrayList<SearchTrend>()
    @JvmField
    var searches = ArrayList<Any?>()
    @JvmField
    var filters = ArrayList<Any?>()
    @JvmField
    var shortcuts = ArrayList<Any?>()
    @JvmField
    var groups = ArrayList<Any?>()
    @JvmField
    var tokens = ArrayList<Any?>()
    @JvmField
    var errors = ArrayList<Any?>()
    @JvmField
    var events = ArrayList<Any?>()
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
