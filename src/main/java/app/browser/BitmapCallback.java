/*
 * Function1 that takes a Bitmap, first stores it on the activity's tab through
 * BrowserActivity.updateTab, then hands the same bitmap to the wrapped callback.
 */
package app.browser;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;
import com.tv.browser.open.browse.BrowserActivity;

import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;
import kotlin.Unit;

public final class BitmapCallback extends LambdaBase implements Function1 {
    public final BrowserActivity activity;
    public final Function1<Bitmap, Unit> callback;

    @Override
    public final Object invoke(Object p0) {
        Bitmap it = (Bitmap) p0;
        Intrinsics.checkNotNullParameter(it, "it");
        BrowserActivity.updateTab(this.activity, null, it, null, 5);
        // Runs after updateTab, so the callback sees the tab already updated. An exception from
        // updateTab keeps the callback from running.
        this.callback.invoke(it);
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public BitmapCallback(BrowserActivity activity, Function1<? super Bitmap, Unit> callback) {
        super(1);
        this.activity = activity;
        this.callback = (Function1<Bitmap, Unit>) callback;
    }
}
