package utils

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger

/**
 * Runs [action] on [actionDispatcher], then [onSuccess] with its result, or [onError] with its
 * failure, and [onComplete] in any case; the callbacks run on this dispatcher.
 */
fun <T> CoroutineDispatcher.launchWithCallbacks(
    actionDispatcher: CoroutineDispatcher,
    action: suspend () -> T,
    onSuccess: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {},
): Job = CoroutineScope(this).launch {
    try {
        onSuccess(withContext(actionDispatcher) { action() })
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AppLogger.error(e, "Background action failed")
        onError(e)
    } finally {
        onComplete()
    }
}
