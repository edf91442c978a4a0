package options

import app.model.SearchEngine
import app.model.UserAgent
import data.SearchEngines
import useragent.UserAgentCatalog

/** The search engines and user agents a search can use, under the name the search screen reads them by. */
object SearchOptions {
    val engines: List<SearchEngine> get() = SearchEngines.engines

    val userAgents: List<UserAgent> get() = UserAgentCatalog.userAgents
}
