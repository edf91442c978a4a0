/*
 * Fetches an anime RSS feed over HTTP, parses it with a pull parser into AnimeItem values, and
 * serves them through two caches. refresh and loadCache wrap the recently-added items as
 * AnimeModel.Item in the sessions list held by BrowserDataHolder, and loadCache fetches only when
 * that list is empty. clearCache instead reads cached rows of the same type from AppDatabase and
 * falls back to a 10-item feed parse. parseFeed, readChannel, readItem, readText and skipElement
 * walk the XML in that nesting order.
 */
package app.data

import android.app.Application
import android.util.Xml
import app.dto.convertDto
import app.repository.CacheRepository
import app.source.FeedHost
import com.tv.browser.open.common.model.AnimeItem
import com.tv.browser.open.common.model.AnimeModel
import com.tv.browser.open.database.AppDatabase
import injection.BrowserDataHolder
import logging.AppLogger
import org.xmlpull.v1.XmlPullParser
import java.net.HttpURLConnection
import java.net.URL

internal class AnimeRepositoryImpl(private val application: Application) : CacheRepository {
    override fun refresh() {
        try {
            val items = fetchFeed(TYPE_RECENTLY_ADDED).map {
                AnimeModel.Item(it)
            }
            // The fetch finishes before clear runs, so a failed fetch leaves the previous sessions
            // untouched.
            BrowserDataHolder
                .getInstance()
                .sessions
                .apply {
                    clear()
                    addAll(items)
                }
        } catch (e: java.lang.Exception) {
            AppLogger.error(e, "Could not sync Anime recently added data")
        }
    }

    override fun loadCache(): List<AnimeModel.Item> {
        val type = TYPE_RECENTLY_ADDED
        return try {
            // ifEmpty returns the stored sessions as they are when they hold anything; only an
            // empty list triggers a fetch, whose result is stored and returned. Any exception
            // yields an empty list.
            BrowserDataHolder
                .getInstance()
                .sessions
                .ifEmpty {
                    fetchFeed(type).map {
                        AnimeModel.Item(it)
                    }.toList().apply items@{
                        BrowserDataHolder
                            .getInstance().apply {
                                // Plain this here is the holder, so this@items names the freshly
                                // fetched list.
                                sessions.clear()
                                sessions.addAll(this@items)
                            }
                    }
                }
        } catch (e: Exception) {
            emptyList()
        }
    }

