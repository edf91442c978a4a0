/*
 * A coroutine body that runs for each list a flow emits: it replaces the controlled-site cache in
 * BrowserDataHolder with that list and returns Unit. create stores the emitted value in L$0 on a
 * new instance, invokeSuspend reads it, and invoke chains the two. No step suspends.
 */
package app.data;

import com.tv.browser.open.common.model.ControlledSite;

import injection.BrowserDataHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

@DebugMetadata(
        c = "com.tv.browser.open.data.repository.ControlledSiteRepositoryImpl$observe$3",
        f = "ControlledSiteRepositoryImpl.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ControlledSitesObserver extends SuspendLambda implements Function2<Object, Object, Object> {

    // Holds the emitted value; create sets it before invokeSuspend runs, and invokeSuspend casts
    // it to a list of sites.
    public Object L$0;

    public ControlledSitesObserver(Continuation<? super ControlledSitesObserver> $completion) {
        // The arity is 2: the emitted value and the continuation.
        super(2, (Continuation) $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown before the cache is touched.
        ResultKt.throwOnFailure($result);
        final List<ControlledSite> list = (List<ControlledSite>) this.L$0;
        // Replace the cached controlled sites with the emitted list
        BrowserDataHolder.Companion.getInstance().controlledSites.clear();
        BrowserDataHolder.Companion.getInstance().controlledSites.addAll(list);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        final ControlledSitesObserver continuation = new ControlledSitesObserver((Continuation) $completion);
        continuation.L$0 = value;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Each call builds a new instance that holds that emission's value, so the instance the
        // repository passes to onEach is never changed.
        final ControlledSitesObserver observer = (ControlledSitesObserver) (Object) create(p1, (Continuation<?>) p2);
        observer.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
