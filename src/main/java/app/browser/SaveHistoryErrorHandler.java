/*
 * Shared, stateless error handler that logs a received Throwable with a fixed message about saving
 * HistoryDTO and returns Unit.
 */
package app.browser;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;
import kotlin.Unit;
import logging.AppLogger;

public final class SaveHistoryErrorHandler extends LambdaBase implements Function1 {
    public static final SaveHistoryErrorHandler instance = new SaveHistoryErrorHandler();

    @Override
    public final Object invoke(Object p0) {
        Throwable it = (Throwable) p0;
        Intrinsics.checkNotNullParameter(it, "it");
        // The error is only logged, not rethrown, so the caller carries on after the failure.
        AppLogger.instance.error(it, "Error while saving HistoryDTO");
        return Unit.INSTANCE;
    }

    public SaveHistoryErrorHandler() {
        super(1);
    }
}
