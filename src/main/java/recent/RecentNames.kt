package recent

import android.content.Context
import android.content.Intent
import app.base2.BaseViewModel
import com.tv.browser.open.browse.BrowserActivity
import com.tv.browser.open.common.model.HistoryType

/*
 * The Recent page's names for the actions of its history dialog, and the launch it asks its view
 * model for.
 */

/** Open: the history item in a new tab. */
typealias RecentItemPositiveAction = RecentItemOpenAction

/** Delete: the history item's row. */
typealias RecentItemNegativeAction = RecentItemLaunchAction

/** A plain close of the dialog: nothing to do. */
val RecentItemCancelAction: BooleanCallbackNoop = BooleanCallbackNoop.INSTANCE

/** launchTask { ... }: the block alone, with the default callbacks. */
@Suppress("UNCHECKED_CAST")
fun <T> BaseViewModel.launchTask(block: suspend () -> T) =
    BaseViewModel.launchTask(this, block as Function1<*, *>, null, null, null, null, 30, null)

/** BrowserActivity.createIntent under the parameter names that the Recent page passes. */
fun BrowserActivity.Companion.createIntent(
    context: Context,
    url: String,
    tabId: Long,
    incognito: Boolean,
    historyType: HistoryType,
    userAgent: String
): Intent = createIntent(context, url, tabId, incognito, historyType, userAgent)
