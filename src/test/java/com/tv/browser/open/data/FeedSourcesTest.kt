/*
 * Runs the anime, trends, suggestion, country info and news readers against the local stub server
 * that setUp starts and tearDown stops. Shared state in BrowserDataHolder is cleared before each
 * test, since some readers put their results there. Several tests stop the server partway to show
 * that a reader then gives an empty result or answers from its cache instead of throwing.
 * defaultData builds the remote data from the app's XML defaults resource, which supplies the URLs
 * that the info and news readers need.
 */
package com.tv.browser.open.data

import android.app.Application
import app.data.AnimeRepositoryImpl
import app.data.NewsFetcher
import app.data.RemoteContentSource
import app.data.SuggestionSource
import com.google.gson.Gson
import com.tv.browser.open.R
import com.tv.browser.open.common.model.AnimeItem
import com.tv.browser.open.common.model.Data
import com.tv.browser.open.common.model.RemoteInfoData
import com.tv.browser.open.data.DataTestSupport.io
import feeds.FeedServer
import injection.BrowserDataHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.xmlpull.v1.XmlPullParser

/** The feed parsers and their error paths, against the files the stub server serves. */
@RunWith(RobolectricTestRunner::class)
class FeedSourcesTest {
    private lateinit var server: FeedServer
    private lateinit var app: Application

    @Before
    fun setUp() {
        // restart empties the holder's lists, so the session count read after refresh holds only
        // this test's items.
        DataTestSupport.restart()
        // startFeedServer also sets the system property that points the feed hosts at the server's
        // port.
        server = DataTestSupport.startFeedServer()
        app = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() = DataTestSupport.stopFeedServer(server)

    /** The remote data as the shipped Remote Config defaults give it. */
    private fun defaultData(): Data {
        // The defaults resource is an XML document whose value holding the remote data is a JSON
        // text node.
        val xml = app.resources.getXml(R.xml.remote_config_defaults)
        var json = ""
        // Walks every parser event to the end; of the text nodes that start with "{", the last one
        // is kept as the JSON.
        while (xml.next() != XmlPullParser.END_DOCUMENT) {
            if (xml.eventType == XmlPullParser.TEXT && xml.text.startsWith("{")) json = xml.text
        }
        return Gson().fromJson(json, Data::class.java)
    }

    @Test
    fun animeFeedGivesItemsWithTheLargeImage() = io {
        // refresh puts its items into the shared holder's sessions, which is where the test reads
        // them, not a return value.
        AnimeRepositoryImpl(app).refresh()
        val items = BrowserDataHolder.getInstance().sessions.map { it.item }
        // The stub feed holds three entries, and the first one's fields are checked.
        assertEquals(3, items.size)
        with(items.first()) {
            assertEquals("Sample Anime 1 - Episode 1", title)
            assertEquals("https://img.example/anime/1_large.jpg", imageUrl)
            assertEquals("https://www.crunchyroll.com/watch/sample-1", link)
            assertEquals("1", episodeNumber)
            assertEquals(AnimeItem.Type.RecentlyAdded, type)
        }
        // The home page's read goes to the feed too, since the cache table stays empty.
        assertEquals(items, AnimeRepositoryImpl(app).clearCache())
    }

    @Test
    fun trendsTakeSevenItemsAndFallBackToTheFeedWithoutCountry() = io {
        val source = RemoteContentSource()
        // Seven titles are expected for US, the same count the test's name states, and each item's
        // URL is a search for its title.
        assertEquals(listOf("weather", "football scores", "election results", "stock market", "new movies", "recipes", "space launch"),
            source.findByName("US").map { it.title })
        assertEquals("https://www.google.com/search?q=weather", source.findByName("US").first().url)
        // No feed for FR: the feed without geo is read.
        assertEquals(listOf("world news", "music charts"), source.findByName("FR").map { it.title })
        // With the server stopped the request fails, and the assertion below expects an empty list
        // rather than an exception.
        server.stop()
        assertTrue(source.findByName("US").isEmpty())
    }

    @Test
    fun suggestionsAreTheWordsThatStartWithTheQuery() = io {
        val source = SuggestionSource()
        // Suggestions come from the words file, kept only where the word starts with the query;
        // "xyz" matches none.
        assertEquals(listOf("weather", "weather today", "weather tomorrow"), source.resolveUrl("wea", "en").map { it.title })
        assertTrue(source.resolveUrl("xyz", "en").isEmpty())
    }

    @Test
    fun countryInfoPagesAndNewsComeFromTheRemoteDataUrls() = io {
        val source = RemoteContentSource()
        assertEquals("United States", source.getFavorites())
        // Without remote data the info pages are empty rather than failing.
        assertEquals(RemoteInfoData("", ""), source.getCurrent())
        assertTrue(NewsFetcher(app).getTopNews().isEmpty())

        // Setting data on the shared holder is what gives the sources their remote URLs; before
        // this line they have none.
        BrowserDataHolder.getInstance().data = defaultData()
        assertEquals("2024-01-01", source.getCurrent().lastUpdated)
        assertTrue(source.getCount().description.contains("Privacy policy"))
        val news = NewsFetcher(app)
        assertEquals(listOf("Technology story 1", "Technology story 2", "Technology story 3"), news.getTopNews().map { it.title })
        // A second read is served from the shared cache, even with the server gone.
        server.stop()
        // The count stays at three, though nothing could be fetched, because the first read filled
        // the shared cache.
        assertEquals(3, news.getTopNews().size)
        // World news was never read while the server ran, and the assertion expects an empty list
        // now rather than an exception.
        assertTrue(news.getWorldNews().isEmpty())
    }
}
