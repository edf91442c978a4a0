package app.anime

import android.content.Context
import android.content.Intent
import app.base2.BaseViewModel
import com.tv.browser.open.browse.BrowserActivity
import com.tv.browser.open.common.model.HistoryType

/*
 * The Anime page's names for its component and view model, and the load it asks the view model for.
 */

typealias AnimeComponent = HomeComponent

typealias AnimeViewModel = HomeViewModel

/** Loads the anime list (the kept sessions, else the feed's newest episodes) into animeList. */
@Suppress("UNCHECKED_CAST")
fun HomeViewModel.loadData() {
    val block: suspend () -> Any = { animeRepository.loadCache() }
    BaseViewModel.launchTask(this, block as Function1<*, *>, null, null, AnimeListObserver(this), null, 22, null)
}

/** launchTask { ... }: the block alone. */
@Suppress("UNCHECKED_CAST")
fun <T> BaseViewModel.launchTask(block: suspend () -> T) =
    BaseViewModel.launchTask(this, block as Function1<*, *>, null, null, null, null, 30, null)

/** The browser's intent under the parameter names that the Anime page passes. */
fun BrowserActivity.Companion.createIntent(
    context: Context, url: String, id: Long, isIncognito: Boolean, viewType: HistoryType, userAgent: String
): Intent = createIntent(context, url, id, isIncognito, viewType, userAgent)

/** registerForActivityResult for the page's result callback, which Java writes against the raw ActivityResultCallback. */
@Suppress("UNCHECKED_CAST")
fun <I, O> androidx.fragment.app.Fragment.registerForActivityResult(
    contract: androidx.activity.result.contract.ActivityResultContract<I, O>,
    callback: androidx.activity.result.ActivityResultCallback<*>
) = registerForActivityResult(contract, callback as androidx.activity.result.ActivityResultCallback<O>)
