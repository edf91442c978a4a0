package app.home3

import android.content.Context
import android.content.Intent
import app.base2.BaseViewModel
import com.tv.browser.open.browse.BrowserActivity
import com.tv.browser.open.common.model.HistoryType
import com.tv.browser.open.common.model.AnimeItem
import com.tv.browser.open.common.model.MoviesTvItem
import kotlinx.coroutines.flow.Flow

/*
 * BaseViewModel's launchTask and launchSafely under the callback names that the Home page uses:
 * updateUiHandler receives the block's result (each list, when the block gives a flow) and
 * successHandler runs once the task is over, whether it succeeded or failed.
 */

@Suppress("UNCHECKED_CAST")
fun <T> BaseViewModel.launchTask(block: suspend () -> T, successHandler: Function0<*>, updateUiHandler: Function1<T, *>) =
    BaseViewModel.launchTask(this, block as Function1<*, *>, null, successHandler, updateUiHandler, null, 18, null)

/** launchTask { ... }: the block alone. */
@Suppress("UNCHECKED_CAST")
fun <T> BaseViewModel.launchTask(block: suspend () -> T) =
    BaseViewModel.launchTask(this, block as Function1<*, *>, null, null, null, null, 30, null)

@Suppress("UNCHECKED_CAST")
fun <T> BaseViewModel.launchSafely(block: suspend () -> Flow<T>, updateUiHandler: Function1<T, *>) =
    BaseViewModel.launchSafely(this, block as Function1<*, *>, null, null, updateUiHandler, null, 0, null)

/** Saves an opened movie or TV card as a recent row. */
suspend fun HomeViewModel.markMoviesTvOpened(item: MoviesTvItem) = MoviesTvClickHandler(this, item).saveRecent()

/** Saves an opened anime card as a recent row. */
suspend fun HomeViewModel.markAnimeOpened(item: AnimeItem) = AnimeClickHandler(this, item).saveRecent()

/** The favicon of the site that a page URL is on. */
fun String.toFaviconUrl(): String = androidx.navigation.t_2.i(this)

/** The browser's intent under the parameter names that the Home page passes. */
fun BrowserActivity.Companion.createIntent(
    context: Context, url: String, webTabId: Long, isIncognito: Boolean, tabType: HistoryType, userAgent: String
): Intent = createIntent(context, url, webTabId, isIncognito, tabType, userAgent)
