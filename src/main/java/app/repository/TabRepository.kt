/*
 * Declares open-tab storage: tabs read synchronously, saved from a coroutine, or cleared.
 */
package app.repository

import com.tv.browser.open.common.model.WebTabState

interface TabRepository {
   fun clearTabs()

   fun getTabs(): List<WebTabState>

   suspend fun save(tabs: List<WebTabState>)
}
