package app.coroutine

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import logging.AppLogger

suspend fun CoroutineScope.singleActionWithContext(
                                                   before:()->Unit,
                                                   context:CoroutineDispatcher,
                                                   onSuccess:(result:Any?)->Unit,
                                                   onFinally:()->Unit,
                                                   onError:(t:Throwable)->Unit,
                                                   action:suspend ()->Any?
                                                   ){
    try {
        before();
        // Only action runs on the given dispatcher. Before, onSuccess and the other callbacks run
        // in the caller's coroutine context.
        val result = withContext(context){ action();}
        onSuccess(result);
        onFinally?.invoke();
    }catch (t:Exception){
        if (t is CancellationException) throw t
        AppLogger.logger.e(t)
        onError.invoke(t);
        // After a failure, onFinally runs only while this scope is still active. Cancellation and
        // Throwables that are not Exceptions skip both onError and onFinally.
        if (isActive)
            onFinally?.invoke();
    }

}
