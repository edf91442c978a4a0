/*
 * Fetches autocomplete suggestions for a query by requesting an XML toolbar feed and turning the
 * first attribute of every suggestion element into a Suggestion. The request goes through
 * openStream, which routes the URL via FeedHost.url and sets a browser User-Agent.
 */
package app.data

import android.util.Xml
import app.repository.UrlResolver
import app.source.FeedHost
import com.tv.browser.open.common.model.Suggestion
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.xmlpull.v1.XmlPullParser
import logging.AppLogger

class SuggestionSource : UrlResolver {


    /**
     * Делает запрос в Google на получение списка рекомендуемых запросов
     *
     * @param query - ключевые слова для которых нужно получить все возможные рекомендации
     *            запросов для автокомплита (автозаполнения строки в поисковом запросе)
     */
    override fun resolveUrl(query: String, language: String): List<Suggestion> {

        val wordsList: MutableList<Suggestion> = mutableListOf()
        // The query is URL-encoded as UTF-8, but language is inserted as is, so it must already be
        // a plain code.
        val url =
            "https://suggestqueries.google.com/complete/search?output=toolbar&hl=$language&q=${
                URLEncoder.encode(query, "UTF-8")
            }"

        // Opened outside the try, so connection failures propagate to the caller instead of being
        // logged.
        val stream = openStream(url)
        val parser: XmlPullParser = Xml.newPullParser()


        try {
            // The input encoding is forced to cp1251 rather than detected from the document.
            parser.setInput(stream, "cp1251")
            var eventType = parser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Tag names are compared case-insensitively, and the attribute at index 0 is taken
                // without checking its name.
                if (eventType == XmlPullParser.START_TAG && parser.name.lowercase() == "suggestion") {
                    val str = parser.getAttributeValue(0);
                    wordsList.add(Suggestion.build(str))
                }
                eventType = parser.next()
            }
        } catch (e: Exception) {
            // Parse errors are logged, and the suggestions gathered before the error are still
            // returned.
            AppLogger.instance.error(e, "Exception in getSuggestions()")
        } finally {
            stream.close()
        }

        return wordsList
    }


    /**
     * Returns the response body stream, which resolveUrl closes in its finally block.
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

private const val USER_AGENT =
    "Mozilla/5.0 (Macintosh; Intel Mac OS X 12_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/112.0.0.0 Safari/537.36"
