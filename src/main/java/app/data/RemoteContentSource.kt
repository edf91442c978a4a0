/*
 * Fetches remote content over HTTP for the ThemeRepository contract. Four getters load JSON info
 * documents from URLs held in the shared BrowserDataHolder data, getFavorites reads a country
 * field from a JSON lookup, and findByName parses an RSS trends feed into SearchTrend entries.
 * Every request goes through openStream, which builds the URL via FeedHost.url and sets a browser
 * User-Agent. The overridden methods catch failures and return empty values, while the public
 * fetchTrendsFromUrl and skipElement let exceptions reach their caller.
 */
package app.data

import android.util.Xml
import app.repository.ThemeRepository
import app.source.FeedHost
import com.google.gson.Gson
import com.tv.browser.open.common.model.RemoteInfoData
import com.tv.browser.open.common.model.SearchTrend
import com.tv.browser.open.data.model.GetCountryResponse
import injection.BrowserDataHolder
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.xmlpull.v1.XmlPullParser
import logging.AppLogger

class RemoteContentSource : ThemeRepository {

    /**
     * These four getters differ only in which URL field of currentData they fetch, and currentData
     * is re-read on each call, so a change in BrowserDataHolder applies to the next fetch.
     */
    override fun getItems() = fetchRemoteInfo(currentData?.aboutRewardUrl.orEmpty())

    override fun getCount() = fetchRemoteInfo(currentData?.privacyPolicyUrl.orEmpty())

    /**
     * Returns only the country field of the parsed response, or an empty string when that field is
     * null or when any step, including the request itself, throws.
     */
    override fun getFavorites(): String {
        return try {
            openStream("http://ip-api.com/json")
                .bufferedReader()
                .use { reader ->
                    val response = Gson().fromJson(reader.readText(), GetCountryResponse::class.java)
                    // This return leaves getFavorites directly from inside use, which still closes
                    // the reader first.
                    return response.country.orEmpty()
                }
        } catch (e: Exception) {
            // country info is not critical, fall back to an empty string
            ""
        }
    }

    /**
     * Tries the feed filtered by the given country first; on any failure it logs and retries once
     * without the geo filter, and if that also fails it returns an empty list.
     */
    override fun findByName(country: String): List<SearchTrend> {
        return try {
            fetchTrendsFromUrl("https://trends.google.com/trends/trendingsearches/daily/rss?geo=$country")
        } catch (e: Exception) {
            AppLogger.instance.error(e, "Could not load trends for country: $country")
            try {
                fetchTrendsFromUrl("https://trends.google.com/trends/trendingsearches/daily/rss")
            } catch (e: Exception) {
                emptyList()
            }
        }
    }

    override fun getSuggestions() = fetchRemoteInfo(currentData?.cookiesPolicyUrl.orEmpty())

    override fun getCurrent() = fetchRemoteInfo(currentData?.termsOfServiceUrl.orEmpty())

