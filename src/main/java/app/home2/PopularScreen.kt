package app.home2

import androidx.activity.result.ActivityResultLauncher
import app.base2.BaseViewModel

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
