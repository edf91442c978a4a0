@file:JvmName("Urls")

package app.browser

import android.net.Uri

/**
 * The favicon address of a page: /favicon.ico on the page's own host, with the page's scheme.
 * The rows of tabs, history, recent pages and bookmarks keep it as their favIconUrl; a URL
 * without a host gives "".
 */
fun extractDomain(url: String): String {
    val uri = Uri.parse(url)
    val host = uri.host ?: return ""
    return "${uri.scheme ?: "https"}://$host/favicon.ico"
}

/** The host of a URL, as shown and logged for a page; throws when the URL has none. */
fun extractHost(url: String): String =
    Uri.parse(url).host ?: throw IllegalArgumentException("No host in $url")
