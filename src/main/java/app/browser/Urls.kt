@file:JvmName("Urls")

package app.browser

import androidx.navigation.t_2

/**
 * The favicon address of a page (t_2.i): the rows of tabs, history, recent pages and bookmarks
 * keep it as their favIconUrl.
 */
fun extractDomain(url: String): String = t_2.i(url)
