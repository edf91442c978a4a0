/*
 * Runs action and passes its result to onSuccess; cancellation is rethrown, and any other
 * throwable, including one from onSuccess, is logged and given to onError.
 */
package app.coroutine

import logging.AppLogger
import kotlin.coroutines.cancellation.CancellationException

suspend fun singleActionSuspend(
        onSuccess:(result:Any?)->Unit,
        action:suspend ()->Any?,
        onError:(t:Throwable)->Unit)
{
    try {
        val result=action();
        onSuccess(result);
    }catch (t:Throwable){
        if (t is CancellationException) throw t
        AppLogger.logger.e(t)
        onError(t);
    }

}
