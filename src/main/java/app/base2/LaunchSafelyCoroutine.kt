package app.base2

import app.coroutine.singleActionSuspend
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * The coroutine that BaseViewModel.launchSafely starts: the block runs on the IO dispatcher and
 * its result goes to onSuccess (each value, when the result is a flow); a failure is logged and goes
 * to onError.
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
            { result -> if (result !is Flow<*>) onSuccess.invoke(result) },
            {
                val result = withContext(Dispatchers.IO) { action() }
                // A block that returns a flow is observed: each value it emits goes to onSuccess.
                if (result is Flow<*>) result.flowOn(Dispatchers.IO).collect { onSuccess.invoke(it) }
                result
            },
            { t -> onError.invoke(t) }
        )
        onComplete.invoke()
    }
}
