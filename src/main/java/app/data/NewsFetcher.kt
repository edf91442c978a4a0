/*
 * Serves seven news categories from in-memory lists held by BrowserDataHolder and downloads a JSON
 * feed only when a category's list is empty. Every getter follows one pattern. It reads its cache
 * list, or, if that list is empty, it looks up a feed URL in the holder's data, downloads it
 * through fetchNews and replaces the cache contents with the result. Every getter swallows all
 * exceptions and returns an empty list, so callers cannot tell a failed fetch from an empty feed.
 */
package app.data

import android.app.Application
import app.repository.NewsRepository
import app.source.FeedHost
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tv.browser.open.common.model.NewsItem
import injection.BrowserDataHolder
import java.io.IOException
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL

class NewsFetcher(application: Application) : NewsRepository {

    override fun getTopNews(): List<NewsItem> {
        // The result starts empty, so any failure below still returns an empty list instead of
        // throwing.
        var result: List<NewsItem> = mutableListOf()
        try {
            val cache = BrowserDataHolder.getInstance().groups
            // A non-empty cache is returned without a network call. An empty fetch leaves the
            // cache empty, so the next call fetches again.
            if (cache.isNotEmpty()) {
                result = cache
            } else {
                val data = BrowserDataHolder.getInstance().data
                // If data or news is missing, an empty string is still passed to fetchNews, and
                // any exception that follows is swallowed below.
                val url = data?.news?.technology ?: ""
                result = fetchNews(url).toMutableList()
                // Clearing before addAll replaces the cached entries instead of appending to older
                // ones.
                BrowserDataHolder.getInstance().groups.clear()
                BrowserDataHolder.getInstance().groups.addAll(result)
            }
        } catch (e: Exception) {
        }
        return result
    }

    override fun getLocalNews(): List<NewsItem> {
        var result: List<NewsItem> = mutableListOf()
        try {
            // Same cache-or-fetch flow as getTopNews, with the filters list as cache and the
            // business URL as the feed.
            val cache = BrowserDataHolder.getInstance().filters
            if (cache.isNotEmpty()) {
                result = cache
            } else {
                val data = BrowserDataHolder.getInstance().data
                val url = data?.news?.business ?: ""
                result = fetchNews(url).toMutableList()
                BrowserDataHolder.getInstance().filters.clear()
                BrowserDataHolder.getInstance().filters.addAll(result)
            }
        } catch (e: Exception) {
        }
        return result
    }

    override fun getWorldNews(): List<NewsItem> {
        var result: List<NewsItem> = mutableListOf()
        try {
            // Uses the errors list as cache and the science URL as the feed.
            val cache = BrowserDataHolder.getInstance().errors
            if (cache.isNotEmpty()) {
                result = cache
            } else {
                val data = BrowserDataHolder.getInstance().data
                val url = data?.news?.science ?: ""
                result = fetchNews(url).toMutableList()
                BrowserDataHolder.getInstance().errors.clear()
                BrowserDataHolder.getInstance().errors.addAll(result)
            }
        } catch (e: Exception) {
        }
        return result
    }

    override fun getSportsNews(): List<NewsItem> {
        var result: List<NewsItem> = mutableListOf()
        try {
            // Uses the events list as cache and the health URL as the feed.
            val cache = BrowserDataHolder.getInstance().events
            if (cache.isNotEmpty()) {
                result = cache
            } else {
                val data = BrowserDataHolder.getInstance().data
                val url = data?.news?.health ?: ""
                result = fetchNews(url).toMutableList()
                BrowserDataHolder.getInstance().events.clear()
                BrowserDataHolder.getInstance().events.addAll(result)
            }
        } catch (e: Exception) {
        }
        return result
    }

    override fun getTechNews(): List<NewsItem> {
        var result: List<NewsItem> = mutableListOf()
        try {
            // Uses the shortcuts list as cache and the enterntaiment URL as the feed.
            val cache = BrowserDataHolder.getInstance().shortcuts
            if (cache.isNotEmpty()) {
                result = cache
            } else {
                val data = BrowserDataHolder.getInstance().data
                val url = data?.news?.enterntaiment ?: ""
                result = fetchNews(url).toMutableList()
                BrowserDataHolder.getInstance().shortcuts.clear()
                BrowserDataHolder.getInstance().shortcuts.addAll(result)
            }
        } catch (e: Exception) {
        }
        return result
    }

    override fun getFinanceNews(): List<NewsItem> {
        var result: List<NewsItem> = mutableListOf()
        try {
            // Uses the tokens list as cache and the sports URL as the feed.
            val cache = BrowserDataHolder.getInstance().tokens
            if (cache.isNotEmpty()) {
                result = cache
            } else {
                val data = BrowserDataHolder.getInstance().data
                val url = data?.news?.sports ?: ""
                result = fetchNews(url).toMutableList()
                BrowserDataHolder.getInstance().tokens.clear()
                BrowserDataHolder.getInstance().tokens.addAll(result)
            }
        } catch (e: Exception) {
        }
        return result
    }

    override fun getEntertainmentNews(): List<NewsItem> {
        var result: List<NewsItem> = mutableListOf()
        try {
            // Uses the searches list as cache and the world URL as the feed.
            val cache = BrowserDataHolder.getInstance().searches
            if (cache.isNotEmpty()) {
                result = cache
            } else {
                val data = BrowserDataHolder.getInstance().data
                val url = data?.news?.world ?: ""
                result = fetchNews(url).toMutableList()
                BrowserDataHolder.getInstance().searches.clear()
                BrowserDataHolder.getInstance().searches.addAll(result)
            }
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Blocking download of one feed. FeedHost.url turns the given string into the request address,
     * Gson parses the body as a JSON array of NewsItem, and at most the first ten items are
     * returned. I/O and parse errors are thrown to the caller.
     */
    @Throws(IOException::class)
    fun fetchNews(urlString: String):List<NewsItem>{
        val url = URL(FeedHost.url(urlString))
        val httpConnection = url.openConnection() as? HttpURLConnection
        // The header is set only when the connection is HTTP; its value is a desktop browser
        // User-Agent string.
        httpConnection?.setRequestProperty(
            "User-Agent",
            "Mozilla/5.0 (Macintosh; Intel Mac OS X 12_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/112.0.0.0 Safari/537.36"
        )
        val connection = (httpConnection ?: url.openConnection()) as HttpURLConnection

        // Builds the runtime type List<NewsItem>, because generic parameters are erased and Gson
        // needs the element type.
        val listType: Type = TypeToken.getParameterized(List::class.java, NewsItem::class.java).type

        // use closes the reader after the whole body has been read as one string.
        val response = connection.inputStream.bufferedReader().use {it.readText()}
        val items: List<NewsItem> = Gson().fromJson(response, listType)
        // Example: a feed of 25 items returns items 0 to 9, and a feed of 7 items returns all 7.
        return if(items.size > 10) items.subList(0, 10) else items
    }
}
