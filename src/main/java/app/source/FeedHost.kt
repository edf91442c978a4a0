package app.source

import java.net.MalformedURLException
import java.net.URL

/**
 * The one setting that points the code's fixed feed hosts (Google Trends, the anime RSS feed,
 * search suggestions, ip-api and the remote-data URLs) at this machine, for runs and tests.
 *
 * With the system property `feeds.host` set to a base URL such as `http://127.0.0.1:8080`,
 * `https://host/path?query` is fetched from `http://127.0.0.1:8080/host/path?query`, which the
 * stub server in stubs/feed-server answers. Unset, every URL stays as the code names it.
 */
object FeedHost {
    const val PROPERTY = "feeds.host"

    @JvmStatic
    fun url(url: String): String {
        val base = System.getProperty(PROPERTY)?.trimEnd('/')
        if (base.isNullOrEmpty()) return url
        val parsed = try {
            URL(url)
        } catch (e: MalformedURLException) {
            return url
        }
        return base + "/" + parsed.host + parsed.file
    }
}
