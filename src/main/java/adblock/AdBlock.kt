package adblock

import android.content.Context
import android.webkit.WebResourceRequest
import hosts.Hosts

/** The asset that lists the blocked hosts, one a line; '#' starts a comment. */
const val HOSTS_ASSET = "hosts.txt"

/**
 * Reads the host list into Hosts. TvApplication runs this on the IO dispatcher at start.
 */
fun loadAdBlock(context: Context) {
    context.assets.open(HOSTS_ASSET).bufferedReader().useLines { lines ->
        lines.map { it.substringBefore('#').trim().lowercase() }
            .filter { it.isNotEmpty() }
            .forEach { Hosts.hosts.add(it) }
    }
    Hosts.instance = Hosts()
}

/**
 * The per-request check of the web views: true when the request goes to a listed host.
 */
fun shouldBlockRequest(request: WebResourceRequest): Boolean = Hosts.isBlocked(request.url.host)
