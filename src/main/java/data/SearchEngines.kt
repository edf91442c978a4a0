package data

import app.model.SearchEngine
import com.tv.browser.open.R

/** The search engines a user can choose; settings name the chosen one by its title. */
object SearchEngines {
    @JvmField
    val engines: List<SearchEngine> = listOf(
        SearchEngine("Google", R.drawable.ic_search_engine_google, "https://www.google.com/search?q="),
        SearchEngine("Bing", R.drawable.ic_search_engine_bing, "https://www.bing.com/search?q=")
    )

    /** The same list under the name that the profile screen reads. */
    @JvmField
    val items: List<SearchEngine> = engines
}
