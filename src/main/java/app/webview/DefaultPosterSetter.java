/*
 * Stores the bitmap it receives as the client's defaultVideoPoster, which getDefaultVideoPoster
 * returns. CustomWebChromeClient hands it to SingleActionSuspend together with
 * DefaultVideoPosterCoroutine.
 */
package app.webview;

import android.graphics.Bitmap;

import je.l_2;

import runtime.j_2;

import zd.k_2;
import kotlin.jvm.functions.Function1;

public final class DefaultPosterSetter extends j_2 implements l_2 {

    public final CustomWebChromeClient client;

    public DefaultPosterSetter(CustomWebChromeClient client) {
        super(1);
        this.client = client;
    }

    @Override
    public final Object a(Object bitmap) {
        // A non-Bitmap argument throws ClassCastException here.
        client.defaultVideoPoster = (Bitmap) bitmap;
        return k_2.a;
    }
}
