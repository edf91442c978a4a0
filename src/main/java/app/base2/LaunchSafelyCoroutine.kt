package app.base2

import app.coroutine.singleActionSuspend
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The coroutine that BaseViewModel.launchSafely starts: the block runs on the IO dispatcher and
 * its result goes to onSuccess; a failure is logged and goes to onError.
 */
class LaunchSafelyCoroutine(
    private val block: Function1<Continuation<Any?>, Any?>,
    private val onStart: Function0<*>,
    private val onSuccess: Function1<Any?, *>,
    private val onError: Function1<Throwable, *>,
    private val viewModel: BaseViewModel,
    private val onComplete: Function0<*>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val action = block as suspend () -> Any?
        onStart.invoke()
        singleActionSuspend(
            { result -> onSuccess.invoke(result) },
            { withContext(Dispatchers.IO) { action() } },
            { t -> onError.invoke(t) }
        )
        onComplete.invoke()
    }
}