    override fun clearCache(): List<AnimeItem> {
        val type = TYPE_RECENTLY_ADDED
        return try {
            // At most the first 10 cached rows are converted; the feed is parsed only when the
            // table has none of this type, and that result is not written back.
            val dtoList = AppDatabase.getInstance(application).cachedAnimeItemDao.getByType(type)
            if (dtoList.isNotEmpty()) {
                dtoList.take(10).map { it.convertDto() }
            } else {
                parseFeed("http://feeds.feedburner.com/crunchyroll/rss/anime", 10, type)
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun parseFeed(
        urlPath: String,
        amountItems: Int,
        type: AnimeItem.Type,
    ): List<AnimeItem> =
        mutableListOf<AnimeItem>().apply {
            val url = URL(FeedHost.url(urlPath))
            val connection = url.openConnection()
            (connection as? HttpURLConnection)?.apply {
                setRequestProperty(
                    "User-Agent",
                    "Mozilla/5.0 (Macintosh; Intel Mac OS X 12_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/112.0.0.0 Safari/537.36"
                )
            }
            // disconnect sits in finally, so the connection is released even when parsing throws;
            // the exception still reaches the caller's catch.
            try {
                (connection as HttpURLConnection).inputStream.use { inputStream ->
                    Xml.newPullParser()
                        .apply {
                            // With namespace processing off, prefixed tags keep literal names such
                            // as crunchyroll:episodeNumber, which readItem matches as plain
                            // strings.
                            setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
                            setInput(inputStream, null)
                            nextTag()
                            // require throws unless the root element is rss, so other XML fails
                            // the whole parse.
                            require(XmlPullParser.START_TAG, null, "rss")
                        }.apply {
                            // Walks the direct children of rss until its closing tag; only channel
                            // is read and the rest is skipped whole.
                            while (next() != XmlPullParser.END_TAG) {
                                if (eventType != XmlPullParser.START_TAG) continue
                                when (name) {
                                    "channel" -> addAll(
                                        readChannel(
                                            amountItems,
                                            type
                                        )
                                    )

                                    else -> skipElement()
                                }
                            }
                        }
                }
            } finally {
                (connection as HttpURLConnection).disconnect()
            }
        }

    private fun fetchFeed(type: AnimeItem.Type) =
        when (type) {
            // Undefined has no feed and returns an empty list without network access.
            AnimeItem.Type.Undefined -> emptyList()
            AnimeItem.Type.RecentlyAdded -> parseFeed(
                "http://feeds.feedburner.com/crunchyroll/rss/anime",
                AMOUNT_ITEMS,
                type
            )

            AnimeItem.Type.Popular -> parseFeed(
                "http://feeds.feedburner.com/crunchyroll/rss/anime/popular",
                AMOUNT_ITEMS,
                type
            )
        }

    private fun XmlPullParser.readChannel(amountItems: Int, type: AnimeItem.Type) = mutableListOf<AnimeItem>().apply {
        // The size check ends the loop once amountItems items are collected, for example 24 from
        // fetchFeed or 10 from clearCache, leaving the rest of the channel unread.
        while (next() != XmlPullParser.END_TAG && this.size < amountItems) {
            if (eventType != XmlPullParser.START_TAG) continue
            when (name) {
                ITEM_OPEN -> add(readItem(type))
                else -> skipElement()
            }
        }
    }

    private fun XmlPullParser.readItem(type: AnimeItem.Type): AnimeItem {
        require(XmlPullParser.START_TAG, null, ITEM_OPEN)
        // Any field whose element is missing stays an empty string.
        var title = ""
        var preview = ""
        var link = ""
        var pubDate = ""
        var episodeNumber = ""
        while (next() != XmlPullParser.END_TAG) {
            if (eventType != XmlPullParser.START_TAG) continue
            when (name) {
                "title" -> {
                    require(XmlPullParser.START_TAG, null, "title")
                    title = readText()
                    require(XmlPullParser.END_TAG, null, "title")
                }

                "link" -> {
                    require(XmlPullParser.START_TAG, null, "link")
                    link = readText()
                    require(XmlPullParser.END_TAG, null, "link")
                }

                "pubDate" -> {
                    require(XmlPullParser.START_TAG, null, "pubDate")
                    pubDate = readText()
                    require(XmlPullParser.END_TAG, null, "pubDate")
                }

                "crunchyroll:episodeNumber" -> {
                    require(XmlPullParser.START_TAG, null, "crunchyroll:episodeNumber")
                    episodeNumber = readText()
                    require(XmlPullParser.END_TAG, null, "crunchyroll:episodeNumber")
                }

                "enclosure" -> {
                    require(XmlPullParser.START_TAG, null, "enclosure")
                    // The preview comes from the url attribute, with _thumb swapped for _large, so
                    // a_thumb.jpg becomes a_large.jpg.
                    preview = getAttributeValue(null, "url")
                    nextTag()
                    require(XmlPullParser.END_TAG, null, "enclosure")
                    preview = preview.replace("_thumb", "_large")
                }

                else -> skipElement()
            }
        }
        return AnimeItem(title, preview, link, pubDate, episodeNumber, type)
    }

    private fun XmlPullParser.readText(): String =
        if (next() == XmlPullParser.TEXT) {
            text.also { nextTag() }
        } else {
            ""
        }

    private fun XmlPullParser.skipElement() {
        check(eventType == XmlPullParser.START_TAG)
        // Depth counts open tags until the starting one closes, e.g. <a><b/></a> goes 1, 2, 1, 0.
        var depth = 1
        while (depth != 0) {
            when (next()) {
                XmlPullParser.START_TAG -> depth++
                XmlPullParser.END_TAG -> depth--
            }
        }
    }

    private companion object {
        const val ITEM_OPEN = "item"
        const val AMOUNT_ITEMS = 24
        val TYPE_RECENTLY_ADDED = AnimeItem.Type.RecentlyAdded
    }
}
