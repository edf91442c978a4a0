package app.browser;

import checks.Checks;
import component.MainComponent;
import component.MainComponentImpl;
import continuation.DebugInfo;
import continuation.SuspendBlock;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import intrinsics.SuspendState;
import kotlin.Unit;

/**
 * Logs the domain of the captured url through the main component's domain logger, in one step
 * without suspending.
 */
@DebugInfo(c = "com.tv.browser.open.browse.BrowserViewModel$logCurrentLoadedDomain$1", f = "BrowserViewModel.kt", l = {}, m = "invokeSuspend")
public final class LogDomainSuspendAction extends SuspendBlock implements Function1 {
    public final String url;

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        androidx.navigation.t_2.C0(result);
        String domain;
        // Any exception from the conversion falls back to logging the raw url, so a malformed url
        // is still logged.
        try {
            domain = androidx.navigation.t_2.N(this.url);
        } catch (Exception e) {
            domain = this.url;
        }

        MainComponent component = MainComponent.Holder.component;
        // A missing component ends this call with an exception instead of skipping the log.
        if (component == null) {
            Checks.throwUninitialized("component");
            throw null;
        }
        ((MainComponentImpl) component).domainLogger.get().logDomain(domain);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0) {
        // The result of invokeSuspend is discarded; invoke always returns Unit.
        LogDomainSuspendAction action = (LogDomainSuspendAction) (Object) create((Continuation) p0);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LogDomainSuspendAction(this.url, (Continuation) completion);
    }

    public LogDomainSuspendAction(String url, Continuation<? super LogDomainSuspendAction> completion) {
        super(1, (Continuation) completion);
        this.url = url;
    }
}
