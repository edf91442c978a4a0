/*
 * Suspend lambda that creates the WebView's default video poster and returns it as the coroutine's
 * result. It never suspends, so invokeSuspend builds and returns the bitmap in one pass.
 */
package app.webview;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.navigation.t_2;
import kotlin.coroutines.Continuation;

import je.l_2;

import zd.k_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* compiled from: CustomWebChromeClient.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.tv.browser.open.webview.CustomWebChromeClient$initDefaultVideoPoster$1", f = "CustomWebChromeClient.kt", l = {}, m = "invokeSuspend")
public final class DefaultVideoPosterCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    public DefaultVideoPosterCoroutine(Continuation<? super DefaultVideoPosterCoroutine> completion) {
        super(1, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        // Each start gets a fresh instance, so every run has its own continuation state.
        return (Continuation<Unit>) (Continuation) new DefaultVideoPosterCoroutine((Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation completion = (Continuation) obj;
        // invoke builds a new instance with the given completion and runs its body at once with
        // k_2.a as the resume value.
        return new DefaultVideoPosterCoroutine(completion).invokeSuspend(k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons aVar = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        t_2.C0(obj);
        // 1x1 black bitmap used as the default video poster
        Bitmap createBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(createBitmap);
        // Alpha 255 fills every pixel fully opaque. The one-pixel RGB_565 bitmap is stretched by
        // whoever displays it.
        canvas.drawARGB(255, 0, 0, 0);
        return createBitmap;
    }
}
