/*
 * A suspend lambda that turns one HistoryDto into a history model with HistoryMapper. create keeps
 * the DTO in L$0 on a new instance, and invokeSuspend maps it. Nothing suspends, so invoke returns
 * the mapped model directly rather than Unit.
 */
package app.data;

import app.dto.HistoryDto;
import app.dto.HistoryMapper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.tv.browser.open.data.repository.HistoryRepositoryImpl$getHistory$2$1",
        f = "HistoryRepositoryImpl.kt",
        l = {},
        m = "invokeSuspend"
)
public final class HistoryDtoMapper extends SuspendLambda implements Function2<Object, Object, Object> {

    // Holds the DTO between create and invokeSuspend.
    public Object L$0;

    public HistoryDtoMapper(Continuation<? super HistoryDtoMapper> $completion) {
        super(2, (Continuation) $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown before any mapping.
        ResultKt.throwOnFailure($result);
        HistoryDto it = (HistoryDto) this.L$0;
        return HistoryMapper.convertDto(it);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        final HistoryDtoMapper continuation = new HistoryDtoMapper((Continuation) $completion);
        continuation.L$0 = value;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p1 must be a HistoryDto; any other type fails the cast with a ClassCastException.
        return ((HistoryDtoMapper) (Object) create((HistoryDto) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
