package app.webview;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.navigation.t_2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/* compiled from: CustomWebChromeClient.kt */
@ee.e_2(c = "com.tv.browser.open.webview.CustomWebChromeClient$initDefaultVideoPoster$1", f = "CustomWebChromeClient.kt", l = {}, m = "invokeSuspend")
public final class DefaultVideoPosterCoroutine extends ee.h_2 implements Function1 {
    // Suspend block that builds the default video poster.
    public DefaultVideoPosterCoroutine(ce.d<? super DefaultVideoPosterCoroutine> completion) {
        super(1, (ce.d) completion);
    }

    @Override
    public final ce.d<Unit> create(ce.d<?> completion) {
        return (ce.d<Unit>) (ce.d) new DefaultVideoPosterCoroutine((ce.d) completion);
    }

    @Override
    public final Object invoke(Object obj) {
        ce.d completion = (ce.d) obj;
        return new DefaultVideoPosterCoroutine(completion).invokeSuspend(Unit.INSTANCE);
    }

    // There are no suspension points, so the bitmap is returned directly as the result.
    @Override
    public final Object invokeSuspend(Object obj) {
        de.a_2 aVar = de.a_2.COROUTINE_SUSPENDED;
        t_2.C0(obj);
        // 1x1 black bitmap used as the default video poster
        Bitmap createBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(createBitmap);
        // RGB_565 has no alpha channel, so only the colour part of this fill is stored.
        canvas.drawARGB(255, 0, 0, 0);
        return createBitmap;
    }
}
