package app.base2;

import contexts.AbstractCoroutineContextElement;

import handlers.ErrorHandler;

import logging.AppLogger;

/**
 * Registered under ErrorHandler.Key so the coroutine context resolves it as the handler. Every
 * failure goes to AppLogger.e.
 */
public final class ExceptionLogger extends AbstractCoroutineContextElement implements ErrorHandler {
    public ExceptionLogger() {
        super(ErrorHandler.Key.INSTANCE);
    }

    @Override
    public final void handleException(Throwable th) {
        AppLogger.INSTANCE.e(th);
    }
}
