package k2;

import android.graphics.Bitmap;

import coil.size.Size;
import coil.transform.CircleCropTransformation;
import kotlin.coroutines.Continuation;

/** Coil's CircleCropTransformation under its shrunk name. */
public final class a_2 implements b_2 {
    private final CircleCropTransformation circleCrop = new CircleCropTransformation();

    @Override
    public String getCacheKey() {
        return circleCrop.getCacheKey();
    }

    @Override
    public Object transform(Bitmap input, Size size, Continuation<? super Bitmap> continuation) {
        return circleCrop.transform(input, size, continuation);
    }
}
