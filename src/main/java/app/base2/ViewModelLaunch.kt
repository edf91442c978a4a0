package app.base2

import kotlinx.coroutines.flow.Flow

/**
 * The Kotlin forms of BaseViewModel.launchTask and launchSafely: block runs off the main thread,
 * the callbacks run on the view model's scope.
 */
@Suppress("UNCHECKED_CAST")
fun <T> BaseViewModel.launchTask(
    block: suspend () -> T,
    onStart: () -> Unit = {},
    onComplete: () -> Unit = {},
    onSuccess: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {}
) {
    BaseViewModel.launchTask(
        this, block as Function1<*, *>, onStart, onComplete, onSuccess as Function1<*, *>, onError, 0, null
    )
}

/** launchTask with the failure callback under the name onFailure. */
fun <T> BaseViewModel.launchTask(block: suspend () -> T, onSuccess: (T) -> Unit, onFailure: (Throwable) -> Unit) =
    launchTask(block, onStart = {}, onSuccess = onSuccess, onError = onFailure)

/** launchTask { ... }: the block alone, as a trailing lambda. */
fun <T> BaseViewModel.launchTask(block: suspend () -> T) = launchTask(block, onStart = {})

@Suppress("UNCHECKED_CAST")
fun <T> BaseViewModel.launchSafely(block: suspend () -> T, onSuccess: (T) -> Unit = {}) {
    BaseViewModel.launchSafely(this, block as Function1<*, *>, null, null, onSuccess as Function1<*, *>, null, 0, null)
}

/**
 * launchSafely over a flow: each value that the flow emits goes to onSuccess. (A name of its own: an
 * overload of launchSafely would leave a call with a lambda block ambiguous.)
 */
@Suppress("UNCHECKED_CAST")
fun <T> BaseViewModel.launchSafelyFlow(block: suspend () -> Flow<T>, onSuccess: (T) -> Unit = {}) {
    BaseViewModel.launchSafely(this, block as Function1<*, *>, null, null, onSuccess as Function1<*, *>, null, 0, null)
}

/** launchTask with the success callback under the name onDone, as a Java function object. */
@JvmName("launchTaskOnDone")
@Suppress("UNCHECKED_CAST")
fun <T> BaseViewModel.launchTask(block: suspend () -> T, onDone: Function1<*, *>) {
    BaseViewModel.launchTask(this, block as Function1<*, *>, null, null, onDone, null, 22, null)
}

/** Runs block off the main thread; onSuccess gets its result, a failure is logged and dropped. */
fun <T> BaseViewModel.executeCatching(block: suspend () -> T, onSuccess: (T) -> Unit = {}) =
    launchTask(block, onSuccess = onSuccess)
