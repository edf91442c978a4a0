package app.home2

import androidx.activity.result.ActivityResultLauncher
import android.content.Context
import android.content.Intent
import app.base2.BaseViewModel
import com.tv.browser.open.browse.BrowserActivity
import com.tv.browser.open.common.model.HistoryType

/*
 * The Popular page's names for its component, view model and launcher calls.
 */

/** The Popular page's component: the one app.home2 component, kept in instance once made. */
interface PopularComponent : di.ComponentOwner {
    companion object {
        var instance: PopularComponent?
            get() = AppComponent.ComponentHolder.component
            set(value) {
                AppComponent.ComponentHolder.component = value as AppComponentImpl?
            }
    }
}

typealias PopularComponentImpl = AppComponentImpl

typealias PopularViewModel = HomeViewModel

/** launchTask as the page calls it: the job's result goes to observer. */
@Suppress("UNCHECKED_CAST")
fun <T> BaseViewModel.launchTask(jobToExecute: suspend () -> T, observer: Function1<T, *>) =
    BaseViewModel.launchTask(this, jobToExecute as Function1<*, *>, null, null, observer, null, 22, null)

/** Unregisters the launcher (its short name). */
fun ActivityResultLauncher<*>.b() = unregister()

/** The browser's intent under the parameter names that the Popular page passes (searchProviderId is the tab's type). */
fun BrowserActivity.Companion.createIntent(
    context: Context, url: String, tabId: Long, isIncognito: Boolean, userAgent: String, searchProviderId: HistoryType
): Intent = createIntent(context, url, tabId, isIncognito, searchProviderId, userAgent)

/** registerForActivityResult for the page's result callback, which Java writes against the raw ActivityResultCallback. */
@Suppress("UNCHECKED_CAST")
fun <I, O> androidx.fragment.app.Fragment.registerForActivityResult(
    contract: androidx.activity.result.contract.ActivityResultContract<I, O>,
    callback: androidx.activity.result.ActivityResultCallback<*>
) = registerForActivityResult(contract, callback as androidx.activity.result.ActivityResultCallback<O>)
