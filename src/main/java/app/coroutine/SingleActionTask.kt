package app.coroutine

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that a Java caller launches for singleActionSuspend (a suspend
 * CoroutineScope.() -> Unit as the JVM sees it): runs [action], hands its result to [onSuccess]
 * and a failure to [onError].
 */
class SingleActionSuspend(
    private val onSuccess: (Any?) -> Unit,
    private val action: suspend () -> Any?,
    private val onError: (Throwable) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val body: suspend () -> Unit = { singleActionSuspend(onSuccess, action, onError) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (body as Function1<Continuation<Unit>, Any?>).invoke(completion)
}
