/*
 * Suspend block that passes the URL given at construction through t_2.N and logs the returned
 * value through the tracker of ComponentRegistry.Holder.instance. It does no suspending work, so
 * invoke runs it to completion and returns Unit.
 */
package app.browser;

import kotlin.jvm.internal.Intrinsics;
import app.di2.ComponentRegistry;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

@DebugMetadata(c = "com.tv.browser.open.browse.BrowserViewModel$logCurrentLoadedDomain$1", f = "BrowserViewModel.kt", l = {}, m = "invokeSuspend")
public final class LogDomainSuspendAction extends SuspendLambda implements Function1<Object, Object> {
    public final String url;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.navigation.t_2.C0(result);
        String domain;
        try {
            // If that call throws any Exception, the whole URL is logged instead, so the log call
            // is still reached.
            domain = androidx.navigation.t_2.N(this.url);
        } catch (Exception e) {
            domain = this.url;
        }

        // The registry must be initialised before this block runs. If Holder.instance is null,
        // this throws an uninitialized-property exception and nothing is logged.
        ComponentRegistry component = ComponentRegistry.Holder.instance;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("component");
            throw null;
        }
        component.tracker().logDomain(domain);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0) {
        LogDomainSuspendAction action = (LogDomainSuspendAction) (Object) create((Continuation) p0);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        // Each create copies only the URL into a new block bound to the given continuation.
        return (Continuation<Unit>) (Continuation) new LogDomainSuspendAction(this.url, (Continuation) completion);
    }

    public LogDomainSuspendAction(String url, Continuation<? super LogDomainSuspendAction> completion) {
        super(1, (Continuation) completion);
        this.url = url;
    }
}
