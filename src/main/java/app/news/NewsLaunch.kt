package app.news

import app.base2.BaseViewModel

/**
 * launchTask as the News page calls it: onSuccess gets the row's list, onError the failure, and
 * onComplete runs after either.
 */
@Suppress("UNCHECKED_CAST")
fun <T> BaseViewModel.launchTask(
    block: suspend () -> T,
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit,
    onComplete: Function0<*>
) = BaseViewModel.launchTask(this, block as Function1<*, *>, null, onComplete, onSuccess, onError, 2, null)