    /**
     * Root must be rss, each channel adds its items in document order, and each item becomes a
     * SearchTrend whose URL is a search for its title. Parse and IO errors propagate to the
     * caller, while the stream is closed in finally either way.
     */
    fun fetchTrendsFromUrl(urlString: String): List<SearchTrend> {

        val trendList = mutableListOf<SearchTrend>()
        val inputStream = openStream(urlString)
        try {
            val xmlParser: XmlPullParser = Xml.newPullParser()
            // With namespace processing off, the parser reports the raw tag text as the name, so
            // only unprefixed rss, channel, item and title tags match below.
            xmlParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            xmlParser.setInput(inputStream, null)
            // Moves to the first start tag and throws if that tag is not rss.
            xmlParser.nextTag()
            xmlParser.require(XmlPullParser.START_TAG, null, "rss")


            // Each loop ends at the END_TAG closing the current element; nested elements other
            // than the handled ones are consumed by skipElement so their end tags never stop it
            // early.
            while (xmlParser.next() != XmlPullParser.END_TAG) {
                if (xmlParser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                when (xmlParser.name) {
                    "channel" -> {
                        // At most 7 items are kept per channel, because the inner loop stops once
                        // this list reaches that size.
                        val channelItems = mutableListOf<SearchTrend>()
                        // first 7
                        while (xmlParser.next() != XmlPullParser.END_TAG && channelItems.size < 7) {
                            if (xmlParser.eventType != XmlPullParser.START_TAG) {
                                continue
                            }
                            when (xmlParser.name) {
                                "item" -> {
                                    xmlParser.require(XmlPullParser.START_TAG, null, "item")
                                    // Stays empty when an item has no title element; with several
                                    // title elements the last one wins.
                                    var title: String = ""
                                    while (xmlParser.next() != XmlPullParser.END_TAG) {
                                        if (xmlParser.eventType != XmlPullParser.START_TAG) {
                                            continue
                                        }
                                        when (xmlParser.name) {
                                            "title" -> {
                                                xmlParser.require(XmlPullParser.START_TAG, null, "title")
                                                // For <title>Foo</title>, next() returns TEXT "Foo"
                                                // and nextTag() lands on </title>; for
                                                // <title></title>, next() is already the END_TAG, so
                                                // the title is empty and the require below still
                                                // passes.
                                                title = if (xmlParser.next() == XmlPullParser.TEXT) {
                                                    val result = xmlParser.text
                                                     xmlParser.nextTag() // move cursor to the closing tag
                                                    result
                                                } else {
                                                    ""
                                                }
                                                xmlParser.require(XmlPullParser.END_TAG, null, "title")
                                            }
                                            else -> skipElement(xmlParser)
                                        }
                                    }
                                    // The title is URL-encoded as UTF-8 so spaces and symbols fit
                                    // in the query string; for example "a b" becomes "a+b".
                                    channelItems.add(
                                        SearchTrend(
                                            title = title,
                                            url = "https://www.google.com/search?q=${URLEncoder.encode(title, "UTF-8")}",
                                            iconUrl = "https://www.google.com/favicon.ico"
                                        )
                                    )
                                }
                                else -> skipElement(xmlParser)
                            }
                        }
                        // Items from several channels are appended in order to the one result
                        // list.
                        trendList.addAll(channelItems)
                    }
                    else -> skipElement(xmlParser)
                }
            }
        } finally {
            inputStream.close()
        }

        return trendList
    }

    /**
     * Consumes the current element and all its descendants, leaving the cursor on its matching
     * END_TAG; it throws if not positioned on a START_TAG. Example: on <a><b/></a>, depth goes to
     * 2 at <b>, back to 1 at </b>, and to 0 at </a>.
     */
    fun skipElement(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }

    /**
     * Read from the singleton on every access; it may be null, which the getters handle with ?.
     * and orEmpty.
     */
    private val currentData
        get() = BrowserDataHolder.getInstance().data

    /**
     * Parses the whole response body as RemoteInfoData; any failure, whether connecting, reading
     * or JSON parsing, yields RemoteInfoData built from two empty strings.
     */
    private fun fetchRemoteInfo(url: String): RemoteInfoData {

        return try {
            openStream(url)
                .bufferedReader()
                .use { reader ->
                    return Gson().fromJson(reader.readText(), RemoteInfoData::class.java)
                }
        } catch (e: Exception) {
            // remote info is not critical, fall back to empty data
            RemoteInfoData("", "")
        }
    }

    /**
     * Returns the response body stream, which the caller owns and must close. The unconditional
     * cast throws ClassCastException for a non-HTTP connection, and that reaches the caller like
     * any other failure.
     */
    private fun openStream(urlString: String): InputStream {
        with(URL(FeedHost.url(urlString))) {
            val connection = openConnection().apply {
                if (this is HttpURLConnection) {
                    setRequestProperty("User-Agent", USER_AGENT)
                }
            }
            return (connection as HttpURLConnection).inputStream
        }
    }

}

/**
 * Sent as the User-Agent header on every request made by openStream.
 */
private const val USER_AGENT = "Mozilla/5.0 (Macintosh; Intel Mac OS X 12_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/112.0.0.0 Safari/537.36"
