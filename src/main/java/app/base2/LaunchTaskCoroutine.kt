package app.base2

import app.coroutine.singleActionWithContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine that BaseViewModel.launchTask starts: onStart, then the block on the IO
 * dispatcher, then onSuccess with its result and onComplete; a failure goes to onError.
 */
class LaunchTaskCoroutine(
    private val onStart: Function0<*>,
    private val onSuccess: Function1<Any?, *>,
    private val onComplete: Function0<*>,
    private val onError: Function1<Throwable, *>,
    private val viewModel: BaseViewModel,
    private val block: Function1<Continuation<Any?>, Any?>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        scope.singleActionWithContext(
            { onStart.invoke() },
            Dispatchers.IO,
            { result -> onSuccess.invoke(result) },
            { onComplete.invoke() },
            { t -> onError.invoke(t) },
            block as suspend () -> Any?
        )
    }
}
