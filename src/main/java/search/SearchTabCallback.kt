package search

import app.model.OpenUrlData
import com.tv.browser.open.common.model.WebTabState
import com.tv.browser.open.search.SearchActivity

/**
 * What the search screen hands TabManager.openTab: the new tab opens in the browser, which the
 * search screen starts for its result.
 */
class SearchTabCallback(private val activity: SearchActivity) : (OpenUrlData, WebTabState) -> Unit {
    override fun invoke(openUrlData: OpenUrlData, webTabState: WebTabState) =
        activity.openTabInBrowser(openUrlData, webTabState)
}
