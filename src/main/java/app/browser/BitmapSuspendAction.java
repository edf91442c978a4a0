/*
 * Suspend block whose single argument is the continuation. It returns BitmapUtils.convert applied
 * to the bitmap given at construction. It has no suspension points, so invokeSuspend finishes in a
 * single call.
 */
package app.browser;

import android.graphics.Bitmap;

import continuation.DebugInfo;
import continuation.SuspendBlock;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import intrinsics.SuspendState;
import kotlin.Unit;
import common.util.BitmapUtils;

@DebugInfo(c = "com.tv.browser.open.browse.BrowserActivity$updateWebTabState$3$1", f = "BrowserActivity.kt", l = {}, m = "invokeSuspend")
public final class BitmapSuspendAction extends SuspendBlock implements Function1 {
    public final Bitmap bitmap;

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        androidx.navigation.t_2.C0(result);
        return BitmapUtils.convert(this.bitmap);
    }

    @Override
    public final Object invoke(Object p0) {
        // Builds a fresh instance bound to the given continuation, runs it at once with Unit, and
        // returns the converted value directly.
        return ((BitmapSuspendAction) (Object) create((Continuation) p0)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        // Copies only the bitmap, so each create call gives an independent block tied to its own
        // completion.
        return (Continuation<Unit>) (Continuation) new BitmapSuspendAction(this.bitmap, (Continuation) completion);
    }

    public BitmapSuspendAction(Bitmap bitmap, Continuation<? super BitmapSuspendAction> completion) {
        super(1, (Continuation) completion);
        this.bitmap = bitmap;
    }
}
