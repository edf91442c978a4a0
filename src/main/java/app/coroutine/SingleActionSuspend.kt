package app.coroutine

import logging.AppLogger

/**
 * Because onSuccess runs inside the try, an exception thrown by onSuccess is also logged and
 * passed to onError.
 */
suspend fun singleActionSuspend(
        onSuccess:(result:Any?)->Unit,
        action:suspend ()->Any?,
        onError:(t:Throwable)->Unit)
{
    try {
        val result=action();
        onSuccess(result);
    }catch (t:Throwable){
        AppLogger.logger.e(t)
        onError(t);
    }

}
