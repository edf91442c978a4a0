package app.webview;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function1;

import runtime.LambdaBase;

import kotlin.Unit;

/**
 * Stores the finished poster on the client.
 */
public final class DefaultPosterSetter extends LambdaBase implements Function1 {

    public final CustomWebChromeClient client;

    public DefaultPosterSetter(CustomWebChromeClient client) {
        super(1);
        this.client = client;
    }

    @Override
    public final Object invoke(Object bitmap) {
        // Until this runs, getDefaultVideoPoster returns null. A non-Bitmap argument fails the
        // cast.
        client.defaultVideoPoster = (Bitmap) bitmap;
        return Unit.INSTANCE;
    }
}
